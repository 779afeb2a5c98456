/*
 * Shortcuts that resolve strings, colours and drawables, show toasts, log and open URLs, mostly
 * through the application context that Utils.getApp() returns. Resource helpers come in pairs: an
 * Int extension does the work, and a @JvmName top-level function delegates to it for Java callers.
 * The colour, URL and density helpers wrap plain framework calls, and browse returns false instead
 * of throwing when no app handles the link.
 */
package com.welmenia.media.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils

/**
 * The resource and toast helpers below reach Android through this one app-wide context.
 */
fun applicationContext(): Context = Utils.getApp()

/**
 * Returns at most n leading items, so a list shorter than n comes back whole; a negative n throws.
 */
fun <T> takeCompat(list: List<T>, n: Int): List<T> = list.take(n)

fun toast(msg: CharSequence?) {
    // Null or empty text shows nothing rather than an empty toast.
    if (!msg.isNullOrEmpty()) Toast.makeText(applicationContext(), msg, Toast.LENGTH_SHORT).show()
}

/**
 * Toasts the text of the string resource id this Int holds.
 */
fun Int.toast() = toast(toText())

fun longToast(msg: CharSequence?) {
    if (!msg.isNullOrEmpty()) Toast.makeText(applicationContext(), msg, Toast.LENGTH_LONG).show()
}

fun String?.error() {
    // A null receiver still logs, as the text "null".
    Log.e("media", this ?: "null")
}

/**
 * Resolves a colour resource id to an ARGB int; an unknown id throws Resources.NotFoundException.
 */
fun Int.toColorInt(): Int = ContextCompat.getColor(applicationContext(), this)

@JvmName("colorOf")
fun toColorInt(@ColorRes id: Int): Int = id.toColorInt()

/**
 * The colour with its alpha set to [alpha] (0..1).
 */
fun Int.applyAlpha(alpha: Float): Int = ColorUtils.setAlphaComponent(this, (alpha * 255).toInt())

fun Int.toDrawable(): Drawable? = ContextCompat.getDrawable(applicationContext(), this)

/**
 * Throws NullPointerException wherever toDrawable gives null.
 */
fun Int.toDrawableNotNull(): Drawable = toDrawable()!!

@JvmName("drawableOf")
fun toDrawable(@DrawableRes id: Int): Drawable? = id.toDrawable()

/**
 * "#RRGGBB" or "#AARRGGBB" to a colour; null when the string is not a colour.
 */
fun String?.toStringColorInt(): Int? = runCatching { Color.parseColor(this) }.getOrNull()

/**
 * Encodes what a URL can't hold as it is (spaces, Chinese text), keeping its reserved characters.
 */
fun String.urlEncode(): String = Uri.encode(this, ":/?#[]@!$&'()*+,;=%")

/**
 * Uses the system display density and does not round, so 44f on a density-3 screen gives 132f.
 */
fun Float.dp2px(): Float = this * Resources.getSystem().displayMetrics.density

/**
 * Opens a web page; false when no app can show it.
 */
fun Context.browse(url: String, newTask: Boolean = false): Boolean = try {
    // ACTION_VIEW lets any app registered for the URI's scheme handle it.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // A caller that is not an activity, such as the application context, must ask for a new task,
    // or startActivity throws.
    if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
    true
} catch (e: ActivityNotFoundException) {
    // Only a missing handler is caught; any other failure from startActivity propagates.
    false
}

fun Int.toColorDrawable(): Drawable = ColorDrawable(toColorInt())

fun Int.toText(): String = applicationContext().getString(this)

@JvmName("textOf")
fun toText(@StringRes id: Int): String = id.toText()

/**
 * Walks the wrapper chain through getActivity, and is null when no FragmentActivity is wrapped.
 */
val Context.activity: FragmentActivity?
    get() = getActivity()
