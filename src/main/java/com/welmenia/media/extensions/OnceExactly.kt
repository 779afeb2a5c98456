package com.welmenia.media.extensions

import com.tencent.mmkv.MMKV
import java.util.concurrent.TimeUnit

/**
 * Runs block at most once per amount of unit for the tag; the time of the last run is kept across
 * starts.
 */
fun OnceExactly(tag: String, unit: TimeUnit, amount: Long, block: () -> Unit) {
    val store = MMKV.mmkvWithID("once_exactly.mmkv")
    val now = System.currentTimeMillis()
    val last = store.decodeLong(tag)
    // A stored 0 means never run. The time is saved before block runs, so a block that fails still
    // counts.
    if (last != 0L && now - last < unit.toMillis(amount)) return
    store.encode(tag, now)
    block()
}
