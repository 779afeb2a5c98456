/*
 * Binds a section header row that spans the full list width and shows the item's list title in
 * bold.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.graphics.Typeface
import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.style.databinding.AppCommonItemHeaderBinding
import com.welmenia.media.style.model.ComponentStyleModel

class ItemHeaderProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    val columnId: String?,
    val columnName: String?
) : BaseItemProvider<ComponentStyleModel>() {

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.spanFullWidth()
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        val binding = AppCommonItemHeaderBinding.bind(helper.itemView)
        binding.tvTitle.text = item.propValue.listTitle
        // Keeps the current typeface family and only adds bold.
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        // The more link is hidden, yet it still gets a throttled click handler built by
        // headerMoreClick for this item.
        binding.tvMore.visibility = View.GONE
        binding.tvMore.throttleClick(headerMoreClick(item, this))
    }
}
