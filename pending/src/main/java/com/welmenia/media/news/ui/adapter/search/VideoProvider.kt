/*
 * Binds one search-result row with a video item and opens the item's detail page when the row is
 * tapped. convert highlights the search keyword in the title using the skin's primary colour and
 * always shows the publish time and view count. It then shows or hides the cover and the
 * video-length badge according to what the item carries. onItemClick passes the item and the row's
 * context to jumpDetails.
 */
package com.welmenia.media.news.ui.adapter.search

import android.view.View
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.model.SearchItemModel
import com.welmenia.media.news.utils.jumpDetails
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.style.extensions.formatRead
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil

//视频
class VideoProvider(private val keyword : String) : BaseComponentItemProvider<SearchItemModel , AppCommonItem1Binding>() {
    override fun convert(binding : AppCommonItem1Binding, position : Int, item : SearchItemModel ) {
        binding.tvNewsTitle.text = KeywordUtil.getColorString(item.title, keyword, SkinTheme.colorPrimary())

        binding.itemInclude.tvTime.run {
            visibility = View.VISIBLE
            // A null publish time sets the text to null, so the time view is shown but empty.
            text = item.publishTime?.formatTime()
        }

        binding.itemInclude.tvRead.run {
            visibility = View.VISIBLE
            text = item.viewCount.formatRead()
        }

        // Every branch sets visibility explicitly, so a reused binding does not keep another
        // item's cover or badge state.
        if (item.coverImg.isNullOrEmpty()) {
            binding.cvImg.visibility = View.GONE
        } else {
            binding.cvImg.visibility = View.VISIBLE
            binding.ivNews.loadImage(item.coverImg, placeholder = R.mipmap.pic_placeholder_3_2)
            if (item.videoUrl.isNullOrEmpty()) {
                binding.reType.visibility = View.GONE
            } else {
                // The length badge needs both a non-empty video URL and a length that passes
                // isViewVideoTime. Otherwise the length text is still set but the badge stays
                // hidden.
                binding.reType.visibility = if (item.videoLength.isViewVideoTime()) View.VISIBLE else View.GONE
                binding.ivVideo.text = item.videoLength?.formatVideoTime()
            }
        }
    }

    override fun onItemClick(itemView : View, position : Int, item : SearchItemModel) {
        item.jumpDetails(itemView.context)
    }

}
