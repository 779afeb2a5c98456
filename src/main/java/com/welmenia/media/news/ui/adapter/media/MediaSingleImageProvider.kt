/*
 * Binds a single-image media record into a list row. It first binds the author header and the
 * interaction bar through MediaDetailListInteractTools. It then sets the title, the first cover
 * image, a video-length badge, a hot marker, and a footer with time, read count and an optional
 * pinned label. The payload overload handles partial refreshes by redoing only the header and
 * interaction binding, and falls back to the full convert when there is no payload. Both paths
 * bind a fresh view binding over helper.itemView and build a new MediaDetailListInteractTools for
 * the current position on each call.
 */
package com.welmenia.media.news.ui.adapter.media

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.position
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.news.ui.MediaDetailListInteractTools
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.style.extensions.formatRead
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.theme.SkinTheme

/**
 * 多媒体单图
 */
class MediaSingleImageProvider(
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
        // When any payload is present, only the header and interaction views are rebound. The
        // title, image and footer keep what the last full bind set.
        if (payloads.isNotEmpty()) {
            AppCommonItem1Binding.bind(helper.itemView).run {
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
            }
        } else {
            convert(helper, item)
        }
    }

    override fun convert(helper: BaseViewHolder, item: MediaInfoPageModel.Record) {
        AppCommonItem1Binding.bind(helper.itemView).run {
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

            tvNewsTitle.text = item.title

            // Only the first URL is used. A null or empty list skips the load call entirely,
            // whereas the video provider loads its placeholder in that case.
            item.imageUrlList?.getOrNull(0)?.let {
                imageLoaderOf().loadImage(ivNews, it, R.mipmap.pic_placeholder_16_9, R.mipmap.pic_placeholder_16_9)
            }
            //视频时长 若没有视频时长则不显示
            reType.visibility =
                if (item.videoLength.isViewVideoTime())
                    View.VISIBLE else View.GONE
            // A null videoLength sets null text instead of skipping the assignment.
            ivVideo.text = item.videoLength?.formatVideoTime()

            //热推标识
            hotRoot.viewHot(item.status_2, item.viewCount, false)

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
