/*
 * Binds one comment row that shows a single image: the shared bindView call fills the common
 * fields, and then the nine-grid and video views are hidden. The first attachment's URL is loaded
 * into the single image view, which is resized to a 16:9 box once it has been measured and opens
 * the image click handling when tapped.
 */
package com.welmenia.media.platform.ui.adapter

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.platform.R
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.databinding.AppCommonItem20Binding
import com.welmenia.media.style.model.CommentList

/**
 * @Description: 带状、定位、单图 的评论
 */
class SingleImageProvider(
	val activity: FragmentActivity,
	var records: List<CommentList>?,
	val contentId: String,
	private val publisherId: String,
	val commentAdapter: ApplyCommentAdapter
) : BaseItemProvider<CommentList>() {
	override val itemViewType: Int = 2
	override val layoutId: Int = R.layout.app_common_item_20

	/**
	 * Every visibility is set explicitly on each bind, so a recycled row that earlier showed a
	 * grid or a video does not keep those views visible.
	 */
	override fun convert(helper: BaseViewHolder, item: CommentList) {
		val binding = AppCommonItem20Binding.bind(helper.itemView)
		bindView(binding, item, records, contentId, publisherId, commentAdapter)
		binding.nineGridView.isVisible = false
		binding.videoPlayer.isVisible = false
		binding.ivOnePic.isVisible = true
		item.questionReplyAnnexList?.getOrNull(0)?.let { image ->
			binding.ivOnePic.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
			val imageRes = R.mipmap.pic_placeholder_4_3
			// Runs after layout so that width holds the measured size. For example, a width of 320
			// gives a height of 320 * 9 / 16 = 180.
			binding.ivOnePic.post {
				binding.ivOnePic.apply {
					layoutParams.width = width
					layoutParams.height = layoutParams.width * 9 / 16
					// Reassigning the same params object makes the view request a new layout with
					// the changed size.
					layoutParams = layoutParams
				}
			}
			// The 4:3 placeholder is passed as both drawable arguments.
			imageLoaderOf().loadImage(
				binding.ivOnePic,
				image.imageUrl,
				imageRes,
				imageRes
			)
			binding.ivOnePic.throttleClick {
				item.convertImageClick(
					this@SingleImageProvider,
					binding
				)
			}
		}
	}
}
