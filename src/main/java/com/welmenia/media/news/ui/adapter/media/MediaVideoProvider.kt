/*
 * Binds a video media record into a list row that shows a cover image without playing. It binds
 * the header and interaction bar with content type 2 and the collect option on, then sets the
 * title and cover. The payload overload redoes only the header and interaction binding when any
 * payload is present, and otherwise runs the full convert.
 */
package com.welmenia.media.news.ui.adapter.media

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.position
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.news.ui.MediaDetailListInteractTools
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.ListVideoItemNotPlayBinding

/**
 * 多媒体视频
 */
class MediaVideoProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val showMediaHeaderRoot: Boolean,
) : BaseItemProvider<MediaInfoPageModel.Record>() {

    override fun convert(
        helper: BaseViewHolder,
        item: MediaInfoPageModel.Record,
        payloads: List<Any>
    ) {
        super.convert(helper, item, payloads)
        if (payloads.isNotEmpty()) {
            ListVideoItemNotPlayBinding.bind(helper.itemView).run {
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
                    contentType = 2,
                    showCollect = true,
                    position(helper),
                    item.isCanLike,
                    showMediaHeaderRoot
                )
            }
        } else {
            convert(helper, item)
        }
    }

    override fun convert(helper: BaseViewHolder, item: MediaInfoPageModel.Record) {
        ListVideoItemNotPlayBinding.bind(helper.itemView).run {
            // The literal 2 fills the fifth parameter, named contentType in the payload path, and
            // showCollect is named in its own slot. This lets position, item.isCanLike and
            // showMediaHeaderRoot follow positionally, and both paths must keep this order.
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
                2,
                showCollect = true,
                position(helper),
                item.isCanLike,
                showMediaHeaderRoot
            )

            tvNewsTitle.text = item.title
            // A null or empty list loads just the 3:2 placeholder resource, so the cover still
            // gets an explicit load call. Otherwise only the first URL is loaded, with the same
            // placeholder passed for both drawable arguments.
            if (item.imageUrlList.isNullOrEmpty()) {
                imageLoaderOf()
                    .loadImage(ivNews, R.mipmap.pic_placeholder_3_2)
            } else {
                // The list is known to be non-empty here, so getOrNull(0) yields the first URL.
                item.imageUrlList?.getOrNull(0)
                    ?.let { url -> imageLoaderOf().loadImage(ivNews, url, R.mipmap.pic_placeholder_3_2, R.mipmap.pic_placeholder_3_2) }
            }
        }
    }

}
