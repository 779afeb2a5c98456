/*
 * Renders a hot-topic component as a nested two-column grid of labels. onViewAttachedToWindow
 * makes the row take up the full width when the outer list is a staggered grid. convert reads the
 * location and interaction flags and the hot label list from the item's propValue, and passes them
 * to a fresh HotTopicAdapter in the row's inner RecyclerView.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.graphics.Typeface
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItemTopicBinding
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.LabelModel

class ItemHotTopicProvider(
    override val itemViewType: Int,
    override val layoutId: Int
) : BaseItemProvider<ComponentStyleModel>() {

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        //设置float 独占整行
        val lp = holder.itemView.layoutParams
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            // Only staggered-grid layout params have a span flag, so under any other layout
            // manager the params are left unchanged.
            lp.isFullSpan = true
        }
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        val showLocation = item.propValue.showLocation
        val showInteraction = item.propValue.showInteraction
        val viewBinding = AppCommonItemTopicBinding.bind(helper.itemView)
        with(viewBinding) {

            tvHot.apply {
                // Passing the view's current typeface keeps its font family and only adds the bold
                // style.
                setTypeface(typeface, Typeface.BOLD)
            }
            // A new layout manager and adapter are made on every bind, so a recycled row never
            // keeps the previous item's flags or labels.
            rec.layoutManager = GridLayoutManager(context, 2)
            val hotTopicAdapter = HotTopicAdapter(
                showLocation = showLocation,
                showInteraction = showInteraction,
                layoutResId = R.layout.item_topic
            )
            rec.adapter = hotTopicAdapter
            val hotTopicList = item.propValue.hotLabelList
            // only a mutable list is handed over, anything else clears the adapter
            hotTopicAdapter.setNewInstance(hotTopicList as? MutableList<LabelModel>)
        }
    }
}
