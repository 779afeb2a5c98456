/*
 * Fills a platform report row: author header, content with an optional clickable label prefix,
 * like state, share, comment count, location, a short comment preview and handling status.
 * ReportAdapter runs the whole of bindCommon on a full bind. On a payload bind it reruns only
 * thumbs. In "my report" mode the bottom bar and the comment preview are hidden, and
 * canSeeDetailOrOperate gates label jumps, expand clicks and the row's enabled state.
 */
package com.welmenia.media.platform.ui.adapter

import com.welmenia.media.style.model.CommentList
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.style.R as StyleR
import android.graphics.Typeface
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SpanUtils
import com.welmenia.media.extensions.takeCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.platform.R
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.style.databinding.PlatformReportItemBinding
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

/**
 * The position value is captured at bind time and passed to action when the expand or contract
 * control is tapped.
 */
fun PlatformReportItemBinding.bindCommon(
    activity: FragmentActivity,
    isClickLabel: Boolean,
    isMyReport: Boolean,
    action: (Int) -> Unit,
    item: PlatformDetailModel,
    position: Int
) {
    imageLoaderOf().loadImage(
        ivHead,
        item.userHeaderImage,
        R.mipmap.pic_login_avatar_def,
        R.mipmap.pic_login_avatar_def
    )
    tvName.text = item.userName
    tvName.setTypeface(tvName.typeface, Typeface.BOLD)//设置字体加粗
    tvTime.text = item.createTime.formatTime()
    val content = SpanUtils()
    // 判断有无标题
    val label = item.label
    // The "#label#" prefix and its click span appear only for a non-empty label. The jump runs
    // only when labels are clickable and the item can be seen.
    if (!label.isNullOrEmpty()) {
        content.append("#${item.label}#")
        content.setClickSpan(SkinTheme.colorPrimary(), false) {
            if (isClickLabel && canSeeDetailOrOperate(item.showStatus, isMyReport)) {
                startPlatformLabel {
                    withString("jumpTitle", item.label)
                    withInt("jumpType", 2)
                    withString("labelId", item.labelId)
                }
            }
        }
    }
    content.append(item.content.orEmpty())
    tvContent.bind(item)
    tvContent.content = content.create()
    tvContent.spannableViewColor()
    tvContent.spannableViewClicked()
    tvContent.setExpandString(R.string.all_content.toText())

    // Expand or contract taps call action(position) only for items the viewer may open.
    tvContent.setExpandOrContractClickListener({
        if (canSeeDetailOrOperate(item.showStatus, isMyReport)) action(position)
    }, false)

    thumbs(activity, item)

    txtShare.text = R.string.platform_str_share.toText()
    llShare.throttleClick {
        shareContent(
            activity,
            item.id,
            5,
            ShareModel(
                item.shareInfo?.shareUrl,
                item.shareInfo?.shareTitle,
                item.shareInfo?.shareImageUrl,
                item.shareInfo?.shareDescription
            )
        )
    }

    // A missing count, or one that is not a positive integer, shows the placeholder string. For
    // example, "0" or "abc" show the placeholder and "12" shows "12".
    val commentCount = item.commentCount
    if (commentCount.isNullOrEmpty()) {
        txtMessage.text = R.string.txt_soufa.toText()
    } else {
        if (!commentCount.isNullOrEmpty() && (commentCount.toIntOrNull() ?: 0) > 0) {
            txtMessage.text = "${item.commentCount}"
        } else {
            txtMessage.text = R.string.txt_soufa.toText()
        }
    }
    //地址IP
    tvLocation.text = if (item.location.isNullOrEmpty()) "IP ${item.attr}" else item.location
    // 评论列表
    if (!item.commentList.isNullOrEmpty()) {
        val mAdapter = CommentAdapter()
        mAdapter.setList(item.commentList?.takeCompat(2))
        rclComment.adapter = mAdapter
        // Suppressing layout stops the nested list from laying itself out again or scrolling
        // inside the row.
        rclComment.suppressLayout(true)
    }

    // 处理状态
    tvStatus.isVisible = !item.handleStatus.isNullOrEmpty()
    tvStatus.handleStatusColor(isMyReport, item.showStatus, item.groupName)
    // 评论与点赞
    bootRoot.isVisible = !isMyReport
    rclComment.isVisible =
        !isMyReport && !item.commentList.isNullOrEmpty()

    // Items that fail canSeeDetailOrOperate leave the whole item container disabled.
    liAll.isEnabled = canSeeDetailOrOperate(item.showStatus, isMyReport)
}

/**
 * New like helpers are built on every call, so the like view reflects only the current item's
 * isLike, likeCount and isCanLike. A likeCount that is not numeric is passed as null.
 */
fun PlatformReportItemBinding.thumbs(activity: FragmentActivity, item: PlatformDetailModel) {
    val likeUpdateHelper = LikeUpdateHelper(activity, item.id, item.content, 5)
    val likeHelper = LikeHelper(activity, reLike)
    likeHelper.initView(
        8,
        item.isLike,
        item.likeCount?.toIntOrNull(),
        ivCollect,
        tvLikeNum,
        true
    )
    likeHelper.initEvent(item.isCanLike)
    likeHelper.setUpdateHelper(likeUpdateHelper)
}

/**
 * requireActivity is called during binding, so the fragment must be attached whenever rows bind.
 */
class ReportAdapter(
    private val fragment: Fragment,
    private val isClickLabel: Boolean,
    private val isMyReport: Boolean,
    private val action: (Int) -> Unit
) : BaseQuickAdapter<PlatformDetailModel, BaseViewHolder>(StyleR.layout.platform_report_item) {

    override fun convert(holder: BaseViewHolder, item: PlatformDetailModel) {
        PlatformReportItemBinding.bind(holder.itemView)
            .bindCommon(fragment.requireActivity(), isClickLabel, isMyReport, action, item, holder.layoutPosition)
    }

    /**
     * Payload binds refresh only the like views and leave the rest of the row as it was last
     * bound.
     */
    override fun convert(holder: BaseViewHolder, item: PlatformDetailModel, payloads: List<Any>) {
        PlatformReportItemBinding.bind(holder.itemView).thumbs(fragment.requireActivity(), item)
    }
}

/**
 * Each preview line shows the user name, a full-width colon and the content. A null name becomes
 * an empty string.
 */
class CommentAdapter : BaseQuickAdapter<CommentList, BaseViewHolder>(android.R.layout.simple_list_item_1) {
    override fun convert(holder: BaseViewHolder, item: CommentList) {
        holder.setText(android.R.id.text1, "${item.userName.orEmpty()}：${item.content}")
    }
}
