package com.welmenia.media.model

/**
 * A photo that the image viewer can show.
 */
interface ViewerPhoto {
    /**
     * The address the viewer loads the photo from; never null.
     */
    fun photoUrl(): String
}
