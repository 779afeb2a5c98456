package com.welmenia.media.news.ui.adapter.layout.component

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.news.ui.adapter.layout.provider.spanFullWidth
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * An empty row for a component type the list does not know, so unknown data shows nothing.
 */
class ComponentCommonProvider(
    override val itemViewType: Int,
    override val layoutId: Int
) : BaseItemProvider<ComponentStyleModel>() {

    /**
     * Span is set on each attach, so a recycled holder gets it again.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.spanFullWidth()
    }

    /**
     * Binds nothing, whatever the item holds.
     */
    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) = Unit
}
