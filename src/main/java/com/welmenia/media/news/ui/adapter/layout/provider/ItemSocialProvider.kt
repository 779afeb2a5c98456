/*
 * Binds one social-feed post, taken from the model's singleModel, into a full-width row: author,
 * time, topic label, title, expandable text, one media block, location and an interaction bar.
 * convert fills the fixed parts, then uses getItemType to pick exactly one media layout; each
 * setup method shows its own view and hides the other two. payloadInteract wires share, comment
 * and like on the interaction bar on its own. The row click, the text's expand link and the
 * comment action all open the same details target with the same arguments.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.graphics.Typeface
import android.view.View

import androidx.annotation.LayoutRes
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.adapter.BasePayloadItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.setPaddingEndCompat
import com.welmenia.media.extensions.setPaddingStartCompat
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.ui.comment
import com.welmenia.media.news.ui.like
import com.welmenia.media.news.ui.share
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.style.R
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonItemSocialBinding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.previewImage
import com.welmenia.media.style.extensions.previewModel
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.helper.ItemVideoLifecycleHelper
import com.welmenia.media.theme.SkinTheme

/**
 * lifecycle is handed to each video row's lifecycle helper, and columnId and columnName are passed
 * on to every details launch. When alwaysViewLocationAndInteract is true, the interaction bar
 * always shows and the topic jump sends no per-item flags.
 */
class ItemSocialProvider(
    override val itemViewType: Int,
    @LayoutRes override val layoutId: Int,
    private val lifecycle: Lifecycle,
    private val columnId: String?,
    private val columnName: String?,
    private val alwaysViewLocationAndInteract: Boolean = false
) : BasePayloadItemProvider<ComponentStyleModel>() {

    /**
     * Media kinds returned by getItemType and matched in convert.
     */
    companion object {
        const val TEXT = 1
        const val VIDEO = 2
        const val MULTI_IMAGE = 3
        const val SINGLE_IMAGE = 4
    }

    /**
     * Makes the row span every column when it sits in a staggered grid; any other kind of layout
     * params is left untouched.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        when (val params = holder.itemView.layoutParams) {
            is StaggeredGridLayoutManager.LayoutParams -> {
                params.isFullSpan = true
            }
        }
    }

    /**
     * The order of checks decides the result, so video wins over attachments. For example, a post
     * with a videoUrl and 3 attachments is VIDEO, and a null or empty attachment list with no
     * video is TEXT.
     */
    private fun getItemType(data: DataListModel): Int = when {
        !data.videoUrl.isNullOrEmpty() -> VIDEO
        !data.accessoryList.isNullOrEmpty() && data.accessoryList!!.size > 1 -> MULTI_IMAGE
        !data.accessoryList.isNullOrEmpty() && data.accessoryList!!.size == 1 -> SINGLE_IMAGE
        else -> TEXT
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        super.convert(helper, item)
        val binding = AppCommonItemSocialBinding.bind(helper.itemView)

        // Shown first and decided again near the end only when singleModel is present. If
        // singleModel is null, the bar stays visible and the other views keep whatever a previous
        // binding of this recycled holder left.
        binding.socialInteractRoot.visibility = View.VISIBLE

        binding.socialInteract.llShare.setPaddingStartCompat(16f.dp2px().toInt())
        binding.socialInteract.llLike.setPaddingEndCompat(16f.dp2px().toInt())

        item.singleModel?.let { data ->
            binding.tvName.text = data.userName
            // Reuses the current typeface and only adds bold, so the font family set in the layout
            // is kept.
            binding.tvName.setTypeface(binding.tvName.typeface, Typeface.BOLD)

            imageLoaderOf().loadImage(
                binding.ivHead,
                data.userHeaderImage,
                R.mipmap.pic_login_avatar_def,
                R.mipmap.pic_login_avatar_def
            )

            binding.tvTime.text = data.createTime?.formatTime()
            binding.tvTime.setTypeface(binding.tvTime.typeface, Typeface.BOLD)

            // With no label the topic row is hidden and no click listener is attached in this
            // pass.
            if (data.label.isNullOrEmpty()) {
                binding.llTopicTitle.visibility = View.GONE
            } else {
                binding.llTopicTitle.visibility = View.VISIBLE

                binding.tvTopicTitle1.setTextColor(SkinTheme.colorPrimary())

                binding.tvTopicTitle.apply {
                    setTextColor(SkinTheme.colorPrimary())
                    text = "#${data.label}"
                }

                // The extra flags are sent only when the constructor flag is false, so the target
                // screen gets the item's own location and interaction settings.
                binding.llTopicTitle.throttleClick {
                    startPlatformLabel {
                        withString("jumpTitle", data.label)
                        withInt("jumpType", 3)
                        withString("labelId", data.labelId)
                        if (!alwaysViewLocationAndInteract) {
                            withBoolean("showLocation", item.propValue.showLocation)
                            withBoolean("showInteraction", item.propValue.showInteraction)
                        }
                    }
                }
            }

            binding.tvTitle.text = data.title
            // The text is assigned before the null check, so a null title is set and then hidden.
            binding.tvTitle.visibility = if (data.title.isNullOrEmpty()) View.GONE else View.VISIBLE

            // Content is always set, with an empty string in place of null, so the view never
            // keeps stale text from a recycled row even while hidden.
            binding.tvContent.apply {
                visibility = if (data.content.isNullOrEmpty()) View.GONE else View.VISIBLE

                setContent(data.content ?: "")
                bind(item)
                spannableViewColor()
                spannableViewClicked()
                setExpandString(R.string.all_content.toText())
                // Tapping the expand text opens the same details screen as a row click, with
                // identical arguments.
                setExpandOrContractClickListener({
                    startDetails(
                        "2",
                        "29",
                        data.jumpId,
                        title = data.title,
                        columnId = columnId,
                        columnName = columnName,
                        batchCode = data.batchCode
                    )
                }, false)
            }

            // Text-only posts hide all three media views here; the other branches leave the hiding
            // to their setup method.
            when (getItemType(data)) {
                TEXT -> {
                    binding.videoPlayer.visibility = View.GONE
                    binding.nineGridView.visibility = View.GONE
                    binding.ivOnePic.visibility = View.GONE
                }
                VIDEO -> {
                    setupVideo(binding, data)
                }
                MULTI_IMAGE -> {
                    setupMultiImage(binding, data)
                }
                SINGLE_IMAGE -> {
                    setupSingleImage(binding, data)
                }
            }

            // The constructor flag overrides the item's showInteraction setting.
            binding.socialInteractRoot.visibility = when {
                alwaysViewLocationAndInteract -> View.VISIBLE
                else -> if (item.propValue.showInteraction) View.VISIBLE else View.GONE
            }

            // A missing location falls back to the attr value with an "IP " prefix; a null attr
            // gives the text "IP null".
            binding.tvLocation.text = if (data.location.isNullOrEmpty()) "IP ${data.attr}" else data.location
        }

    }

    /**
     * Sizes the player by orientation, rounds its corners, ties it to the host lifecycle, builds
     * it with a cover image and URL, and then enables preview.
     */
    private fun setupVideo(binding: AppCommonItemSocialBinding, data: DataListModel) {
        binding.videoPlayer.visibility = if (data.videoUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.nineGridView.visibility = View.GONE
        binding.ivOnePic.visibility = View.GONE

        // Leaves the player hidden and unset when there is no URL.
        if (data.videoUrl.isNullOrEmpty()) return

        // Only a value that parses to 1 picks the horizontal size. For example, "1" is horizontal,
        // while "2", "abc" or null is vertical.
        if (data.horizontalOrVertical?.toIntOrNull() == 1) {
            binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
        } else {
            binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)
        }

        binding.videoPlayer.setRadius(4f.dp2px())

        // A new helper is made on each bind, keyed by jumpId, the same key used as the play tag
        // below.
        ItemVideoLifecycleHelper(data.jumpId, binding.videoPlayer)
            .bindLifecycle(lifecycle)

        binding.videoPlayer.setPlayTag(data.jumpId)
        GSYVideo.initEmptyVideoPlayerWithBuilder(
            context,
            data.shotImageUrl
        ) {
            setUrl(data.videoUrl)
        }
            .build(binding.videoPlayer)

        // Preview is set up only when the context resolves to an activity; otherwise the player
        // just plays inline.
        context.getActivity()?.let {
            binding.videoPlayer.previewVideo(
                it, data.shotImageUrl, data.videoUrl
            )
        }
    }

    /**
     * The grid shows accessoryUrls, while preview uses accessoryList, so the two lists are
     * expected to match in order.
     */
    private fun setupMultiImage(binding: AppCommonItemSocialBinding, data: DataListModel) {
        binding.nineGridView.visibility = View.VISIBLE
        binding.videoPlayer.visibility = View.GONE
        binding.ivOnePic.visibility = View.GONE

        binding.nineGridView.setAdapter(NineGridImageAdapter(context, data.accessoryUrls))

        binding.nineGridView.previewModel(context.getActivity(), data.accessoryList)
    }

    /**
     * Sizes the single image by orientation, loads singleImageUrl with a placeholder of the
     * matching aspect, and opens a preview on tap.
     */
    private fun setupSingleImage(binding: AppCommonItemSocialBinding, data: DataListModel) {
        binding.ivOnePic.visibility = View.VISIBLE
        binding.nineGridView.visibility = View.GONE
        binding.videoPlayer.visibility = View.GONE

        // A null, blank or non-numeric value falls to the vertical 3:4 layout.
        val resId = if (data.horizontalOrVertical?.toIntOrNull() == 1) {
            binding.ivOnePic.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
            // The placeholder aspect follows the size chosen above, so the image does not jump in
            // size while loading.
            R.mipmap.pic_placeholder_4_3
        } else {
            binding.ivOnePic.layoutParamsCompat(LazyInitializer.viewSizeVertical)
            R.mipmap.pic_placeholder_3_4
        }

        imageLoaderOf().loadImage(
            binding.ivOnePic,
            data.singleImageUrl,
            resId,
            resId
        )

        // The click is throttled, so rapid taps do not open several previews.
        binding.ivOnePic.throttleClick {
            binding.ivOnePic.previewImage(data.singleImageUrl)
        }
    }

    /**
     * Whole-row tap; view and position are ignored, and nothing happens when singleModel is null.
     */
    override fun onClick(helper: BaseViewHolder, view: View, data: ComponentStyleModel, position: Int) {
        data.singleModel?.let { d ->
            startDetails(
                "2",
                "29",
                d.jumpId,
                title = d.title,
                columnId = columnId,
                columnName = columnName,
                batchCode = d.batchCode
            )
        }
    }

    /**
     * Binds only the interaction bar from the current model, with no full rebind.
     */
    override fun payloadInteract(helper: BaseViewHolder, item: ComponentStyleModel) {
        val binding = AppCommonItemSocialBinding.bind(helper.itemView)

        item.singleModel?.let { data ->
            binding.socialInteract.share(context, data, 31)
            // The comment action opens the details screen rather than an inline comment box.
            binding.socialInteract.comment(data) {
                startDetails(
                    "2",
                    "29",
                    data.jumpId,
                    title = data.title,
                    columnId = columnId,
                    columnName = columnName,
                    batchCode = data.batchCode
                )
            }
            // No extra work is attached to the like action.
            binding.socialInteract.like(context, data, 31) { }
        }
    }
}
