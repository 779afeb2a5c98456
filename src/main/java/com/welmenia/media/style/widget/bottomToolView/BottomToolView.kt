/*
 * Inflates the bar's layout into itself and wires its controls. The helper from
 * setBottomToolViewHelper handles collect and share, setViewStatus draws the state and builds the
 * like control, and initClickEvent hands the comment taps to the caller. setBottomToolViewHelper
 * should come before setViewStatus, because the like control gets its update helper only if a
 * helper is already set.
 */
package com.welmenia.media.style.widget.bottomToolView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.widget.superLike.LikeHelper

/**
 * The bar under a content: write a comment, the comment count (jumps to the comments), like,
 * collect and share.
 */
class BottomToolView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var helper: BottomToolViewHelper? = null
    /**
     * Collect state shown now. A tap sends it to the helper as the current state, and a success
     * flips it.
     */
    private var isCollect = false

    private val tvInput: TextView
    private val llComment: View
    private val tvCommentNum: TextView
    private val llLike: View
    private val ivLike: ImageView
    private val tvLikeNum: TextView
    private val ivCollect: ImageView
    private val ivShare: View

    init {
        LayoutInflater.from(context).inflate(R.layout.bottom_tool_view, this, true)
        tvInput = requireViewById(R.id.tv_input)
        llComment = requireViewById(R.id.ll_comment)
        tvCommentNum = requireViewById(R.id.tv_comment_num)
        llLike = requireViewById(R.id.ll_like)
        ivLike = requireViewById(R.id.iv_like)
        tvLikeNum = requireViewById(R.id.tv_like_num)
        ivCollect = requireViewById(R.id.iv_collect)
        ivShare = requireViewById(R.id.iv_share)
    }

    fun setBottomToolViewHelper(helper: BottomToolViewHelper) {
        this.helper = helper
        ivCollect.throttleClick {
            // The helper gets the state from before the tap, and showCollect flips it only on
            // success, so a failed request leaves the icon unchanged.
            helper.collect(isCollect) { success ->
                if (success) showCollect(!isCollect)
            }
        }
        ivShare.throttleClick { helper.share() }
    }

    fun setViewStatus(isLike: Boolean, likeCount: Int?, canLike: Boolean, commentCount: Int?, canComment: Boolean, isCollect: Boolean) {
        // INVISIBLE rather than GONE keeps the input's space, so the other controls stay in place.
        tvInput.visibility = if (canComment) View.VISIBLE else View.INVISIBLE
        // A null or zero count shows the txt_grab_the_sofa text: 0 shows the text, 5 shows "5".
        tvCommentNum.text = if ((commentCount ?: 0) > 0) commentCount.toString() else R.string.txt_grab_the_sofa.toText()
        LikeHelper(context, llLike).apply {
            initView(4, isLike, likeCount, ivLike, tvLikeNum)
            initEvent(canLike)
            helper?.let { setUpdateHelper(it.getLikeUpdateHelper()) }
        }
        showCollect(isCollect)
    }

    fun initClickEvent(onComment: () -> Unit, onJumpComment: () -> Unit) {
        tvInput.throttleClick { onComment() }
        llComment.throttleClick { onJumpComment() }
    }

    private fun showCollect(collect: Boolean) {
        isCollect = collect
        ivCollect.setImageResource(if (collect) R.mipmap.icon_interflow_cllection_orange_sel else R.mipmap.icon_interflow_cllection)
    }
}
