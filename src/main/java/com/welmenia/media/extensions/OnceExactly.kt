package com.welmenia.media.extensions

import com.welmenia.media.persistence.MMKVAppSettings
import java.util.concurrent.TimeUnit

/**
 * Runs block at most once per amount of unit for the tag; the time of the last run is kept across
 * starts.
 */
fun OnceExactly(tag: String, unit: TimeUnit, amount: Long, block: () -> Unit) {
    val now = System.currentTimeMillis()
    val last = MMKVAppSettings.mmkv.decodeLong(tag)
    if (last != 0L && now - last < unit.toMillis(amount)) return
    MMKVAppSettings.mmkv.encode(tag, now)
    block()
}
