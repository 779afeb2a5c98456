/*
 * Renders one search result into the shared common item layout and opens its detail screen when
 * tapped. The item view type defaults to 15. convert highlights the search keyword in the title
 * with the theme's primary color, always hides bootRoot, and shows the cover card only when a
 * cover URL is present. onClick passes the item's jump fields, id, title and batch code to
 * startDetails.
 */
package com.welmenia.media.news.ui.adapter.search.provider

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.model.SearchAllModel
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil

class SubjectProvider(
    val keyword: String,
    override val itemViewType: Int = 15,
    override val layoutId: Int = R.layout.app_common_item_1
) : BaseItemProvider<SearchAllModel.SearchItem>() {

    override fun convert(helper: BaseViewHolder, item: SearchAllModel.SearchItem) {
        val viewBinding = AppCommonItem1Binding.bind(helper.itemView)
        viewBinding.run {
            tvNewsTitle.text = KeywordUtil.getColorString(item.title, keyword, SkinTheme.colorPrimary())
            bootRoot.visibility = View.GONE
            if (!item.coverImg.isNullOrEmpty()) {
                cvImg.visibility = View.VISIBLE
                imageLoaderOf().loadImage(ivNews, item.coverImg, imageDefaultRes = R.mipmap.pic_placeholder_3_2)
                // This provider always hides the reType overlay, even when a cover is shown.
                reType.visibility = View.GONE
            } else {
                // Visibility is set in both branches because recycled rows would otherwise keep
                // the previous item's cover card.
                cvImg.visibility = View.GONE
            }
        }
    }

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
