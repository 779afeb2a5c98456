package com.welmenia.media.utils

import com.blankj.utilcode.util.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Callers suspend until the check on the IO dispatcher returns.
 */
object NetworkTools {
    /**
     * Whether the device has a connected network, checked off the main thread.
     */
    suspend fun isAvailableAsync(): Boolean = withContext(Dispatchers.IO) { NetworkUtils.isConnected() }
}
