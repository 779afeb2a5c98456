package com.welmenia.media.widget.toolbar

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import com.welmenia.media.R
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.throttleClick

/**
 * A page's title bar: a back button that closes the page, and the title.
 */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val titleView = TextView(context).apply {
        textSize = 17f
        setTextColor(0xFF1A1A1A.toInt())
    }

    init {
        minimumHeight = 44f.dp2px().toInt()
        addView(AppCompatImageView(context).apply {
            setImageResource(R.mipmap.icon_com_return_back_24)
            contentDescription = context.getString(R.string.title_bar_back)
            throttleClick { (context as? Activity)?.onBackPressed() }
        }, LayoutParams(44f.dp2px().toInt(), 44f.dp2px().toInt(), Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setTitleCompat(title: String?) {
        titleView.text = title
    }

    fun setTitleCompat(@StringRes title: Int) {
        titleView.setText(title)
    }
}
