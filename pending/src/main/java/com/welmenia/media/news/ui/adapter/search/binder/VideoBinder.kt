/*
 * Binds a Video search result into the shared news row and routes taps to startDetails. convert
 * writes the highlighted title, the publish time and the view count. It then decides the cover
 * card and the video-length badge in two nested steps: no cover hides the card, and with a cover
 * the badge depends on videoUrl and videoLength.
 */
package com.welmenia.media.news.ui.adapter.search.binder

import android.view.View
import androidx.core.view.isVisible
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.model.Video
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.style.extensions.formatRead
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil

/**
 * Renders a Video search result; keyword is highlighted in the title.
 */
class VideoBinder(val keyword: String) : QuickItemBinder<Video>() {
    override fun getLayoutId(): Int {
        return R.layout.app_common_item_1
    }

    override fun convert(holder: BaseViewHolder, data: Video) {
        val binding = AppCommonItem1Binding.bind(holder.itemView)

        binding.tvNewsTitle.text =
            KeywordUtil.getColorString(data.title, keyword, SkinTheme.colorPrimary())
        binding.itemInclude.run {
            // publishTime may be null; tvTime then gets null text but is still made visible.
            tvTime.text = data.publishTime?.formatTime()
            tvTime.isVisible = true
            tvRead.text = data.viewCount.formatRead()
            tvRead.isVisible = true
        }

        if (data.coverImg.isNullOrEmpty()) {
            binding.cvImg.isVisible = false
        } else {
            binding.cvImg.isVisible = true
            imageLoaderOf().loadImage(
                binding.ivNews,
                data.coverImg,
                emptyImage = R.mipmap.pic_placeholder_3_2
            )
            // The badge can appear only when there is a cover and a non-empty videoUrl, and then
            // its visibility is whatever isViewVideoTime returns for videoLength. For example, a
            // cover with an empty videoUrl hides reType.
            if (data.videoUrl.isNullOrEmpty()) {
                binding.reType.isVisible = false
            } else {
                binding.reType.isVisible = data.videoLength.isViewVideoTime()
                // The duration text is written even when isViewVideoTime hides the badge.
                binding.ivVideo.text = data.videoLength?.formatVideoTime()
            }
        }
    }

    override fun onClick(
        holder: BaseViewHolder,
        view: View,
        data: Video,
        position: Int
    ) {
        startDetails(
            jumpType = data.jumpType,
            jumpContentType = data.jumpContentType,
            id = data.id,
            url = data.jumpUrl,
            title = data.title,
            batchCode = data.batchCode
        )
    }
}
