package com.welmenia.media.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * The app's fragments: the view comes from the layout and init() runs once it is created.
 */
abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    abstract fun init()

    /**
     * init runs after super, and again each time the view is recreated, not once per fragment
     * instance.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * A transparent status bar over the page; [isDark] gives dark status-bar icons.
     */
    fun showTitleBarTransparentCompat(titleBar: View?, isDark: Boolean = false) {
        // requireActivity throws when the fragment is not attached, so this must be called while
        // it is.
        val window = requireActivity().window
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = isDark
    }

    /**
     * Whether the fragment handled the back press.
     */
    open fun onBackClick(): Boolean = false

    /**
     * The binding of the fragment's view, bound on first use.
     */
    inline fun <reified VB : ViewBinding> viewBinding(): Lazy<VB> = lazy(LazyThreadSafetyMode.NONE) {
        // Calls the binding class's static bind(View) by reflection. requireView throws before the
        // view exists, so the binding must not be read before onViewCreated.
        VB::class.java.getMethod("bind", View::class.java).invoke(null, requireView()) as VB
    }
}

/**
 * A fragment whose content loads when it is first shown: lazyInit() runs on its first resume.
 */
abstract class BaseLazyFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId) {
    private var loaded = false

    abstract fun lazyInit()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reset before super runs init, so a recreated view loads again on its next resume.
        loaded = false
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume after a view is created loads; later resumes keep the content as
        // it is.
        if (!loaded) {
            loaded = true
            lazyInit()
        }
    }
}

/**
 * A lazily loaded list page; a second tap on its tab returns it to the top.
 */
abstract class BaseListControllerFragment(@LayoutRes layoutId: Int) : BaseLazyFragment(layoutId) {
    open fun onReturnTop() {}
}
