/*
 * Two ways to get a view binding: fragments use the viewbindingdelegate library's property, and
 * activities bind lazily to the first child of the content frame.
 */
package com.welmenia.media.extensions

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding as bindingProperty

/**
 * A thin wrapper over the library's fragment delegate.
 */
fun <VB : ViewBinding> Fragment.viewBinding(bind: (View) -> VB): ViewBindingProperty<Fragment, VB> =
    bindingProperty(bind)

/**
 * The binding of an activity's content view, bound on first use.
 */
fun <VB : ViewBinding> Activity.viewBinding(bind: (View) -> VB): Lazy<VB> = lazy(LazyThreadSafetyMode.NONE) {
    // The content frame's first child is the root that setContentView added, so read the binding
    // only after that call.
    bind(requireViewById<ViewGroup>(android.R.id.content).getChildAt(0))
}
