package com.welmenia.media.utils.download.dir

import com.welmenia.media.extensions.applicationContext
import java.io.File

/**
 * Where a download is kept.
 */
interface DownloadDir {
    val dir: File
}

/**
 * The app's private fonts folder.
 */
object PrivateFontsFileDir : DownloadDir {
    /**
     * A new File on each read. The folder is created by download through mkdirs, not here.
     */
    override val dir: File
        get() = File(applicationContext().filesDir, "fonts")
}
