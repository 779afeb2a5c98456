/*
 * Fills the shared news row layout for a Subject search result and routes its taps. convert
 * rebinds the view on every call: it highlights the keyword in the title, hides bootRoot, and
 * shows or hides the cover card depending on whether coverImg has text. onClick forwards the
 * item's jump fields to startDetails.
 */
package com.welmenia.media.news.ui.adapter.search.binder

import android.view.View
import androidx.core.view.isVisible
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.model.Subject
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.KeywordUtil

/**
 * Renders a search result of type Subject; keyword is the search keyword that gets highlighted in
 * the title.
 */
class SubjectBinder(val keyword: String) : QuickItemBinder<Subject>() {
    override fun getLayoutId(): Int {
        return R.layout.app_common_item_1
    }

    override fun convert(holder: BaseViewHolder, data: Subject) {
        // The view binding is recreated from the recycled itemView on each bind rather than
        // cached.
        val binding = AppCommonItem1Binding.bind(holder.itemView)

        binding.tvNewsTitle.text =
            KeywordUtil.getColorString(data.title, keyword, SkinTheme.colorPrimary())
        binding.bootRoot.isVisible = false

        // A null or empty coverImg, for example "", hides cvImg and loads nothing. Visibility is
        // set in both branches because rows are reused for other items.
        if (data.coverImg.isNullOrEmpty()) {
            binding.cvImg.isVisible = false
        } else {
            binding.cvImg.isVisible = true
            imageLoaderOf().loadImage(
                binding.ivNews,
                data.coverImg,
                emptyImage = R.mipmap.pic_placeholder_3_2
            )
            binding.reType.isVisible = false
        }
    }

    override fun onClick(
        holder: BaseViewHolder,
        view: View,
        data: Subject,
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
