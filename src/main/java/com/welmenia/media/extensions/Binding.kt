package com.welmenia.media.extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding as bindingProperty

fun <VB : ViewBinding> Fragment.viewBinding(bind: (View) -> VB): ViewBindingProperty<Fragment, VB> =
    bindingProperty(bind)
