package com.welmenia.media.style.extensions

import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The shared parser reads server times in the device's default time zone.
 */
private val SERVER_TIME = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

/**
 * A server time ("yyyy-MM-dd HH:mm:ss") as the rows show it: just now, minutes or hours ago
 * within a day, else the date. Text that is not a time is shown as it is.
 */
fun String?.formatTime(): String {
    if (this.isNullOrEmpty()) return ""
    // Text that does not parse is returned unchanged instead of failing.
    val time = runCatching { SERVER_TIME.parse(this) }.getOrNull() ?: return this
    // A time in the future gives a negative count, and so "just now". 150 minutes ago gives the
    // hours text with 2.
    val minutes = (System.currentTimeMillis() - time.time) / 60_000
    return when {
        minutes < 1 -> R.string.txt_just_now.toText()
        minutes < 60 -> R.string.txt_minutes_ago.toText().format(minutes)
        minutes < 24 * 60 -> R.string.txt_hours_ago.toText().format(minutes / 60)
        else -> SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(time.time))
    }
}

/**
 * The handling state of a report or an apply: 0 waiting, 1 being handled, 2 handled, 3 rejected.
 * With [showGroup] a handled item names the unit that handled it.
 */
fun TextView.handleStatusColor(showGroup: Boolean, status: Int?, groupName: String?) {
    // Any other status, null included, clears the text and leaves the colour as it was.
    val (textId, colorId) = when (status) {
        0 -> R.string.str_apply_state_review to R.color.color_52aef8
        1 -> R.string.str_apply_state_processing to R.color.color_49c995
        2 -> R.string.str_apply_state_processed to R.color.color_f8b82e
        3 -> R.string.str_apply_state_reject to R.color.color_5980f5
        else -> {
            text = ""
            return
        }
    }
    // With showGroup, status 2 and group "X", the text is "X " followed by the handled text.
    text = if (showGroup && status == 2 && !groupName.isNullOrEmpty()) "$groupName ${textId.toText()}" else textId.toText()
    setTextColor(colorId.toColorInt())
}

/**
 * Both forms compile to the same Java signature (TextView, boolean, Integer, String), so this one
 * needs its own JVM name.
 */
@JvmName("handleStatusColorOf")
fun handleStatusColor(tv: TextView, showGroup: Boolean, status: Int?, groupName: String?) = tv.handleStatusColor(showGroup, status, groupName)

/**
 * Status 3 (rejected) hides an item from everyone but its owner. A null status counts as not
 * rejected.
 */
fun canSeeDetailOrOperate(showStatus: Int?, isMine: Boolean): Boolean = isMine || showStatus != 3

/**
 * The extension and the plain function would both be (Integer, boolean) on the JVM.
 */
@JvmName("canSeeDetailOrOperateOf")
fun Int?.canSeeDetailOrOperate(isMine: Boolean): Boolean = canSeeDetailOrOperate(this, isMine)

/**
 * Only items being handled or already handled can be thumbed up.
 */
fun myApplyCanThumbUp(showStatus: Int?): Boolean = showStatus == 1 || showStatus == 2

fun RecyclerView.addItemSpaceDivider() = addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

/** Auto-play of a list's videos: the stand-in player plays nothing, so there is nothing to start. */
fun RecyclerView.autoPlay(isForever: Boolean = false, isAutoPlay: Boolean = false) = Unit
