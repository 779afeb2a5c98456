/*
 * Serializes a map to JSON with Gson and wraps it as a UTF-8 JSON request body.
 */
package com.welmenia.media.network.body

import com.blankj.utilcode.util.GsonUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun toJsonBody(map: Map<String, Any?>): RequestBody =
    GsonUtils.toJson(map).toRequestBody("application/json; charset=utf-8".toMediaType())
