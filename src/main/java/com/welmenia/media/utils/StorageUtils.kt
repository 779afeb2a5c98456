/*
 * Builds path strings for named subfolders of the app's cache directory. It only returns the paths
 * and does not create the folders.
 */
package com.welmenia.media.utils

import com.welmenia.media.extensions.applicationContext
import java.io.File

/**
 * The app's cache folders.
 */
object StorageUtils {

    fun getDataImageCachePath(): String = File(applicationContext().cacheDir, "image").path

    /** Glide's disk cache. */
    fun getDataImageManagerDiskCachePath(): String =
        File(applicationContext().cacheDir, "image_manager_disk_cache").path

    fun getPrivateCachePath(): String = File(applicationContext().cacheDir, "private").path
}
