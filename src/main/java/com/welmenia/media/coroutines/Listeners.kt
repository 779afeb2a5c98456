package com.welmenia.media.coroutines

import android.view.View

fun View.onLongClick(handler: (v: View?) -> Unit) = setOnLongClickListener {
    handler(it)
    true
}
