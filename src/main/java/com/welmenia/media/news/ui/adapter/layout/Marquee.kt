/*
 * Builds the lines of the banner-driven marquees. All three adapters share marqueeLine, so every
 * line is a one-line TextView filling its page, and they differ only in the text bound: a dotted
 * title, a plain title or an apply title.
 */
package com.welmenia.media.news.ui.adapter.layout

import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.style.R
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.model.MarqueeModel
import com.youth.banner.adapter.BannerAdapter

/**
 * Holds the TextView that is itself the whole item view.
 */
class MarqueeHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

/** One line of a marquee: a title on one line, ellipsized. */
private fun marqueeLine(parent: ViewGroup) = MarqueeHolder(TextView(parent.context).apply {
    /**
     * Fills the banner page both ways, so the vertically centred text sits in the middle of each
     * page.
     */
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    gravity = Gravity.CENTER_VERTICAL
    /**
     * One line with an end ellipsis keeps a long title from growing the page; size 14 is in sp.
     */
    maxLines = 1
    ellipsize = TextUtils.TruncateAt.END
    textSize = 14f
    /**
     * The colour resource id goes through toColorInt, since setTextColor takes a colour value.
     */
    setTextColor(R.color.app_main_text_color_90.toColorInt())
})

/** The marquee of titles without the column icon (style "2"): each line marked with a dot. */
class MarqueeAdapter(data: List<DataListModel>) : BannerAdapter<DataListModel, MarqueeHolder>(data) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int) = marqueeLine(parent)

    override fun onBindView(holder: MarqueeHolder, data: DataListModel, position: Int, size: Int) {
        // A null title gives a line holding only the dot.
        holder.textView.text = "• ${data.title ?: ""}"
    }
}

/** The marquee of titles beside the column icon. */
class MarqueeTextOnlyAdapter(data: List<DataListModel>) : BannerAdapter<DataListModel, MarqueeHolder>(data) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int) = marqueeLine(parent)

    override fun onBindView(holder: MarqueeHolder, data: DataListModel, position: Int, size: Int) {
        // A null title leaves the line blank.
        holder.textView.text = data.title
    }
}

/** The marquee of handled applies. */
class MarqueeApplyAdapter(data: List<MarqueeModel>) : BannerAdapter<MarqueeModel, MarqueeHolder>(data) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int) = marqueeLine(parent)

    override fun onBindView(holder: MarqueeHolder, data: MarqueeModel, position: Int, size: Int) {
        // Shows each handled apply's title with no marker.
        holder.textView.text = data.title
    }
}
