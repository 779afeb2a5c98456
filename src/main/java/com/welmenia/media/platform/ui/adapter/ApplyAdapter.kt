/*
 * Binds one apply row: the header, a content string joined from label, title and body, a like
 * control, the location and the handling status. canSeeDetailOrOperate, given showStatus and
 * isMyApply, gates label navigation, the expand action, liking and whether the row is enabled.
 * ApplyAdapter calls bindView for a full bind, but for a bind with payloads it calls only thumbs,
 * which refreshes just the like views.
 */
package com.welmenia.media.platform.ui.adapter

import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.style.R as StyleR
import android.graphics.Typeface
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SpanUtils
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.platform.R
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.style.databinding.PlatformApplyItemBinding
import com.welmenia.media.style.extensions.canSeeDetailOrOperate
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.handleStatusColor
import com.welmenia.media.style.extensions.myApplyCanThumbUp
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.utils.LikeHelper
import com.welmenia.media.theme.SkinTheme

fun PlatformApplyItemBinding.bindView(
    activity: FragmentActivity,
    isClickLabel: Boolean,
    isMyApply: Boolean,
    item: PlatformDetailModel,
    position: Int,
    action: (Int) -> Unit
) {
    imageLoaderOf().loadImage(
        ivHead,
        item.userHeaderImage,
        R.mipmap.pic_login_avatar_def,
        R.mipmap.pic_login_avatar_def,
    )
    tvName.text = item.userName
    tvName.setTypeface(tvName.typeface, Typeface.BOLD)
    tvTime.text = formatTime(item.createTime)
    //1.找到 SpannableStringBuilder ， 通过append拼接
    val spanUtils = SpanUtils()
    // The label is shown as "#label#" in the primary color. Tapping it opens the label page only
    // when isClickLabel is true and the status check passes.
    if (!item.label.isNullOrEmpty()) {
        spanUtils.append("#" + item.label + "#")
        spanUtils.setClickSpan(SkinTheme.colorPrimary(), false) {
            if (isClickLabel && canSeeDetailOrOperate(item.showStatus, isMyApply)) {
                startPlatformLabel {
                    withString("jumpTitle", item.label)
                    withInt("jumpType", 1)
                    withString("labelId", item.labelId)
                }
            }
        }
    }
    // The title is wrapped in 【】 and bolded. For example, label A, title B and content C build
    // "#A#【B】C".
    if (!item.title.isNullOrEmpty()) {
        spanUtils.append("【" + item.title + "】")//拼接加粗
        spanUtils.setBold()
    }
    // A null content appends an empty string, so the text then ends after the title.
    spanUtils.append(item.content ?: "")
    //2. SpannableStringBuilder 转  可包含样式的字符串
    val sData = spanUtils.create()
    tvContent.bind(item)
    tvContent.setContent(sData)//拼接好加粗的内容
    //3.给 TextView 添加点击事件
    tvContent.spannableViewColor()
    tvContent.spannableViewClicked()
    tvContent.setExpandString(toText(R.string.all_content))
    tvContent.apply {
        // Tapping expand or contract passes the bound position to action, but only when the status
        // check allows it.
        setExpandOrContractClickListener({
            if (canSeeDetailOrOperate(item.showStatus, isMyApply)) {
                action.invoke(position)
            }
        }, false)
    }

    // 点赞处理
    this.thumbs(activity, item, isMyApply)

    // When location is empty, the text falls back to "IP " followed by attr; for example, attr X
    // gives "IP X".
    tvLocation.text = if (item.location.isNullOrEmpty()) "IP " + item.attr else item.location
    // Visibility depends on handleStatus, while the color comes from showStatus and groupName.
    tvStatus.visibility =
        if (!item.handleStatus.isNullOrEmpty()) View.VISIBLE else View.GONE
    handleStatusColor(tvStatus, true, item.showStatus, item.groupName)
    liAll.isEnabled = canSeeDetailOrOperate(item.showStatus, isMyApply)
    // The like area is hidden only for the user's own applies whose showStatus myApplyCanThumbUp
    // rejects.
    llFollow.visibility = if (isMyApply && !myApplyCanThumbUp(item.showStatus)) View.GONE else View.VISIBLE
}

/**
 * Both bind paths share this method, and liking is enabled only when the status check passes and
 * item.isCanLike is true.
 */
fun PlatformApplyItemBinding.thumbs(activity: FragmentActivity, item: PlatformDetailModel, isMyApply: Boolean) {
    LikeHelper(
        activity, item.id, item.content, 4, item.isLike, item.likeCount, llFollow, ivFollow, tvFollowNum, true,
        canSeeDetailOrOperate(item.showStatus, isMyApply) && item.isCanLike
    ).build { }
}

class ApplyAdapter(
    private val fragment: Fragment,
    private val isClickLabel: Boolean,
    private val isMyApply: Boolean,
    private val action: (Int) -> Unit
) : BaseQuickAdapter<PlatformDetailModel, BaseViewHolder>(StyleR.layout.platform_apply_item) {

    override fun convert(holder: BaseViewHolder, item: PlatformDetailModel) {
        // The action later receives holder.layoutPosition as it was at bind time.
        PlatformApplyItemBinding.bind(holder.itemView)
            .bindView(fragment.requireActivity(), isClickLabel, isMyApply, item, holder.layoutPosition, action)
    }

    /**
     * The payload contents are not inspected; any payload bind redoes only the like views.
     */
    override fun convert(holder: BaseViewHolder, item: PlatformDetailModel, payloads: List<Any>) {
        PlatformApplyItemBinding.bind(holder.itemView).thumbs(fragment.requireActivity(), item, isMyApply)
    }
}
