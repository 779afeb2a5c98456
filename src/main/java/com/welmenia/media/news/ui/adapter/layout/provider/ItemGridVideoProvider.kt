/*
 * Binds a video cell with its title and small cover and opens the video on tap. It never calls
 * spanFullWidth, so in a staggered grid each cell keeps a single column.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.ui.intro
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.ItemVideoRectangleBinding
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * A video of the two-column grid: its cover and title; a tap opens the video.
 */
class ItemGridVideoProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val columnId: String?,
    private val columnName: String?
) : BaseItemProvider<ComponentStyleModel>() {

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        val binding = ItemVideoRectangleBinding.bind(helper.itemView)
        val model = item.singleModel
        binding.tvTitle.text = model?.title
        // Only minImageUrl is loaded here, never the big image. The 3:4 placeholder fills both of
        // the trailing image arguments.
        imageLoaderOf().loadImage(binding.ivCover, model?.minImageUrl, R.mipmap.pic_placeholder_3_4, R.mipmap.pic_placeholder_3_4)
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: ComponentStyleModel, position: Int) {
        // Because of the safe call, a tap on a component with no singleModel does nothing.
        data.singleModel?.intro(columnId, columnName = columnName, context = context)
    }
}
