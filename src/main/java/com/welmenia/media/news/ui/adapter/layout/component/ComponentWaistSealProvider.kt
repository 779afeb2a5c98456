/*
 * Binds a full-width image row for a component's single item and opens that item on tap.
 * onViewAttachedToWindow marks the row full-span whenever the list is a staggered grid. convert
 * only loads the image.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.R
import com.welmenia.media.news.ui.adapter.layout.provider.spanFullWidth
import com.welmenia.media.news.ui.intro
import com.welmenia.media.style.databinding.AppCommonItem21Binding
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * A full-width image strip (waist seal); a tap opens its content.
 */
class ComponentWaistSealProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    val columnId: String?,
    val columnName: String?
) : BaseItemProvider<ComponentStyleModel>() {

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // This runs on every attach, so a recycled holder gets the full-span flag again.
        holder.spanFullWidth()
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        val binding = AppCommonItem21Binding.bind(helper.itemView)
        val model = item.singleModel
        // The big image URL is tried first and the small one second, with a 16:9 placeholder. With
        // neither URL, the loader is given null.
        imageLoaderOf().loadImage(binding.ivSeal, model?.getBigImageUrl() ?: model?.minImageUrl, R.mipmap.pic_placeholder_16_9)
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: ComponentStyleModel, position: Int) {
        // The tapped component's singleModel is passed on with the column the provider was built
        // with.
        data.singleModel.intro(columnId = columnId, columnName = columnName, context = context)
    }
}
