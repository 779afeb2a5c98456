/*
 * Builds a full-screen image preview. Builder collects either image URLs or one video cover, plus
 * an optional release callback. show opens a black full-screen dialog that holds the one image at
 * the given position. Tapping the image dismisses the dialog, and dismissal reports the video URL,
 * or the shown image URL when there is no video, together with the position.
 */
package com.welmenia.media.style.widget.viewer

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.model.ViewerPhoto
import com.welmenia.media.style.R

/**
 * The full-screen preview of a row's images or video cover: one image at a time, a tap closes it.
 */
class ViewerHelper private constructor(
    private val urls: List<String?>,
    private val videoUrl: String?,
    private val onRelease: ((String?, Int) -> Unit)?
) {

    fun show(activity: FragmentActivity, position: Int, view: View) {
        // A position outside the list gives a null URL, which is still passed to the loader.
        val url = urls.getOrNull(position)
        val image = ImageView(activity).apply {
            setBackgroundColor(Color.BLACK)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        imageLoaderOf().loadImage(image, url, R.mipmap.pic_placeholder_4_3, R.mipmap.pic_placeholder_4_3)
        Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            setContentView(image, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            image.setOnClickListener { dismiss() }
            // After videos(), position 0 reports the video URL rather than the cover.
            setOnDismissListener { onRelease?.invoke(videoUrl ?: url, position) }
        }.show()
    }

    fun show(activity: FragmentActivity, view: View) = show(activity, 0, view)

    class Builder {
        private var urls: List<String?> = emptyList()
        private var videoUrl: String? = null
        private var onRelease: ((String?, Int) -> Unit)? = null

        fun imageUrls(images: List<ViewerPhoto>) = apply { urls = images.map { it.photoUrl() } }

        fun plainImageUrls(images: List<String>) = apply { urls = images }

        // Replaces any earlier image list with the single cover, so the preview shows it at
        // position 0.
        fun videos(coverUrl: String?, videoUrl: String?) = apply {
            urls = listOf(coverUrl)
            this.videoUrl = videoUrl
        }

        fun onRelease(block: (url: String?, position: Int) -> Unit) = apply { onRelease = block }

        fun build() = ViewerHelper(urls, videoUrl, onRelease)
    }
}
