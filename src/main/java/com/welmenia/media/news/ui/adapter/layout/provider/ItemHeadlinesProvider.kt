/*
 * Binds one headline entry of a recycler feed to a shared layout with a header, expandable text, a
 * video or image-grid area and an interaction row. convert fills the time, an optionally labelled
 * text and the media area, which is picked by the headline type. payloadInteract fills only the
 * share, comment and like row, and payloadFollow fills only the author or group header. Each of
 * the three binds the same layout binding from the existing item view and works on the item's
 * singleModel, doing nothing when it is null. Video players are tied to the provider's lifecycle
 * owner.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.graphics.Typeface
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.adapter.BasePayloadItemProvider
import com.welmenia.media.expandabletextview.model.StatusType
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.setPaddingEndCompat
import com.welmenia.media.extensions.setPaddingStartCompat
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.singleImageSizeCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.ui.comment
import com.welmenia.media.news.ui.intro
import com.welmenia.media.news.ui.like
import com.welmenia.media.news.ui.share
import com.welmenia.media.style.R
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonHeadlinesItemBinding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.preview
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.extensions.videoCoverUrl
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.helper.ItemVideoLifecycleHelper
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.PathUtils.absolutePath

/**
 * columnId and columnName are only read in onClick, where they are passed on to intro.
 */
class ItemHeadlinesProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val lifecycleOwner: LifecycleOwner,
    val columnId: String?,
    val columnName: String?,
) : BasePayloadItemProvider<ComponentStyleModel>() {

    /**
     * Values of singleModel.headlinesType; convert has no branch for TEXT, so TEXT and any other
     * value hide both media views.
     */
    companion object {
        const val TEXT = 1
        const val VIDEO = 2
        const val IMAGE_TEXT = 3
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        // In a staggered grid the headline spans every column; params from other layout managers
        // are left untouched.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        super.convert(helper, item)
        // bind wraps the existing item view, so no new views are inflated on each bind.
        val binding = AppCommonHeadlinesItemBinding.bind(helper.itemView)
        binding.mediaInteractRoot.visibility = View.VISIBLE
        binding.mediaInteract.llShare.setPaddingStartCompat(dp2px(16f).toInt())
        binding.mediaInteract.llLike.setPaddingEndCompat(dp2px(16f).toInt())
        // Passing the current typeface keeps its family and only adds bold.
        binding.mediaHeader.tvTime.setTypeface(binding.mediaHeader.tvTime.typeface, Typeface.BOLD)
        val singleModel = item.singleModel
        if (singleModel != null) {
            binding.mediaHeader.tvTime.text = singleModel.publishTime?.formatTime()
            // With labelTitle "News" and content "Hi" the text is "#News#Hi", with only "#News#"
            // in the primary color; a null content appends an empty string.
            val styledText = SpanUtils().apply {
                if (!singleModel.labelTitle.isNullOrEmpty()) {
                    append("#" + singleModel.labelTitle + "#")
                    setForegroundColor(SkinTheme.colorPrimary())
                }
                append(singleModel.content ?: "")
            }.create()
            binding.tvContent.bind(item)
            binding.tvContent.content = styledText
            binding.tvContent.spannableViewColor()
            binding.tvContent.spannableViewClicked()
            // The listener below ignores the status type, so both expand and contract clicks open
            // details with the same fixed codes.
            binding.tvContent.expandString = R.string.all_content.toText()
            // Expanding the text opens the headline details page
            binding.tvContent.setExpandOrContractClickListener({ type: StatusType? ->
                startDetails("2", "23", singleModel.jumpId,
                    recommend = singleModel.content,
                    batchCode = singleModel.batchCode)
            }, false)

            when (singleModel.headlinesType) {
                VIDEO -> {
                    // The player is shown only for a non-empty mediaUrl; the image grid is hidden
                    // either way.
                    binding.videoPlayer.visibility = if (singleModel.mediaUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.nineGridView.visibility = View.GONE

                    singleModel.mediaUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                        val horizontal = singleModel.displayMode?.toIntOrNull() == 2
                        if (horizontal) {
                            binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
                        } else {
                            binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)
                        }
                        binding.videoPlayer.setRadius(dp2px(4f))
                        // A new helper is created on every bind, keyed by jumpId and bound to the
                        // owner's lifecycle.
                        ItemVideoLifecycleHelper(singleModel.jumpId, binding.videoPlayer).bindLifecycle(lifecycleOwner.lifecycle)
                        binding.videoPlayer.setPlayTag(singleModel.jumpId)
                        // The cover is derived from the raw url, while playback uses the
                        // absolutePath form of mediaUrl.
                        GSYVideo.initEmptyVideoPlayerWithBuilder(context, url.videoCoverUrl()) {
                            setPlayTag(singleModel.jumpId)
                            setUrl(singleModel.mediaUrl.absolutePath())
                            setVideoTitle(singleModel.title)
                            // bindingAdapterPosition can be RecyclerView.NO_POSITION (-1) if the
                            // holder is no longer bound.
                            setPlayPosition(helper.bindingAdapterPosition)
                        }.build(binding.videoPlayer)

                        // Video preview is attached only when the context resolves to an activity.
                        val activity = getActivity(context)
                        if (activity != null) {
                            binding.videoPlayer.previewVideo(activity, url.videoCoverUrl(), singleModel.mediaUrl)
                        }
                    }
                }
                IMAGE_TEXT -> {
                    binding.nineGridView.visibility = View.VISIBLE
                    binding.videoPlayer.visibility = View.GONE
                    val headlinesImages = singleModel.headlinesImages
                    // A fresh adapter is set on every bind, built from headlinesImages.
                    binding.nineGridView.setAdapter(NineGridImageAdapter(context, headlinesImages))
                    // Sizing uses the first entry of images, not headlinesImages; width "1080" and
                    // height "720" picks horizontal, and if neither parses, 0 >= 0 also picks
                    // horizontal. A null or empty list leaves the size unchanged.
                    singleModel.images?.getOrNull(0)?.run {
                        if ((width?.toIntOrNull() ?: 0) >= (height?.toIntOrNull() ?: 0)) {
                            binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeHorizontal)
                        } else {
                            binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeVertical)
                        }
                    }
                    // getActivity may return null here; it is passed on as is, unlike the video
                    // branch.
                    binding.nineGridView.preview(getActivity(context), headlinesImages)
                }
                else -> {
                    binding.nineGridView.visibility = View.GONE
                    binding.videoPlayer.visibility = View.GONE
                }
            }
        }

    }

    /**
     * view and position are ignored; any item click opens the intro with this provider's column,
     * or does nothing when singleModel is null.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: ComponentStyleModel, position: Int) {
        val singleModel = data.singleModel
        if (singleModel != null) {
            singleModel.intro(columnId = columnId, columnName = columnName)
        }
    }

    override fun payloadInteract(helper: BaseViewHolder, item: ComponentStyleModel) {
        val binding = AppCommonHeadlinesItemBinding.bind(helper.itemView)
        val singleModel = item.singleModel
        if (singleModel != null) {
            // Share and like get the same fixed code as the details call; like is given an empty
            // callback.
            binding.mediaInteract.share(context, singleModel, 23)
            // Comment results are forwarded to commentCallback together with this provider's
            // adapter.
            binding.mediaInteract.comment(singleModel) { this.commentCallback(singleModel, getAdapter()) }
            binding.mediaInteract.like(context, singleModel, 23) {}
        }
    }

    override fun payloadFollow(helper: BaseViewHolder, item: ComponentStyleModel) {
        val binding = AppCommonHeadlinesItemBinding.bind(helper.itemView)
        val singleModel = item.singleModel
        if (singleModel != null) {
            // Bold is set again here because this payload can run without convert.
            binding.mediaHeader.tvName.setTypeface(binding.mediaHeader.tvName.typeface, Typeface.BOLD)
            binding.mediaHeader.tvTime.setTypeface(binding.mediaHeader.tvTime.typeface, Typeface.BOLD)
            // Group headlines show the group name and image; the rest show the author and avatar.
            if (singleModel.isMediaGroupForHeadline) {
                binding.mediaHeader.tvName.text = singleModel.groupName
                // An empty image url sets the default avatar directly; otherwise the same default
                // resource is passed twice to the loader.
                if (singleModel.groupImageUrl.isNullOrEmpty())
                    binding.mediaHeader.ivHead.setImageResource(R.mipmap.pic_login_avatar_def)
                else
                    imageLoaderOf().loadImage(binding.mediaHeader.ivHead,
                        singleModel.groupImageUrl,
                        R.mipmap.pic_login_avatar_def,
                        R.mipmap.pic_login_avatar_def)

                // Only group headlines make the avatar clickable, throttled, and it triggers
                // followCallback with the adapter.
                binding.mediaHeader.ivHead.throttleClick { followCallback(singleModel, getAdapter()) }
                binding.mediaHeader.tvFocus.visibility = View.GONE
            } else {
                binding.mediaHeader.tvName.text = singleModel.author
                if (singleModel.avatar.isNullOrEmpty())
                    binding.mediaHeader.ivHead.setImageResource(R.mipmap.pic_login_avatar_def)
                else
                    imageLoaderOf().loadImage(binding.mediaHeader.ivHead,
                        singleModel.avatar,
                        R.mipmap.pic_login_avatar_def,
                        R.mipmap.pic_login_avatar_def)
                // Clearing the listener stops a recycled view from keeping the follow click set on
                // an earlier group item.
                binding.mediaHeader.ivHead.setOnClickListener(null)
                // The follow label is hidden in both branches.
                binding.mediaHeader.tvFocus.visibility = View.GONE
            }
        }
    }

}
