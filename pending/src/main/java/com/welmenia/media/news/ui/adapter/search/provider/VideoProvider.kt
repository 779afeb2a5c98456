/*
 * Renders one video search result into the shared common item layout and opens its details when
 * tapped. convert highlights the keyword in the title, fills and always shows the time and read
 * counters in itemInclude, and shows the cover card only when a cover URL exists. Inside the
 * cover, the video-length badge appears only when the item has a video URL and isViewVideoTime
 * accepts its length. onClick forwards the same jump fields to startDetails as the other search
 * providers.
 */
package com.welmenia.media.news.ui.adapter.search.provider

import android.view.View
import androidx.core.view.isVisible
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.model.SearchAllModel
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.style.extensions.formatRead
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil

class VideoProvider(
    private val keyword: String,
    override val itemViewType: Int = 2,
    override val layoutId: Int = R.layout.app_common_item_1
) : BaseItemProvider<SearchAllModel.SearchItem>() {

    override fun convert(helper: BaseViewHolder, item: SearchAllModel.SearchItem) {
        val viewBinding = AppCommonItem1Binding.bind(helper.itemView)
        viewBinding.run {
            tvNewsTitle.text = KeywordUtil.getColorString(item.title, keyword, SkinTheme.colorPrimary())
            itemInclude.run {
                // A null publishTime leaves the text null while the view is still made visible, so
                // the slot shows empty.
                tvTime.text =  item.publishTime?.formatTime()
                tvTime.isVisible = true
                // Unlike publishTime, viewCount is formatted without a null check.
                tvRead.text = item.viewCount.formatRead()
                tvRead.isVisible = true
            }

            if (!item.coverImg.isNullOrEmpty()) {
                cvImg.visibility = View.VISIBLE
                imageLoaderOf().loadImage(
                    ivNews,
                    item.coverImg,
                    imageDefaultRes = R.mipmap.pic_placeholder_3_2
                )
                // Without a video URL the badge is hidden even when a length is present.
                if (item.videoUrl.isNullOrEmpty()) {
                    reType.visibility = View.GONE
                } else {
                    // The badge shows only when isViewVideoTime returns true for the length; the
                    // length text is still set below either way.
                    reType.isVisible = item.videoLength.isViewVideoTime()
                    ivVideo.text = item.videoLength?.formatVideoTime()
                }
            } else {
                // With no cover the whole card is hidden, and reType keeps whatever visibility it
                // had before.
                cvImg.visibility = View.GONE
            }
        }
    }

    /**
     * Uses the same field mapping as SubjectProvider, so both result types open details the same
     * way.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: SearchAllModel.SearchItem, position: Int) {
        val type = data.jumpType
        val contentType = data.jumpContentType
        val id = data.id
        val title = data.title
        startDetails(
            type,
            contentType,
            id,
            data.jumpUrl,
            title,
            batchCode = data.batchCode
        )
    }

}
