/*
 * Renders a video news row that has a title, a thumbnail and an interaction bar, and opens the
 * news model on click using the column id and name given to the constructor. convert shows the bar
 * and pads its outer buttons, then fills the title and image from singleModel. payloadInteract
 * wires share, comment, like and collect to that same model, and it reports each collect result
 * back to the adapter through notifyChanged. Rows without a singleModel still get the bar set up,
 * but they get no content, no click action and no interaction handlers.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.adapter.BasePayloadItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.notifyChanged
import com.welmenia.media.extensions.setPaddingEndCompat
import com.welmenia.media.extensions.setPaddingStartCompat
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.ui.collect
import com.welmenia.media.news.ui.comment
import com.welmenia.media.news.ui.intro
import com.welmenia.media.news.ui.like
import com.welmenia.media.news.ui.share
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.ListVideoItemBottomTextBinding
import com.welmenia.media.style.model.ComponentStyleModel

class ItemNewsVideoBottomTextProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    val columnId: String?,
    val columnName: String?
) :
    BasePayloadItemProvider<ComponentStyleModel>() {

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        //设置float 独占整行
        val lp = holder.itemView.layoutParams
        // Only staggered-grid params have a span flag, so rows in other layout managers keep their
        // normal layout.
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = true
        }
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        super.convert(helper, item)
        val viewBinding = ListVideoItemBottomTextBinding.bind(helper.itemView)
        viewBinding.apply {
            // These steps run before the singleModel check, so even a row with no news model shows
            // its collect button and padded bar.
            mediaInteractRoot.isVisible = true
            mediaInteract.llCollect.isVisible = true
            // 16dp is converted to pixels at bind time, so the spacing scales with screen density.
            // Share gets start padding and like gets end padding, which spaces both ends of the
            // bar.
            mediaInteract.llShare.setPaddingStartCompat(16f.dp2px().toInt())
            mediaInteract.llLike.setPaddingEndCompat(16f.dp2px().toInt())
            // A missing singleModel ends binding here, so a recycled view keeps whatever title and
            // image it showed last.
            val newsModel = item.singleModel ?: return
            tvNewsTitle.text = newsModel.title
            // The same placeholder resource is passed in both placeholder slots.
            imageLoaderOf().loadImage(
                ivNews,
                newsModel.minImageUrl,
                R.mipmap.pic_placeholder_3_2,
                R.mipmap.pic_placeholder_3_2
            )
        }

    }

    override fun onClick(helper: BaseViewHolder, view: View, data: ComponentStyleModel, position: Int) {
        // Clicks on rows with no singleModel do nothing. Otherwise the model is opened with this
        // provider's column id and name, and either of these may be null.
        val newsModel = data.singleModel ?: return
        newsModel.intro(columnId = columnId, columnName = columnName)
    }

    override fun payloadInteract(helper: BaseViewHolder, item: ComponentStyleModel) {
        // This binds a new view binding to the same item view, because the binding made in convert
        // is not kept.
        val viewBinding = ListVideoItemBottomTextBinding.bind(helper.itemView)
        viewBinding.apply {
            val newsModel = item.singleModel ?: return
            mediaInteract.share(
                context,
                newsModel,
                2
            )
            mediaInteract.comment(
                newsModel,
                CommentAction(
                    newsModel,
                    this@ItemNewsVideoBottomTextProvider,
                )
            )
            mediaInteract.like(
                context,
                newsModel,
                2
            ) {}
            mediaInteract.collect(
                newsModel,
                2
            ) { isCollect ->
                val adapter = getAdapter() ?: return@collect
                // If getAdapter returns null, the collect result is dropped. Otherwise the holder,
                // the item and the new collect state are passed together to notifyChanged.
                adapter.notifyChanged(
                    NotifyChangedAction(helper, item, isCollect)
                )
            }
        }
    }
}
