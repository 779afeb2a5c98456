/*
 * Builds a frame at least 44dp high with three children: a back arrow at the start, a centred
 * title and an end icon that stays gone until setOnRightListener makes it visible. The back arrow
 * forwards to the hosting Activity's back handling. It does nothing when the context is not an
 * Activity. Both icons take their taps through throttleClick.
 */
package com.welmenia.media.widget.toolbar

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import com.welmenia.media.R
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.throttleClick

/**
 * A page's title bar: a back button that closes the page, the title, and a "more" button shown
 * once a page gives it a listener.
 */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val titleView = TextView(context).apply {
        textSize = 17f
        setTextColor(0xFF1A1A1A.toInt())
    }

    /**
     * Kotlin runs initializers in declaration order: titleView, then this block, then rightView
     * below. So the back arrow and title are added first and the end icon is the last child. This
     * block also needs titleView to exist already.
     */
    init {
        minimumHeight = 44f.dp2px().toInt()
        addView(AppCompatImageView(context).apply {
            setImageResource(R.mipmap.icon_com_return_back_24)
            contentDescription = context.getString(R.string.title_bar_back)
            throttleClick { (context as? Activity)?.onBackPressed() }
        }, LayoutParams(44f.dp2px().toInt(), 44f.dp2px().toInt(), Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    private val rightView = AppCompatImageView(context).apply {
        setImageResource(R.mipmap.icon_detail_more)
        setPadding(10f.dp2px().toInt(), 10f.dp2px().toInt(), 10f.dp2px().toInt(), 10f.dp2px().toInt())
        visibility = GONE
        addView(this, LayoutParams(44f.dp2px().toInt(), 44f.dp2px().toInt(), Gravity.END or Gravity.CENTER_VERTICAL))
    }

    fun setOnRightListener(listener: (View) -> Unit) {
        rightView.visibility = VISIBLE
        rightView.throttleClick(listener)
    }

    fun setTitleCompat(title: String?) {
        titleView.text = title
    }

    fun setTitleCompat(@StringRes title: Int) {
        titleView.setText(title)
    }
}
