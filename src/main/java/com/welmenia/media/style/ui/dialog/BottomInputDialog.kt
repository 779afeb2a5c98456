/*
 * Opens a bottom sheet with a text input and a send button, always through withLogin. The three
 * entry points differ in the hint, in the dark or light look, and in how the typed text becomes a
 * CommentParamModel. A comment carries just the content; a reply also carries topId and the
 * replied comment's id. On send, text that is empty after trimming only shows a toast. Otherwise
 * the repository posts it, and its callback closes the sheet, shows a confirming toast, posts true
 * on the comment_success bus and runs the caller's action last.
 */
package com.welmenia.media.style.ui.dialog

import android.graphics.Color
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.model.CommentParamModel
import com.welmenia.media.style.ui.popup.withLogin

/**
 * The input at the bottom of the screen that sends a comment on a content, or a reply in a
 * comment's thread. Signed-out users are asked to sign in instead.
 */
object BottomInputDialog {

    fun reply(
        activity: FragmentActivity?,
        contentId: String?,
        descText: String?,
        contentType: Int,
        topId: String?,
        commentId: String?,
        userId: String?,
        action: () -> Unit
    ) {
        // Without an activity the reply is dropped and nothing is shown.
        activity ?: return
        // descText fills the hint's format slot; a null becomes an empty string.
        show(activity, R.string.txt_reply_hint.toText().format(descText.orEmpty()), false, contentType, action) {
            CommentParamModel(contentId, it, topId, commentId, contentType)
        }
    }

    fun commentStyleDark(activity: FragmentActivity, contentId: String?, sourceName: String, contentType: Int, action: () -> Unit) =
        show(activity, R.string.txt_comment_hint.toText(), true, contentType, action) {
            CommentParamModel(contentId, it, contentType = contentType)
        }

    fun commentStyleLight(activity: FragmentActivity, contentId: String?, sourceName: String, contentType: Int, action: () -> Unit) =
        show(activity, R.string.txt_comment_hint.toText(), false, contentType, action) {
            CommentParamModel(contentId, it, contentType = contentType)
        }

    private fun show(
        activity: FragmentActivity,
        hint: String,
        dark: Boolean,
        contentType: Int,
        action: () -> Unit,
        model: (String) -> CommentParamModel
    ) = withLogin(activity) {
        val dialog = BottomSheetDialog(activity)
        val view = activity.layoutInflater(R.layout.dialog_bottom_input)
        val input = view.requireViewById<EditText>(R.id.et_input)
        input.hint = hint
        // Only the dark style changes colours; the light style keeps the layout's own.
        if (dark) {
            view.setBackgroundColor(Color.BLACK)
            input.setTextColor(Color.WHITE)
        }
        view.requireViewById<TextView>(R.id.tv_send).throttleClick {
            val text = input.text.toString().trim()
            if (text.isEmpty()) {
                toast(R.string.txt_comment_empty.toText())
                return@throttleClick
            }
            DefaultApiRepository.getInstance().addCommentOrReply(activity, model(text), contentType) {
                dialog.dismiss()
                toast(R.string.txt_comment_success.toText())
                // Listeners of comment_success learn of the new comment before the caller's action
                // runs.
                LiveEventBus.get("comment_success", Boolean::class.java).post(true)
                action()
            }
        }
        dialog.setContentView(view)
        dialog.show()
    }
}
