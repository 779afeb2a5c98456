/*
 * Builds the bottom navigation from columns. Each column becomes a centred 14 sp text view whose
 * colour state list switches between the skin's primary colour when selected and a fixed normal
 * colour otherwise.
 */
package com.welmenia.media.main.ui.tab

import android.content.res.ColorStateList
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.main.R
import com.welmenia.media.navigation.NavigationController
import com.welmenia.media.navigation.PageNavigationView
import com.welmenia.media.style.model.BottomTabModel
import com.welmenia.media.theme.SkinTheme

/**
 * One tab item per column, titled by the column; the selected one takes the skin's colour.
 */
fun PageNavigationView.customBuild(activity: FragmentActivity, columns: List<BottomTabModel>): NavigationController? {
    // With no columns there is nothing to build, and the caller gets null instead of a controller.
    if (columns.isEmpty()) return null
    // Android takes the first state set that matches, so selected must come before the empty
    // catch-all.
    val colors = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
        intArrayOf(SkinTheme.colorPrimary(), R.color.main_tab_normal.toColorInt())
    )
    return build(columns.map { column ->
        AppCompatTextView(activity).apply {
            text = column.title
            gravity = Gravity.CENTER
            // The textSize setter takes sp units.
            textSize = 14f
            setTextColor(colors)
        }
    })
}
