/*
 * Drives a paged comment list shown in a RecyclerView. bindView sets up the adapter, the
 * long-press mask, item clicks and a "like_done" event observer, and the adapter and mask helper
 * are created only there, so it must run before loading. refresh and loadMore share pageNum and
 * loadMoreFinished and funnel into loadData, which reports every outcome to the
 * OnBindCommentListener, so that listener should be set before the first load. Each request is
 * held in the composite disposable until release. Block, shield, delete and complain actions from
 * the mask come back through the ItemMaskClickListener overrides, and each of the first three is
 * confirmed by a dialog first.
 */
package com.welmenia.media.style.utils

import android.content.Context
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.activity
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.Configuration
import com.welmenia.media.provider.center.startCenterUserFeedBack
import com.welmenia.media.provider.style.startCommentDetail
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.base.generateData
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.model.EventBean
import com.welmenia.media.style.model.QueryCommentParamModel
import com.welmenia.media.style.ui.adapter.CommentAdapter
import com.welmenia.media.style.ui.dialog.BottomInputDialog
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.widget.ItemLongClickMaskHelper
import com.welmenia.media.utils.PagedCreator
import com.welmenia.media.utils.UserSaved
import com.welmenia.media.widget.decoration.MainItemDecoration
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * 评论页管理器
 */
class CommentManager(val context: Context, val window: Window? = null) :
    ItemLongClickMaskHelper.ItemMaskClickListener {

    private var contentId: String? = null
    private var commentId: String? = null
    private var maskHelper: ItemLongClickMaskHelper? = null
    /**
     * True only when both the flag passed to bindView and the global configuration allow
     * commenting.
     */
    internal var canComment = false
    private var contentType = 1
    private var adapter: CommentAdapter? = null

    private var listener: OnBindCommentListener? = null
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * Recomputed from every successful response, so refresh clears it only once page 1 arrives.
     */
    private var loadMoreFinished = false
    private var pageNum = 1

    /**
     * 绑定评论列表
     */
    fun bindView(
        recyclerView: RecyclerView,
        contentId: String,
        commentId: String?,
        canComment: Boolean,
        contentType: Int,
        commentStyle: Int = 1,
        canLike: Boolean = true
    ) {
        this.contentId = contentId
        this.commentId = commentId
        this.contentType = contentType
        // Combining both flags here means the adapter and showCommentDialog see the same effective
        // permission.
        this.canComment = canComment && Configuration.getInstance().globalCanComment()
        recyclerView.addItemDecoration(MainItemDecoration(SizeUtils.px2dp(0f)))
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        adapter = CommentAdapter(commentStyle, this.canComment, canLike, contentId, contentType, window)
        recyclerView.adapter = adapter
        maskHelper = ItemLongClickMaskHelper(recyclerView.context)
        maskHelper?.setMaskItemListener(this)
        adapter?.setOnItemLongClickListener { _, view, position ->
            val bean = adapter?.getItemOrNull(position)
            val data = adapter?.getItem(position)
            // Only items with statusId 2 get the mask, so pending or rejected comments cannot be
            // blocked, shielded, deleted or reported.
            if (data != null && data.statusId == 2) maskHelper?.show(
                view as FrameLayout,
                bean,
                position
            )
            // The returned value reports whether the long-press was consumed, which is true only
            // when the mask was shown.
            data != null && data.statusId == 2
        }
        adapter?.setOnItemClickListener { _, _, position ->
            val bean = adapter!!.getItemOrNull(position)
            // The mask is closed on any tap, even when the tapped row does not open the detail.
            maskHelper?.dismiss()
            // view types 1 and 3 open the comment detail
            when (adapter?.getItemViewType(position)) {
                1, 3 -> {
                    if (bean?.statusId == 2) {
                        startCommentDetail(commentDetailExtras(bean, this, canLike, contentType))
                    }
                }
            }
        }
        // The observer is tied to the activity lifecycle; when the context has no activity, like
        // updates are never received.
        context.activity?.also {
            LiveEventBus.get("like_done", EventBean::class.java).observe(it, Observer { event ->
                val index = adapter?.data?.indexOfFirst { item -> item.commentId == event.contentId } ?: -1
                if (index < 0) return@Observer
                adapter?.data?.get(index)?.apply {
                    isLiked = event.isLike
                    totalLike = event.likeCount
                }
                adapter?.notifyItemChanged(index)
            })
        }

    }

    fun refresh() {
        pageNum = 1
        loadData(pageNum)
    }

    fun loadMore() {
        // Once the last page is known, further calls are ignored until a refresh reloads page 1.
        if (!loadMoreFinished) {
            // The page number is advanced before the request and rolled back on error, so the next
            // load-more asks for a failed page again.
            loadData(++pageNum)
        }
    }

    fun release() {
        // A disposed CompositeDisposable also disposes anything added later, so loads after
        // release never deliver results.
        mCompositeDisposable.dispose()
    }

    fun scrollChanged() {
        maskHelper?.dismiss()
    }

    private fun loadData(pageNum: Int) {
        val param = QueryCommentParamModel(commentId, contentId, true)
        mCompositeDisposable.add(
            PagedCreator().apply {
                current(pageNum)
                model(param)
            }.let {
                generateData(DefaultApi.service.getCommentList(it)).subscribeBy(
                    { error ->
                        listener?.onCommentError(error)
                        // The parameter shadows the field. For example, if loadMore moves the
                        // field from 2 to 3 and page 3 fails, the field drops back to 2. A failure
                        // on page 1 instead turns load-more off.
                        if (pageNum == 1)
                            listener?.onCommentLoadMoreEnable(false)
                        else
                            this@CommentManager.pageNum = pageNum - 1
                        listener?.onCommentFinishRefresh()
                    },
                    loadDataComplete,
                    {
                        // With pages 3 and current 3, loading is finished. With pages 3 and
                        // current 2, more pages remain.
                        loadMoreFinished = it.pages <= it.current
                        listener?.onCommentLoadMoreEnable(!loadMoreFinished)
                        if (it.records.isNullOrEmpty()) {
                            // An empty page after the first one only ends the refresh, and the
                            // list already shown stays unchanged.
                            if (it.current == 1) listener?.onCommentEmpty()
                        } else {
                            // keep approved comments and the current user's own ones
                            val list = it.records?.filter { bean ->
                                bean.statusId == 2 || bean.userId == UserSaved.userId
                            }
                            listener?.onCommentContentView()
                            // Page 1 replaces the whole list, and any later page is appended.
                            if (it.current == 1) {
                                adapter?.setList(list)
                            } else {
                                adapter?.addData(list ?: emptyList())
                            }
                        }
                        // Called on both the empty and the non-empty path so the pull-to-refresh
                        // animation always stops.
                        listener?.onCommentFinishRefresh()
                    }
                )
            },
        )
    }

    /**
     * The comment input of the bottom bar, for the bound content.
     */
    fun showCommentDialog() {
        // Without a hosting activity the dialog cannot be shown, so the call silently does
        // nothing.
        val activity = context.activity ?: return
        if (!canComment) return toast(R.string.txt_canot_comment.toText())
        // The trailing lambda passes IntegralManager.addIntegralComment for this content to the
        // dialog.
        BottomInputDialog.commentStyleLight(activity, contentId, "", contentType) {
            IntegralManager.addIntegralComment(activity, contentId)
        }
    }

    fun setOnBindCommentListener(listener: OnBindCommentListener) {
        this.listener = listener
    }

    override fun onBlack(view: View, item: CommentList?, position: Int) {
        // blockUserAction builds the handler that runs only when the user confirms; it receives
        // this manager and the row position.
        DialogManager.showMessageDialog(context,
            toText(R.string.txt_block_user),
            onSureClick = blockUserAction(item, this@CommentManager, position)
        )
    }

    override fun onShield(view: View, item: CommentList?, position: Int) {
        // Like onBlack, the shield action runs only after the user confirms in the dialog.
        DialogManager.showMessageDialog(context,
            toText(R.string.txt_shield_user),
            onSureClick = shieldUserAction(item, this@CommentManager, position)
        )
    }

    override fun onDelete(view: View, item: CommentList?, position: Int) {
        DialogManager.showMessageDialog(
            context,
            toText(R.string.txt_delete_conment),
            onSureClick = {
                DefaultApiRepository.getInstance().deleteComment(
                    context,
                    item?.commentId,
                    item?.topId,
                    deleteCommentCallback(this@CommentManager, position)
                )
            }
        )
    }

    override fun onComplain(view: View, item: CommentList?, position: Int) {
        // Opens user feedback with an empty callback, and no dialog comes first.
        startCenterUserFeedBack {

        }
    }

    /**
     * Every callback is invoked from loadData. onCommentFinishRefresh fires after each request,
     * whether it fails or succeeds.
     */
    interface OnBindCommentListener {
        /**
         * 内容区域显示次方法
         */
        fun onCommentContentView()

        /**
         * 评论区为空处理
         */
        fun onCommentEmpty()

        /**
         * 评论区错误
         */
        fun onCommentError(throwable: Throwable)

        /**
         * 停止刷新动画，PTR模式
         */
        fun onCommentFinishRefresh()

        /**
         * 设置是否可加载更多
         */
        fun onCommentLoadMoreEnable(enable: Boolean)
    }
}
