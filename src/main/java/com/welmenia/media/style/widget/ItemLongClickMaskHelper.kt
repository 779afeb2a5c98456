/*
 * Inflates a full-size mask into a row's FrameLayout and routes its buttons to one listener. show
 * dismisses any earlier mask first, so a helper holds at most one. Each of the four buttons
 * dismisses the mask before calling the listener.
 */
package com.welmenia.media.style.widget

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.style.R
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.utils.UserSaved

/**
 * The actions of a long-pressed comment, laid over its row: block, shield and complain on another
 * user's comment, delete on one's own.
 */
class ItemLongClickMaskHelper(private val context: Context) {

    private var listener: ItemMaskClickListener? = null
    private var mask: View? = null

    fun setMaskItemListener(listener: ItemMaskClickListener) {
        this.listener = listener
    }

    fun show(anchor: FrameLayout, item: CommentList?, position: Int) {
        dismiss()
        val view = context.layoutInflater(R.layout.item_long_click_mask, anchor)
        // A comment counts as one's own only when it has a writer id equal to the signed-in user's
        // id. A null writer id counts as another user's.
        val own = item?.userId != null && item.userId == UserSaved.userId
        view.requireViewById<View>(R.id.tv_delete).visibility = if (own) View.VISIBLE else View.GONE
        listOf(R.id.tv_black, R.id.tv_shield, R.id.tv_complain).forEach {
            view.requireViewById<View>(it).visibility = if (own) View.GONE else View.VISIBLE
        }
        // A tap on the mask outside the buttons closes it without any action.
        view.setOnClickListener { dismiss() }
        view.requireViewById<View>(R.id.tv_black).setOnClickListener { dismiss(); listener?.onBlack(it, item, position) }
        view.requireViewById<View>(R.id.tv_shield).setOnClickListener { dismiss(); listener?.onShield(it, item, position) }
        view.requireViewById<View>(R.id.tv_delete).setOnClickListener { dismiss(); listener?.onDelete(it, item, position) }
        view.requireViewById<View>(R.id.tv_complain).setOnClickListener { dismiss(); listener?.onComplain(it, item, position) }
        anchor.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        mask = view
    }

    fun dismiss() {
        // Removes the mask through its current parent, not through the anchor given to show. Does
        // nothing when no mask is shown.
        mask?.let { (it.parent as? FrameLayout)?.removeView(it) }
        mask = null
    }

    interface ItemMaskClickListener {
        fun onBlack(view: View, item: CommentList?, position: Int)

        fun onShield(view: View, item: CommentList?, position: Int)

        fun onDelete(view: View, item: CommentList?, position: Int)

        fun onComplain(view: View, item: CommentList?, position: Int)
    }
}
