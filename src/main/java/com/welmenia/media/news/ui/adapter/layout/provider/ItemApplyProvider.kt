/*
 * Binds one list item built from a ComponentStyleModel, with its data read from singleModel.
 * convert fills the shared header first: avatar, name, time, text, location and status. It then
 * asks getItemType which single media layout to show: video, one horizontal image, one vertical
 * image, a nine-image grid, or none. The three media views in the binding are reused, so each
 * branch shows one of them and hides the other two. payloadInteract only rebuilds the like
 * control. onClick and the single-image click both open details with the same fixed jump
 * arguments.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.graphics.Typeface
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.adapter.BasePayloadItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemApplyBinding
import com.welmenia.media.news.ui.setApplySpan
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.handleStatusColor
import com.welmenia.media.style.extensions.previewModel
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.utils.LikeHelper
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.helper.ItemVideoLifecycleHelper

/**
 * columnId and columnName are only forwarded to startDetails and never read here otherwise.
 */
class ItemApplyProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    val activity: FragmentActivity,
    private val columnId: String?,
    private val columnName: String?
) : BasePayloadItemProvider<ComponentStyleModel>() {



    /**
     * Rebinds only the like row, with no media or header work, by building a fresh LikeHelper from
     * the item's like state and the follow views. A null singleModel leaves the row untouched.
     */
    override fun payloadInteract(helper: BaseViewHolder, item: ComponentStyleModel) {
        val binding = NewsItemApplyBinding.bind(helper.itemView)
        item.singleModel?.run {
            LikeHelper(activity, jumpId, content, 4, isLiked,
                likesCount, binding.llFollow, binding.ivFollow, binding.tvFollowNum, true,isCanLike
            ).build { }
        }
    }

    /**
     * Marks the item full span when it is in a staggered grid, so it takes the whole row. Other
     * layout managers keep their own params.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val lp = holder.itemView.layoutParams
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = true
        }
    }

    /**
     * Tapping the whole item opens details with jumpType "2" and jumpContentType "25", the same
     * values the single-image click uses. Nothing happens when singleModel is null.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: ComponentStyleModel, position: Int) {
        data.singleModel?.run {
            startDetails(
                jumpType = "2",
                jumpContentType = "25",
                jumpId = jumpId,
                title = title,
                columnId = this@ItemApplyProvider.columnId,
                columnName = this@ItemApplyProvider.columnName,
                batchCode = batchCode
            )
        }
    }

    /**
     * The header is bound before the media branch. If singleModel is null, the media views keep
     * whatever state a recycled holder last had.
     */
    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        super.convert(helper, item)
        val binding = NewsItemApplyBinding.bind(helper.itemView)
        bindCommonView(binding, item)

        item.singleModel?.run {
            when (getItemType(this)) {
                VIDEO_TYPE -> setupVideo(activity, binding, this)
                IMAGE_HORIZONTAL_TYPE -> setupHorizontalImage(binding, this)
                IMAGE_VERTICAL_TYPE -> setupVerticalImage(binding, this)
                NINE_IMG_TYPE -> setupNineImage(binding, this)
                else -> {
                    // All three media views are hidden so a recycled holder does not keep showing
                    // the previous item's video or images.
                    binding.videoPlayer.isGone = true
                    binding.nineGridView.isGone = true
                    binding.ivOnePic.isGone = true
                }
            }
        }
    }

    /**
     * The checks run in order, so a non-empty videoUrl wins even when images exist. For example,
     * no video with one accessory and horizontalOrVertical "2" gives IMAGE_VERTICAL_TYPE. One
     * accessory with "3", a null value or a non-numeric value gives NORMAL_TYPE and no image.
     * Three accessories give NINE_IMG_TYPE whatever the orientation.
     */
    private fun getItemType(data: DataListModel): Int {
        if (!data.videoUrl.isNullOrEmpty()) {
            return VIDEO_TYPE
        } else if (!data.accessoryList.isNullOrEmpty() &&
            data.accessoryList?.size == 1 && data.horizontalOrVertical?.toIntOrNull() == 1
        ) {
            return IMAGE_HORIZONTAL_TYPE
        } else if (!data.accessoryList.isNullOrEmpty() &&
            data.accessoryList?.size == 1 && data.horizontalOrVertical?.toIntOrNull() == 2
        ) {
            return IMAGE_VERTICAL_TYPE
        } else if (!data.accessoryList.isNullOrEmpty() &&
            (data.accessoryList?.size ?: 0) > 1
        ) {
            return NINE_IMG_TYPE
        }
        return NORMAL_TYPE
    }

    /**
     * Every header field comes from singleModel; with a null model nothing here changes.
     */
    private fun bindCommonView(binding: NewsItemApplyBinding, data: ComponentStyleModel) {
        data.singleModel?.let {
            imageLoaderOf().loadImage(
                view = binding.ivHead,
                url = it.userHeaderImage,
                placeholder = R.mipmap.pic_login_avatar_def,
                error = R.mipmap.pic_login_avatar_def
            )
            binding.tvName.text = it.userName
            // Passing the current typeface keeps its family and only switches the style to bold.
            binding.tvName.setTypeface(binding.tvName.typeface, Typeface.BOLD)
            binding.tvTime.text = it.createTime.formatTime()
            binding.tvContent.setApplySpan(data)
            // An empty or null location falls back to "IP " followed by attr, so an attr of "X"
            // shows as "IP X".
            binding.tvLocation.text = if (it.location.isNullOrEmpty())
                "IP ${it.attr}" else it.location
            binding.tvStatus.handleStatusColor(
                true,
                it.showStatus,
                it.groupName
            )
        }
    }

    private fun setupVideo(activity: FragmentActivity, binding: NewsItemApplyBinding, data: DataListModel) {
        binding.videoPlayer.isVisible = true
        binding.nineGridView.isGone = true
        binding.ivOnePic.isGone = true

        // Only orientation 1 uses the horizontal size; 2, null or unparsable text all get the
        // vertical size.
        if (data.horizontalOrVertical?.toIntOrNull() == 1) {
            binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
        } else {
            binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)
        }
        binding.videoPlayer.setRadius(4f.dp2px())
        // A new lifecycle helper, tagged with jumpId, is attached to the activity lifecycle on
        // every bind of this holder.
        ItemVideoLifecycleHelper(tag = data.jumpId, player = binding.videoPlayer).bindLifecycle(activity.lifecycle)

        // The play tag uses the same jumpId as the lifecycle helper above.
        binding.videoPlayer.setPlayTag(data.jumpId)
        // The player is built with the shot image as cover and videoUrl as source, and
        // previewVideo below reuses the same two URLs.
        GSYVideo.initEmptyVideoPlayerWithBuilder(context, data.shotImageUrl) { setUrl(data.videoUrl) }
            .build(binding.videoPlayer)

        binding.videoPlayer.previewVideo(
            activity,
            coverUrl = data.shotImageUrl,
            videoUrl = data.videoUrl
        )
    }

    private fun setupHorizontalImage(binding: NewsItemApplyBinding, data: DataListModel) {
        binding.nineGridView.isGone = true
        binding.videoPlayer.isGone = true
        binding.ivOnePic.isVisible = true

        // getItemType guarantees exactly one accessory here. If the list were empty, ivOnePic
        // would stay visible with no image or click handler set.
        data.accessoryList?.firstOrNull()?.run {
            binding.ivOnePic.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
            val placeholder = R.mipmap.pic_placeholder_4_3
            imageLoaderOf().loadImage(
                view = binding.ivOnePic,
                url = this.url,
                placeholder = placeholder,
                error = placeholder
            )
            // The click handler is set again on each bind, so it always carries the current item's
            // jumpId, title and batchCode.
            binding.ivOnePic.throttleClick {
                startDetails(
                    jumpType = "2",
                    jumpContentType = "25",
                    jumpId = data.jumpId,
                    title = data.title,
                    columnId = this@ItemApplyProvider.columnId,
                    columnName = this@ItemApplyProvider.columnName,
                    batchCode = data.batchCode
                )
            }
        }

    }

    private fun setupVerticalImage(binding: NewsItemApplyBinding, data: DataListModel) {
        binding.nineGridView.isGone = true
        binding.videoPlayer.isGone = true
        binding.ivOnePic.isVisible = true

        data.accessoryList?.firstOrNull()?.run {
            binding.ivOnePic.layoutParamsCompat(LazyInitializer.viewSizeVertical)
            // Matches the vertical size with a 3:4 placeholder, where the horizontal branch uses
            // 4:3.
            val placeholder = R.mipmap.pic_placeholder_3_4
            imageLoaderOf().loadImage(
                view = binding.ivOnePic,
                url = this.url,
                placeholder = placeholder,
                error = placeholder
            )
            binding.ivOnePic.throttleClick {
                startDetails(
                    jumpType = "2",
                    jumpContentType = "25",
                    jumpId = data.jumpId,
                    title = data.title,
                    columnId = this@ItemApplyProvider.columnId,
                    columnName = this@ItemApplyProvider.columnName,
                    batchCode = data.batchCode
                )
            }
        }
    }

    private fun setupNineImage(binding: NewsItemApplyBinding, data: DataListModel) {
        binding.nineGridView.isVisible = true
        binding.videoPlayer.isGone = true
        binding.ivOnePic.isGone = true
        // The grid adapter is built from accessoryUrls, while the preview below uses
        // accessoryList, so both must describe the same images in the same order.
        binding.nineGridView.setAdapter(NineGridImageAdapter(context, data.accessoryUrls))
        binding.nineGridView.previewModel(activity, data.accessoryList)
    }

    /**
     * These values are only compared inside this class, where getItemType returns one of them and
     * convert switches on it. NORMAL_TYPE means no media is shown.
     */
    companion object {
        // 视频类型
        const val VIDEO_TYPE = 1

        // 只有一张图片，并且是横图
        const val IMAGE_HORIZONTAL_TYPE = 2

        // 只有一张图片，并且是竖图
        const val IMAGE_VERTICAL_TYPE = 3

        // 普通类型
        const val NORMAL_TYPE = 4

        // 多张图片
        const val NINE_IMG_TYPE = 5
    }
}
