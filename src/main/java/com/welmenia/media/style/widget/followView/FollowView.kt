/*
 * A centred 13sp text button whose text and colour follow one flag. Only setFollowState changes
 * that flag, and the view starts unfollowed.
 */
package com.welmenia.media.style.widget.followView

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.theme.SkinTheme

/**
 * The follow button: "follow" in the theme colour, or "followed" in grey.
 */
class FollowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    var isFollow = false
        private set

    init {
        gravity = Gravity.CENTER
        textSize = 13f
        setFollowState(false)
    }

    fun setFollowState(follow: Boolean) {
        isFollow = follow
        text = (if (follow) R.string.txt_followed else R.string.txt_follow).toText()
        // Unfollowed reads the skin's primary colour at call time, so a later theme change shows
        // only after the next call.
        setTextColor(if (follow) R.color.main_tab_normal.toColorInt() else SkinTheme.colorPrimary())
    }
}
