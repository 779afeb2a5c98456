/*
 * A server update offer; version just returns versionName, and every field may be null.
 */
package com.welmenia.media.style.model

data class UpgradeModel(
    val versionCode: Int? = null,
    val versionName: String? = null,
    val content: String? = null,
    val downloadUrl: String? = null,
    val isAndroidToUpdate: Boolean? = null,
    val isForce: Boolean? = null
) {
    val version: String? get() = versionName
}
