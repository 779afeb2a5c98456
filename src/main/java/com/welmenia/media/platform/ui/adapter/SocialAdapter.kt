/*
 * Binds one social post model onto a shared item layout and feeds a list adapter that shows those
 * posts. bindCommon fills in the author, time, label, title, expandable content, location, status
 * and interaction row. It also wires navigation to the label and detail screens and the share
 * action, then ends by calling thumbs. thumbs builds fresh like helpers for the item. The
 * adapter's full bind runs bindCommon with flags fixed at construction, while its payload bind
 * reruns only thumbs; both need the fragment attached because they call requireActivity.
 */
package com.welmenia.media.platform.ui.adapter

import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.style.R as StyleR
import android.graphics.Typeface
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.setPaddingEndCompat
import com.welmenia.media.extensions.setPaddingStartCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.platform.R
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.provider.platform.startSocialDetail
import com.welmenia.media.style.databinding.AppCommonItemSocialBinding
import com.welmenia.media.style.extensions.canSeeDetailOrOperate
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.handleStatusColor
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper
import com.welmenia.media.theme.SkinTheme

fun AppCommonItemSocialBinding.bindCommon(
    activity: FragmentActivity,
    item: PlatformDetailModel,
    showLocation: Boolean,
    showInteraction: Boolean,
    isClickLabel: Boolean,
    isMySocial: Boolean
) {

    // Outer padding is set on share's start and like's end in pixels converted from 16dp, and it
    // is reapplied on every bind.
    socialInteract.llShare.setPaddingStartCompat(dp2px(16f).toInt())
    socialInteract.llLike.setPaddingEndCompat(dp2px(16f).toInt())

    tvName.text = item.userName
    tvName.setTypeface(tvName.typeface, Typeface.BOLD)
    imageLoaderOf()
        .loadImage(ivHead, item.userHeaderImage, R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def)

    tvTime.text = item.createTime.formatTime()
    // The row appears only for a non-empty label, while the text below is assigned either way.
    llTopicTitle.isVisible = item.label.isNullOrEmpty().not()
    tvTopicTitle1.setTextColor(SkinTheme.colorPrimary())
    tvTopicTitle.setTextColor(SkinTheme.colorPrimary())
    tvTopicTitle.text = "#${item.label}"
    // The label click is wired only when allowed here; otherwise it is cleared, so a recycled view
    // keeps no handler set for an earlier item.
    llTopicTitle.setOnClickListener(null)
    // Both the adapter flag and the visibility check for this status and ownership must pass. The
    // label screen then gets the label title and id plus both display flags, so it can show items
    // the same way.
    if (isClickLabel && item.showStatus.canSeeDetailOrOperate(isMySocial)
    ) {
        llTopicTitle.throttleClick {
            startPlatformLabel {
                withString("jumpTitle", item.label)
                withInt("jumpType", 3)
                withString("labelId", item.labelId)
                withBoolean("showLocation", showLocation)
                withBoolean("showInteraction", showInteraction)
            }
        }
    }

    tvTitle.text = item.title
    tvTitle.isVisible = !item.title.isNullOrEmpty()
    tvContent.isVisible = !item.content.isNullOrEmpty()
    // A null content becomes an empty string here; the view is already hidden in that case by the
    // line above.
    tvContent.setContent(item.content ?: "")
    tvContent.bind(item)
    tvContent.spannableViewColor()
    tvContent.spannableViewClicked()
    tvContent.setExpandString(toText(R.string.all_content))
    // Expanding or contracting opens the detail screen only when the status check passes;
    // otherwise the click does nothing.
    tvContent.setExpandOrContractClickListener({
        if (item.showStatus.canSeeDetailOrOperate(isMySocial)) {
            startSocialDetail {
                withString("jumpId", item.id)
                withString("jumpTitle", item.title)
                withInt("contentType", 31)
            }
        }
    }, false)

    // Fall back to the IP attribution when no location is set
    tvLocation.text = if (item.location.isNullOrEmpty().not()) {
        item.location
    } else {
        "IP ${item.attr}"
    }

    // Visibility depends on handleStatus, while the colouring uses showStatus and groupName.
    tvStatus.isVisible = item.handleStatus.isNullOrEmpty().not()
    tvStatus.handleStatusColor(true, item.showStatus, item.groupName)
    // When the status check fails, the container is disabled.
    liAll.isEnabled = item.showStatus.canSeeDetailOrOperate(isMySocial)

    // Hiding the row only changes visibility; the share and like handlers below are still
    // attached.
    socialInteractRoot.isVisible = showInteraction
    socialInteract.txtShare.text = toText(R.string.platform_str_share)
    socialInteract.llShare.throttleClick {
        shareContent(
            activity,
            item.id,
            31,
            ShareModel(
                shareUrl = item.shareInfo?.shareUrl,
                shareTitle = item.shareInfo?.shareTitle,
                shareImageUrl = item.shareInfo?.shareImageUrl,
                shareDescription = item.shareInfo?.shareDescription
            )
        )
    }
    // A count is shown only if it parses to a positive integer. For example, "12" shows 12, while
    // null, "", "0" and "abc" all show the txt_soufa string.
    socialInteract.tvMessage.text = if (item.commentCount.isNullOrEmpty()) {
        toText(R.string.txt_soufa)
    } else if ((item.commentCount?.toIntOrNull() ?: 0) > 0) {
        item.commentCount
    } else {
        toText(R.string.txt_soufa)
    }

    // Unlike the content's expand handler, a tap on the root opens the detail screen without the
    // status check.
    root.throttleClick {
        startSocialDetail {
            withString("jumpId", item.id)
            withString("jumpTitle", item.title)
            withInt("contentType", 31)
        }
    }
    thumbs(activity, item)
}


fun AppCommonItemSocialBinding.thumbs(activity: FragmentActivity, item: PlatformDetailModel) {
    // New helper objects are built on every bind, so like state is read from the item each time
    // rather than kept in the adapter.
    val updateHelper = LikeUpdateHelper(activity, item.id, item.content, 31)
    val helper = LikeHelper(activity, socialInteract.llLike)
    helper.initView(11, item.isLike, item.likeCount?.toInt(), socialInteract.ivLike, socialInteract.tvLikeNum, true)
    helper.initEvent(isCanLike = item.isCanLike)
    helper.setUpdateHelper(updateHelper)
}

/**
 * The four flags are fixed per adapter and passed unchanged to every full bind.
 */
class SocialAdapter(
    private val fragment: Fragment,
    private val showLocation: Boolean,
    private val showInteraction: Boolean,
    private val isClickLabel: Boolean,
    private val isMySocial: Boolean
) : BaseQuickAdapter<PlatformDetailModel, BaseViewHolder>(StyleR.layout.app_common_item_social) {

    /**
     * The binding is rebuilt over the recycled itemView on each call instead of being cached in
     * the holder.
     */
    override fun convert(holder: BaseViewHolder, item: PlatformDetailModel) {
        AppCommonItemSocialBinding.bind(holder.itemView)
            .bindCommon(fragment.requireActivity(), item, showLocation, showInteraction, isClickLabel, isMySocial)
    }

    /**
     * The payload contents are ignored; any payload bind refreshes only the like controls and
     * leaves the text and listeners from the last full bind in place.
     */
    override fun convert(holder: BaseViewHolder, item: PlatformDetailModel, payloads: List<Any>) {
        AppCommonItemSocialBinding.bind(holder.itemView).thumbs(fragment.requireActivity(), item)
    }
}
