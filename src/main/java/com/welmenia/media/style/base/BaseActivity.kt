package com.welmenia.media.style.base

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import com.welmenia.media.widget.toolbar.TitleBar
import io.github.inflationx.viewpump.ViewPumpContextWrapper

/**
 * The app's activities: the content view comes from the layout, and views inflate through
 * ViewPump so that the chosen font applies.
 */
open class BaseActivity(@LayoutRes contentLayoutId: Int) : AppCompatActivity(contentLayoutId) {

    /**
     * The wrap has to happen here, before any view inflates. Views inflated without it miss the
     * font.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    /**
     * Dark status-bar icons over the light title bar.
     */
    fun showTitleBarLightCompat(titleBar: View?) {
        // Only the status-bar icon appearance changes. The bar's colour stays as it is.
        WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = true
    }

    /**
     * Whether the screen follows the system's dark theme; none does here.
     */
    open fun onDarkMode(): Boolean = false

    /**
     * A transparent status bar over the page; [isDark] gives dark status-bar icons.
     */
    fun showTitleBarTransparentCompat(titleBar: View?, isDark: Boolean = false) {
        // With isDark false the icons are light, for pages with a dark top.
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = isDark
    }

    fun setTitleCompat(titleBar: TitleBar, title: String?) = titleBar.setTitleCompat(title)

    /**
     * The binding of the content view, bound on first use.
     */
    inline fun <reified VB : ViewBinding> viewBinding(): Lazy<VB> = lazy(LazyThreadSafetyMode.NONE) {
        // The layout's root is the first child of android.R.id.content. Reading this before the
        // content view is set fails.
        val root = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        // Calls the static bind(View) of VB by reflection. A VB without that method throws. NONE
        // skips locking, so first access must come from one thread.
        VB::class.java.getMethod("bind", View::class.java).invoke(null, root) as VB
    }
}
