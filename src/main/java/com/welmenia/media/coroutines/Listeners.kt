package com.welmenia.media.coroutines

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.welmenia.media.extensions.getActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A click listener whose handler runs as a coroutine in its activity's lifecycle scope.
 */
fun View.onClick(handler: suspend CoroutineScope.(View?) -> Unit) {
    // With no activity behind the context, the click is dropped. The coroutine is cancelled when
    // the activity's lifecycle ends.
    setOnClickListener { v -> context.getActivity()?.lifecycleScope?.launch { handler(v) } }
}

/**
 * A long-click listener whose handler runs as a coroutine in its activity's lifecycle scope; the long
 * click counts as handled.
 */
fun View.onLongClick(handler: suspend CoroutineScope.(View?) -> Unit) {
    setOnLongClickListener { v ->
        context.getActivity()?.lifecycleScope?.launch { handler(v) }
        // Reported as handled even when no activity was found and nothing ran.
        true
    }
}
