/*
 * Binds one report card in a feed list. The card shows the author's avatar, name and time,
 * expandable text with an optional clickable topic label, and at most one media block picked from
 * the data: a video, an image grid, a single image or none. It ends with a location line and a
 * status badge. The item always spans the full width of a staggered grid. The share, comment and
 * like row is bound separately in the payload path. Every route to the detail page passes the
 * column id and name given to the constructor.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.graphics.Typeface
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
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
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.ui.comment
import com.welmenia.media.news.ui.like
import com.welmenia.media.news.ui.share
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonReportItemBinding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.handleStatusColor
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
 * The lifecycle is only used to tie each bound video player to its host. The column id and name
 * are forwarded to each detail-page navigation.
 */
class ItemReportProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val lifecycle: Lifecycle,
    internal val columnId: String?,
    internal val columnName: String?
) : BasePayloadItemProvider<ComponentStyleModel>() {

    /**
     * Media kinds returned by getItemType; convert dispatches on them.
     */
    companion object {
        const val TEXT = 1
        const val VIDEO = 2
        const val MULTI_IMAGE = 3
        const val SINGLE_IMAGE = 4
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        // Only a staggered grid's layout params are changed, so the card fills a whole row there
        // and other layout managers keep their defaults.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }

    /**
     * The checks run in priority order, so a non-empty videoUrl wins even with attachments.
     * Without a video, three attachments give MULTI_IMAGE, exactly one gives SINGLE_IMAGE, and a
     * null or empty list gives TEXT.
     */
    private fun getItemType(data: DataListModel): Int = when {
        !data.videoUrl.isNullOrEmpty() -> VIDEO
        !data.accessoryList.isNullOrEmpty() && data.accessoryList!!.size > 1 -> MULTI_IMAGE
        !data.accessoryList.isNullOrEmpty() && data.accessoryList!!.size == 1 -> SINGLE_IMAGE
        else -> TEXT
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        super.convert(helper, item)
        // The binding is recreated from the recycled itemView on every bind rather than cached on
        // the holder.
        val binding: AppCommonReportItemBinding = AppCommonReportItemBinding.bind(helper.itemView)
        binding.mediaInteractRoot.isVisible = true
        // The interaction row padding is applied before the singleModel check, so it is set even
        // when the item has no data.
        binding.mediaInteract.llShare.setPaddingStartCompat(dp2px(16.0f).toInt())
        binding.mediaInteract.llLike.setPaddingEndCompat(dp2px(16.0f).toInt())
        // With no singleModel, nothing below runs and the views keep whatever they showed before.
        val data = item.singleModel ?: return
        binding.tvName.text = data.userName
        binding.tvName.setTypeface(binding.tvName.typeface, Typeface.BOLD)
        imageLoaderOf().loadImage(
            binding.ivHead, data.userHeaderImage,
            com.welmenia.media.style.R.mipmap.pic_login_avatar_def,
            com.welmenia.media.style.R.mipmap.pic_login_avatar_def
        )
        binding.tvTime.text = data.createTime?.formatTime()
        binding.tvTime.setTypeface(binding.tvTime.typeface, Typeface.BOLD)
        binding.tvContent.apply {
            // SpanUtils styles the segment appended last. The colour and click span therefore
            // cover only the "#label#" part, not the body text.
            setContent(SpanUtils().apply {
                if (!data.label.isNullOrEmpty()) {
                    append("#${data.label}#")
                    setForegroundColor(SkinTheme.colorPrimary())
                    setClickSpan(SkinTheme.colorPrimary(), false) {
                        jumpToLabel(data, it)
                    }
                }
                // A null body still appends an empty segment, so a label on its own renders.
                append(data.content ?: "")
            }.create())
            bind(item)
            spannableViewColor()
            spannableViewClicked()
            // Tapping the expand text opens the detail page through openDetails instead of only
            // toggling the text.
            setExpandString(toText(com.welmenia.media.style.R.string.all_content))
            setExpandOrContractClickListener({
                                                 openDetails(data, this@ItemReportProvider, it)
                                             }, false)
        }
        // Each branch shows at most one of the three media views and hides the rest, so a recycled
        // card never shows media left from a previous item.
        when (getItemType(data)) {
            VIDEO -> setupVideo(binding, data)
            MULTI_IMAGE -> setupMultiImage(binding, data)
            SINGLE_IMAGE -> setupSingleImage(binding, data)
            else -> {
                binding.videoPlayer.isVisible = false
                binding.nineGridView.isVisible = false
                binding.ivOnePic.isVisible = false
            }
        }
        // An empty or null location falls back to the text "IP " followed by attr.
        binding.tvLocation.text = data.location.let {
            if (it.isNullOrEmpty()) "IP ${data.attr}" else it
        }
        // The badge is visible only when showStatus is non-null. handleStatusColor is still called
        // with the null value.
        binding.tvStatus.isVisible = data.showStatus != null
        binding.tvStatus.handleStatusColor(true, data.showStatus, data.groupName)
    }

    /**
     * Opens the platform label page with the label title, jump type 2 and the labelId as extras.
     */
    private fun jumpToLabel(model: DataListModel, view: View) {
        startPlatformLabel {
            withString("jumpTitle", model.label)
            withInt("jumpType", 2)
            withString("labelId", model.labelId)
        }
    }

    /**
     * Reads the column fields from the provider passed in, which convert supplies as this
     * provider.
     */
    private fun openDetails(data: DataListModel, provider: ItemReportProvider, status: StatusType) {
        startDetails(
            "2",
            "26",
            data.jumpId,
            columnId = provider.columnId,
            columnName = provider.columnName,
            batchCode = data.batchCode
        )
    }

    /**
     * A tap anywhere on the card opens the same detail page. Nothing happens when singleModel is
     * null.
     */
    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: ComponentStyleModel,
        position: Int
    ) {
        data.singleModel?.let {
            startDetails(
                "2",
                "26",
                it.jumpId,
                columnId = columnId,
                columnName = columnName,
                batchCode = it.batchCode
            )
        }
    }

    /**
     * Binds only the interaction row, so a payload update does not reload the text or media.
     */
    override fun payloadInteract(helper: BaseViewHolder, item: ComponentStyleModel) {
        val binding = AppCommonReportItemBinding.bind(helper.itemView)
        item.singleModel?.let { data ->
            binding.mediaInteract.share(context, data, 5)
            // Tapping comment opens the detail page rather than an inline comment view.
            binding.mediaInteract.comment(data, {
                startDetails(
                    "2",
                    "26",
                    data.jumpId,
                    columnId = columnId,
                    columnName = columnName,
                    batchCode = data.batchCode
                )
            })
            binding.mediaInteract.like(context, data, 5, {})
        }
    }

    private fun setupVideo(binding: AppCommonReportItemBinding, data: DataListModel) {
        // Only an orientation value of 1 selects the horizontal size. Null, non-numeric or any
        // other value falls back to the vertical size.
        binding.videoPlayer.isVisible = !data.videoUrl.isNullOrEmpty()
        binding.nineGridView.isVisible = false
        binding.ivOnePic.isVisible = false
        if (!data.videoUrl.isNullOrEmpty()) {
            if (data.horizontalOrVertical?.toIntOrNull() == 1) {
                binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
            } else {
                binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)
            }
            binding.videoPlayer.setRadius(dp2px(4.0f))
            // The lifecycle helper is keyed by jumpId, and the same jumpId is set as the play tag
            // on both the view and the builder.
            ItemVideoLifecycleHelper(data.jumpId, binding.videoPlayer)
                .bindLifecycle(lifecycle)
            binding.videoPlayer.setPlayTag(data.jumpId)
            // Builds the player on this view with the cover image from shotImageUrl and the video
            // source from videoUrl.
            GSYVideo.initEmptyVideoPlayerWithBuilder(
                context,
                data.shotImageUrl,
            ) {
                setUrl(data.videoUrl)
                setPlayTag(data.jumpId)
            }.build(binding.videoPlayer)
            // The preview is attached only when the context resolves to an activity. Otherwise the
            // player works without it.
            getActivity(context)?.let { activity ->
                binding.videoPlayer.previewVideo(
                    activity,
                    data.shotImageUrl,
                    data.videoUrl
                )
            }
        }
    }

    private fun setupMultiImage(binding: AppCommonReportItemBinding, data: DataListModel) {
        binding.nineGridView.isVisible = true
        binding.videoPlayer.isVisible = false
        binding.ivOnePic.isVisible = false
        // The grid adapter shows accessoryUrls, while the preview handler receives accessoryList.
        binding.nineGridView.adapter = NineGridImageAdapter(context, data.accessoryUrls)
        binding.nineGridView.previewModel(getActivity(context), data.accessoryList)
    }

    private fun setupSingleImage(binding: AppCommonReportItemBinding, data: DataListModel) {
        binding.ivOnePic.isVisible = true
        binding.nineGridView.isVisible = false
        binding.videoPlayer.isVisible = false
        // The placeholder follows the chosen orientation: the 4:3 image with the horizontal size
        // and the 3:4 image otherwise.
        val placeholder: Int
        if (data.horizontalOrVertical?.toIntOrNull() == 1) {
            placeholder = com.welmenia.media.style.R.mipmap.pic_placeholder_4_3
            binding.ivOnePic.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
        } else {
            placeholder = com.welmenia.media.style.R.mipmap.pic_placeholder_3_4
            binding.ivOnePic.layoutParamsCompat(LazyInitializer.viewSizeVertical)
        }
        // The image comes from singleImageUrl rather than directly from accessoryList.
        imageLoaderOf().loadImage(binding.ivOnePic, data.singleImageUrl, placeholder, placeholder)
        // A throttled click on the single image opens the detail page with the same arguments as a
        // tap on the card.
        binding.ivOnePic.throttleClick {
            startDetails(
                "2",
                "26",
                data.jumpId,
                columnId = columnId,
                columnName = columnName,
                batchCode = data.batchCode
            )
        }
    }
}
