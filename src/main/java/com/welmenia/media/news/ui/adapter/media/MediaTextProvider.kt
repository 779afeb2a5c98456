/*
 * Binds a text-only media record into a list row with the same scheme as the single-image
 * provider, minus the image and the video badge. It binds the header and interaction bar first,
 * then the hot marker, the title, and the footer with time, read count and an optional pinned
 * label. The payload overload rebinds only the header and interaction views when any payload is
 * present, and otherwise runs the full convert.
 */
package com.welmenia.media.news.ui.adapter.media

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.position
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.news.ui.MediaDetailListInteractTools
import com.welmenia.media.style.databinding.AppCommonItem1Other2Binding
import com.welmenia.media.style.extensions.formatRead
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.theme.SkinTheme

class MediaTextProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val showMediaHeaderRoot: Boolean,
    private val needItemTop: Boolean = false
) : BaseItemProvider<MediaInfoPageModel.Record>() {

    override fun convert(
        helper: BaseViewHolder,
        item: MediaInfoPageModel.Record,
        payloads: List<Any>
    ) {
        super.convert(helper, item, payloads)
        // Only the interaction tools are rebound here. The title and footer keep the values from
        // the last full bind.
        if (payloads.isNotEmpty()) {
            AppCommonItem1Other2Binding.bind(helper.itemView).run {
                MediaDetailListInteractTools(
                    context,
                    item,
                    getAdapter(),
                    position(helper)
                ).bindMedia(
                    mediaHeaderRoot,
                    mediaHeader,
                    mediaInteractRoot,
                    mediaInteract,
                    position = position(helper),
                    canLike = item.isCanLike,
                    showMediaHeaderRoot = showMediaHeaderRoot,
                )
            }
        } else {
            convert(helper, item)
        }
    }

    override fun convert(helper: BaseViewHolder, item: MediaInfoPageModel.Record) {
        AppCommonItem1Other2Binding.bind(helper.itemView).run {
            MediaDetailListInteractTools(
                context,
                item,
                getAdapter(),
                position(helper)
            ).bindMedia(
                mediaHeaderRoot,
                mediaHeader,
                mediaInteractRoot,
                mediaInteract,
                position = position(helper),
                canLike = item.isCanLike,
                showMediaHeaderRoot = showMediaHeaderRoot
            )
            //热推标识
            hotRoot.viewHot(item.status_2, item.viewCount, false) {
                // The title is assigned inside the lambda handed to viewHot, so it is set only if
                // and when viewHot runs that block.
                tvNewsTitle.text = item.title
            }

            itemInclude.run {
                tvTime.visibility = View.VISIBLE
                tvRead.visibility = View.VISIBLE
                //置顶标识
                tvTop.visibility = if (item.isTop_2 && needItemTop) View.VISIBLE else View.GONE
                tvTop.setTextColor(SkinTheme.colorPrimary())
                tvTime.text = item.publishTime?.formatTime()
                tvRead.text = item.viewCount?.formatRead()
            }
        }
    }

}
