/*
 * Binds a title, a meta line and three image slots, and opens the item on tap. convert builds one
 * list of URLs: the non-null multi-image URLs, or, only when all three are null, the urls of
 * images. Slot i then shows the i-th URL, or the 4:3 placeholder when there is none.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.R
import com.welmenia.media.news.ui.intro
import com.welmenia.media.style.databinding.AppCommonItem4Binding
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * Title over three images: the multi-image slots, or the first images when the slots are empty.
 */
class ItemMultigraphTextProvider(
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
        val binding = AppCommonItem4Binding.bind(helper.itemView)
        val model = item.singleModel
        binding.tvNewsTitle.text = model?.title
        binding.itemInclude.bindMeta(item)
        // Null URLs drop out of the list. If only the first and third multi URLs exist, the list
        // holds two: slot one gets the first, slot two gets the third, and slot three gets null.
        val multi = listOfNotNull(model?.getFirstMultiImageUrl(), model?.getSecondMultiImageUrl(), model?.getThreeMultiImageUrl())
        // The fallback runs only when all three multi URLs are null. Images with a null url are
        // skipped, and any URL after the third is never shown.
        val urls = multi.ifEmpty { model?.images.orEmpty().mapNotNull { it.url } }
        // Every slot is loaded on every bind. Past the end of the list, getOrNull passes null to
        // the loader.
        listOf(binding.ivImage1, binding.ivImage2, binding.ivImage3).forEachIndexed { index, imageView ->
            imageLoaderOf().loadImage(imageView, urls.getOrNull(index), R.mipmap.pic_placeholder_4_3)
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: ComponentStyleModel, position: Int) {
        data.singleModel.intro(columnId = columnId, columnName = columnName, context = context)
    }
}
