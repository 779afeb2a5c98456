package com.welmenia.media.utils

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils

object FileSizeUtils {

    /**
     * The size of the folders together, e.g. "0B", "12.50KB".
     */
    fun getMultipleDirSize(vararg paths: String): String {
        // Negative lengths, as for a missing path, count as zero.
        val size = paths.sumOf { maxOf(0L, FileUtils.getLength(it)) }
        // Below 1024 shows whole bytes; from there on two decimals, e.g. 12800 gives "12.50KB".
        return if (size < 1024) "${size}B" else ConvertUtils.byte2FitMemorySize(size, 2)
    }
}
