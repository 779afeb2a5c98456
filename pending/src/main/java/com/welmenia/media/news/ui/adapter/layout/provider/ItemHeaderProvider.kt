package com.welmenia.media.news.ui.adapter.layout.provider

import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.style.databinding.AppCommonItemHeaderBinding
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * Section title row spanning the full width of a staggered grid.
 */
class ItemHeaderProvider(
    private val itemViewType: Int,
    private val layoutId: Int,
    val columnId: String?,
    val columnName: String?
) : BaseItemProvider<ComponentStyleModel>() {
    override fun getItemViewType() = itemViewType

    override fun getLayoutId() = layoutId


    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        val binding = AppCommonItemHeaderBinding.bind(helper.itemView)
        binding.tvTitle.text = item.propValue.listTitle
        // Reuses the current typeface with bold style, keeping the font family set in the layout.
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        // The more link is always hidden, though a click handler is still attached below.
        binding.tvMore.visibility = View.GONE
        binding.tvMore.throttleClick(ItemHeaderConvertClick(item, this))
    }
}
