package com.welmenia.media.style.widget.titlebar

import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.annotation.IntDef
import com.welmenia.media.style.R
import com.welmenia.media.style.model.TopNavigationModel

/**
 * What the title bar shows beside the search box: 1 the weather, 2 the newspaper, 3 publish,
 * 4 scan, 5 the language toggle. Any other value shows nothing there.
 */
@IntDef(1, 2, 3, 4, 5)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
annotation class CustomStyle

/**
 * Handlers the title bar calls. Each stays null until its on function is set, and the matching
 * click then does nothing.
 */
class TitleBarDsl {
    internal var search: ((hotWord: String?) -> Unit)? = null
    internal var account: (() -> Unit)? = null
    internal var newsPaper: (() -> Unit)? = null
    internal var location: (() -> Unit)? = null
    internal var weather: (() -> Unit)? = null
    /**
     * Called with the menu entry's type and the entry itself.
     */
    internal var publish: ((type: Int, item: Any?) -> Unit)? = null
    internal var scan: (() -> Unit)? = null
    internal var languageChange: (() -> Unit)? = null

    fun onSearch(block: (hotWord: String?) -> Unit) {
        search = block
    }

    fun onAccount(block: () -> Unit) {
        account = block
    }

    fun onNewsPaper(block: () -> Unit) {
        newsPaper = block
    }

    fun onLocation(block: () -> Unit) {
        location = block
    }

    fun onWeather(block: () -> Unit) {
        weather = block
    }

    fun onPublish(block: (type: Int, item: Any?) -> Unit) {
        publish = block
    }

    fun onScan(block: () -> Unit) {
        scan = block
    }

    fun onLanguageChange(block: () -> Unit) {
        languageChange = block
    }
}

/**
 * Searches for the hot word the flipper shows, as it shows it, or with no word when the flipper
 * is hidden.
 */
fun searchClick(viewFlipper: ViewFlipper?, dsl: TitleBarDsl): () -> Unit = {
    val hotWord = viewFlipper
        ?.takeIf { it.visibility == View.VISIBLE }
        ?.currentView
        ?.findViewById<TextView>(R.id.textView)
        ?.text
        ?.toString()
    dsl.search?.invoke(hotWord)
}

/**
 * Each click function reads dsl when clicked, not when built, so a handler set after wiring still
 * runs.
 */
fun mineClick(dsl: TitleBarDsl): () -> Unit = { dsl.account?.invoke() }

fun logoRootClick(dsl: TitleBarDsl): () -> Unit = { dsl.location?.invoke() }

fun weatherRootClick(dsl: TitleBarDsl): () -> Unit = { dsl.weather?.invoke() }

fun newspaperClick(dsl: TitleBarDsl): () -> Unit = { dsl.newsPaper?.invoke() }

/**
 * Publishes with the first entry of the publish menu; nothing happens without one.
 */
fun publishClick(dsl: TitleBarDsl, entity: TopNavigationModel?): () -> Unit = {
    entity?.publishMenuList?.firstOrNull()?.let { dsl.publish?.invoke(it.type, it) }
}

fun scanClick(dsl: TitleBarDsl): () -> Unit = { dsl.scan?.invoke() }

fun toggleClick(dsl: TitleBarDsl): () -> Unit = { dsl.languageChange?.invoke() }
