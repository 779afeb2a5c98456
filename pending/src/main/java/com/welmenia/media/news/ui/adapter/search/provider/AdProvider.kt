/*
 * Binds ad entries in the mixed search list, where the multi-type adapter sends each item whose
 * type matches itemViewType (9 by default) to this provider. convert writes the name with the
 * keyword highlighted and shows the ad label. It then sets the cover card and video badge from
 * imgUrl, isVideo and length. onClick passes jumpId, not an id field, to startDetails.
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
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil

/**
 * Item type 9 in the mixed search list, drawn with the shared news row layout; keyword is the
 * highlighted search text.
 */
class AdProvider(val keyword: String, override val itemViewType: Int = 9, override val layoutId: Int = R.layout.app_common_item_1) :
    BaseItemProvider<SearchAllModel.SearchItem>() {

    override fun convert(helper: BaseViewHolder, item: SearchAllModel.SearchItem) {
        val binding = AppCommonItem1Binding.bind(helper.itemView)

        binding.tvNewsTitle.text =
            KeywordUtil.getColorString(item.name, keyword, SkinTheme.colorPrimary())

        binding.itemInclude.tvAd.isVisible = true

        if (item.imgUrl.isNullOrEmpty()) {
            binding.cvImg.isVisible = false
        } else {
            binding.cvImg.isVisible = true
            // Unlike the search binders, a failed load also falls back to the same placeholder
            // through errorImage.
            imageLoaderOf().loadImage(
                binding.ivNews,
                item.imgUrl,
                emptyImage = R.mipmap.pic_placeholder_3_2,
                errorImage = R.mipmap.pic_placeholder_3_2
            )
            // For a video ad, the badge's visibility follows isViewVideoTime on length, and its
            // text is formatted from length even when hidden. A non-video ad hides reType.
            if (item.isVideo) {
                binding.reType.isVisible = item.length.isViewVideoTime()
                binding.ivVideo.text = item.length?.formatVideoTime()
            } else {
                binding.reType.isVisible = false
            }
        }
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: SearchAllModel.SearchItem,
        position: Int
    ) {
        startDetails(
            jumpType = data.jumpType,
            jumpContentType = data.jumpContentType,
            id = data.jumpId,
            url = data.jumpUrl,
            title = data.name,
            batchCode = data.batchCode
        )
    }
}
