/*
 * Toasts the message of a static layout paging error.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.extensions.toast

internal fun handleStaticLayoutPagedError(e: Throwable) {
    toast(e.message)
}
