/*
 * Shows one comment with its paged replies and lets the user reply, like, and act on a comment by
 * long-pressing it. onCreate reads the intent extras, passes the ids to CommentViewModel and
 * observes its LiveData. Each refresh result redraws the header through initViews and replaces the
 * reply list, and load-more pages are appended to it. The header and the reply rows share one
 * ItemLongClickMaskHelper, which calls back into onBlack, onShield, onDelete and onComplain.
 * Event-bus messages update one row's like state in place, or trigger a full refresh after a
 * comment is posted.
 */
package com.welmenia.media.style.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.coroutines.onLongClick
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.provider.center.startCenterUserFeedBack
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.databinding.ActivityCommentDetailBinding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.model.EventBean
import com.welmenia.media.style.ui.adapter.CommentAdapter
import com.welmenia.media.style.ui.dialog.BottomInputDialog
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.ui.viewmodels.CommentViewModel
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.utils.annotations.DetailsWhitelist
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.style.widget.ItemLongClickMaskHelper
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper

/**
 * Also acts as the mask helper's listener, so every long-press action on the header or on a row
 * comes back to the overrides at the end of this class.
 */
@PageWhitelist
@DetailsWhitelist
class CommentDetailActivity : BaseActivity(R.layout.activity_comment_detail),
    ItemLongClickMaskHelper.ItemMaskClickListener {

    private val binding by viewBinding(ActivityCommentDetailBinding::bind)
    /**
     * Created in onCreate and null before it, which is why every use goes through a safe call.
     */
    internal var mMaskHelper: ItemLongClickMaskHelper? = null
    internal var mCommentAdapter: CommentAdapter? = null
    private val viewModel: CommentViewModel by viewModels()

    @JvmField
    var commentId: String? = null

    @JvmField
    var jumpContentId: String? = null

    /**
     * These defaults are passed as the fallbacks to getBooleanExtra and getIntExtra, so they hold
     * whenever the intent lacks the extra.
     */
    @JvmField
    var canLike = true

    @JvmField
    var canComment = false

    @JvmField
    var contentType = 1

    /**
     * Latest refresh result, used by the header long-press. It stays null until the first result
     * arrives, so an earlier long-press hands null to the mask helper.
     */
    private var data: CommentList? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        commentId = intent.getStringExtra("commentId")
        jumpContentId = intent.getStringExtra("jumpContentId")
        canLike = intent.getBooleanExtra("canLike", canLike)
        canComment = intent.getBooleanExtra("canComment", canComment)
        contentType = intent.getIntExtra("contentType", contentType)
        showTitleBarLightCompat(binding.titleBar)
        binding.titleBar.setTitleCompat(R.string.str_comment_detail)
        // The ids are set before any refresh listener below can call viewModel.refresh().
        viewModel.commentId = commentId
        viewModel.contentId = jumpContentId
        mMaskHelper = ItemLongClickMaskHelper(this)
        mMaskHelper?.setMaskItemListener(this)
        binding.stateLayout.onRefresh { viewModel.refresh() }.showLoading()
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        viewModel.errorLiveData.observe(this) { binding.stateLayout.showError() }
        viewModel.emptyLiveData.observe(this) { binding.stateLayout.showEmpty() }
        // One completion signal serves both pull-to-refresh and load-more, so both indicators are
        // stopped whichever one was running.
        viewModel.refreshCompleteLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        viewModel.loadMoreEnableLiveData.observe(this) {
            binding.refreshLayout.setEnableLoadMore(it)
        }
        // initViews runs on every result, so the reply click handlers are re-registered with the
        // newest data each time.
        viewModel.resultLiveData.observe(this) {
            binding.stateLayout.showContent()
            initViews(it)
            data = it
            // An empty reply page shows the empty state only in the discussion area, while the
            // main comment itself stays visible.
            if (it.replyInfoCommentPage?.records.isNullOrEmpty()) {
                binding.stateLayoutDiscuss.showEmpty()
            } else {
                binding.stateLayoutDiscuss.showContent()
                mCommentAdapter?.setList(it.replyInfoCommentPage?.records)
            }
        }
        viewModel.loadMoreLiveData.observe(this) {
            // Null records append nothing rather than clearing the list.
            mCommentAdapter?.addData(it.replyInfoCommentPage?.records ?: emptyList())
        }
        binding.frTop.onLongClick {
            // Position -1 marks the header comment, as opposed to an adapter row.
            mMaskHelper?.show(it as FrameLayout, data, -1)
        }

        // LiveData only delivers to observers once the activity is at least started, so the
        // adapter exists before the first result reaches the observers above.
        mCommentAdapter = CommentAdapter(
            4,
            canComment,
            canLike,
            jumpContentId,
            contentType
        )
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.adapter = mCommentAdapter
        mCommentAdapter?.setOnItemLongClickListener(object : OnItemLongClickListener {
            override fun onItemLongClick(
                adapter: BaseQuickAdapter<*, *>, view: View, position: Int
            ): Boolean {
                val item = mCommentAdapter?.getItemOrNull(position)
                // only comments with status 2 open the long-press mask
                val canClick = mCommentAdapter?.getItem(position)?.statusId == 2
                if (canClick) {
                    mMaskHelper?.show(view as FrameLayout, item, position)
                }
                // Returning false for other statuses leaves the long press unconsumed.
                return canClick
            }
        })
        mCommentAdapter?.let { it.setOnItemClickListener(CommentItemClickListener(it, this)) }
        // A like made elsewhere is matched by commentId. For example, a bean with contentId "c7"
        // updates the row whose commentId is "c7", and when no row matches, or the adapter is
        // null, the index is -1 and nothing changes.
        LiveEventBus.get("like_done", EventBean::class.java).observe(this) { bean ->
            val index = mCommentAdapter?.data?.indexOfFirst { data ->
                data.commentId == bean.contentId
            } ?: -1
            if (index < 0) return@observe
            mCommentAdapter?.data?.get(index)?.let {
                it.isLiked = bean.isLike
                it.totalLike = bean.likeCount
            }
            // Only the affected row is redrawn, not the whole list.
            mCommentAdapter?.notifyItemChanged(index)
        }
        LiveEventBus.get("comment_success", Boolean::class.java).observe(this) {
            if (it) {
                viewModel.refresh()
            }
        }
        binding.tvAllComment.setTypeface(binding.tvAllComment.typeface, Typeface.BOLD)
    }

    private fun initViews(data: CommentList) {
        binding.input.throttleClick {
            reply(data)
        }
        binding.tvCommentReply.throttleClick {
            reply(data)
        }
        binding.commentName.text = data.userName
        // The reply entry points look dimmed when commenting is disabled, but they stay clickable
        // so reply can show the refusal toast.
        val textColor = (if (canComment) R.color.app_main_text_color_90
        else R.color.app_main_text_color_20).toColorInt()
        binding.input.setTextColor(textColor)
        binding.tvCommentReply.setTextColor(textColor)
        imageLoaderOf().loadImage(
            binding.ivHead,
            data.userHeaderImage,
            R.mipmap.pic_login_avatar_def,
            R.mipmap.pic_login_avatar_def
        )
        // An empty body hides the text view instead of leaving a blank line.
        binding.tvContent.visibility = if (data.content.length > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.tvContent.text = data.content
        // With createTime formatted as "05-12" and attr "Beijing", this gives "05-12 · IPBeijing".
        // When the formatted time is blank, it gives "IP Beijing".
        binding.tvCommentTime.text =
            if (data.createTime.formatTime().isNullOrBlank()) {
                "IP " + data.attr
            } else {
                data.createTime.formatTime() + " · IP" + data.attr
            }
        binding.commentTvTop.visibility = if (data.isTop) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val updateHelper = LikeUpdateHelper(
            this,
            data.commentId,
            data.content,
            21
        )
        // The like control is built against the header's views, and initEvent(canLike) decides
        // whether taps are handled.
        val helper = LikeHelper(this, binding.llLike2)
        helper.initView(
            3,
            data.isLiked,
            data.totalLike?.toInt(),
            binding.ivLike2,
            binding.tvLikeNum2,
            false
        )
        helper.initEvent(canLike)
        helper.setUpdateHelper(updateHelper)
    }

    private fun reply(item: CommentList) {
        // An empty or "0" topId makes this comment the thread root. For example, topId "0" with
        // commentId "c9" replies under "c9", while topId "c2" keeps the reply under "c2".
        val topId =
            if (item.topId.isNullOrEmpty() || item.topId == "0") item.commentId else item.topId
        if (canComment) {
            BottomInputDialog.reply(
                this,
                item.contentId,
                item.content,
                contentType,
                topId,
                item.commentId,
                item.userId
            ) {
                // On success this shows a toast, records points for the content, and reloads so
                // the new reply appears.
                ToastUtils.showShort(R.string.txt_success_reply.toText())
                IntegralManager.addIntegralComment(this, item.contentId)
                viewModel.refresh()
            }
        } else {
            ToastUtils.showLong(R.string.txt_canot_comment.toText())
        }
    }

    /**
     * Nothing happens until the user confirms. The callback receives the item and the position,
     * which is -1 for the header.
     */
    override fun onBlack(view: View, item: CommentList?, position: Int) {
        DialogManager.showMessageDialog(
            context = this,
            msg = R.string.txt_block_user.toText(),
            onSureClick = BlockUserCallback(item, this, position),
        )
    }

    /**
     * Confirmation works as in onBlack, but the action is carried out by ShieldUserCallback.
     */
    override fun onShield(view: View, item: CommentList?, position: Int) {
        DialogManager.showMessageDialog(
            context = this,
            msg = R.string.txt_shield_user.toText(),
            onSureClick = ShieldUserCallback(item, this, position),
        )
    }

    /**
     * After confirmation, both commentId and topId go to the delete request, and
     * DeleteCommentCallback gets the position to act on the result.
     */
    override fun onDelete(view: View, item: CommentList?, position: Int) {
        DialogManager.showMessageDialog(this, R.string.txt_delete_conment.toText(), onSureClick = {
            DefaultApiRepository.getInstance().deleteComment(
                this,
                item?.commentId,
                item?.topId,
                DeleteCommentCallback(position, this)
            )
        })
    }

    /**
     * Opens the feedback screen with an empty block and ignores the item and position.
     */
    override fun onComplain(view: View, item: CommentList?, position: Int) {
        startCenterUserFeedBack {
        }
    }
}
