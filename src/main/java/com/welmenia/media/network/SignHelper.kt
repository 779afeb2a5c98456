package com.welmenia.media.network

import com.blankj.utilcode.util.EncryptUtils

/**
 * Example: path "/v.mp4" and time "100" hash the string "/v.mp4100".
 */
object SignHelper {
    /**
     * The signature of a resource path at a time (epoch seconds): the MD5 of both, in lower case.
     */
    fun handleUrlSign(path: String, time: String): String =
        EncryptUtils.encryptMD5ToString(path + time).lowercase()
}
