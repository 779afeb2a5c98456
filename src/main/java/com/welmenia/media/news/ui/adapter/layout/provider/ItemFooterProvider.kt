/*
 * Shows a footer row that binds nothing from its item. On tap, it hands the whole component and
 * the provider's column to startMoreList, which opens the paged list. The row spans the full width
 * in a staggered grid.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * The "view more" row under a component; a tap opens the component's paged list.
 */
class ItemFooterProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    val columnId: String?,
    val columnName: String?
) : BaseItemProvider<ComponentStyleModel>() {

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.spanFullWidth()
    }

    /**
     * The layout is static, so there is nothing to bind.
     */
    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) = Unit

    override fun onClick(helper: BaseViewHolder, view: View, data: ComponentStyleModel, position: Int) {
        // The component itself is passed, not its singleModel, because the list that opens belongs
        // to the component.
        startMoreList(context, data, columnId, columnName)
    }
}
