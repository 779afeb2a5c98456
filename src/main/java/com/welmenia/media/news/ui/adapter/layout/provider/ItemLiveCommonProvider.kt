/*
 * Binds a live row with a big cover, title, meta line and a status badge, and opens the item on
 * tap. The liveStatus strings "0", "1" and "2" map to three badge texts. Any other value, or a
 * missing singleModel, hides the badge. The badge background is recoloured on every bind with the
 * theme's primary colour.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import androidx.core.view.isVisible
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.R
import com.welmenia.media.news.ui.intro
import com.welmenia.media.style.databinding.AppCommonItem6Binding
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.theme.SkinTheme

/**
 * Live row: cover with the live state ("0" coming, "1" live, "2" replay), title and meta line.
 */
class ItemLiveCommonProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    val columnId: String?,
    val columnName: String?
) : BaseItemProvider<ComponentStyleModel>() {

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.spanFullWidth()
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        val binding = AppCommonItem6Binding.bind(helper.itemView)
        val model = item.singleModel
        binding.tvNewsTitle.text = model?.title
        binding.itemInclude.bindMeta(item)
        // The big image URL is tried first and the small one second, with a 16:9 placeholder.
        imageLoaderOf().loadImage(binding.ivNews, model?.getBigImageUrl() ?: model?.minImageUrl, R.mipmap.pic_placeholder_16_9)
        // For example, liveStatus "1" picks rows_live_on and the badge shows, while "3" or null
        // gives null and the badge hides.
        val status = when (model?.liveStatus) {
            "0" -> R.string.rows_live_preview
            "1" -> R.string.rows_live_on
            "2" -> R.string.rows_live_review
            else -> null
        }
        binding.tvLiveStatus.isVisible = status != null
        // setText runs only when a string was picked. A hidden badge may keep old text, but it is
        // not visible.
        status?.let { binding.tvLiveStatus.setText(it) }
        // This is applied on each bind, so a recycled view picks up the theme's current primary
        // colour.
        binding.tvLiveStatus.setBackgroundColor(SkinTheme.colorPrimary())
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: ComponentStyleModel, position: Int) {
        data.singleModel.intro(columnId = columnId, columnName = columnName, context = context)
    }
}
