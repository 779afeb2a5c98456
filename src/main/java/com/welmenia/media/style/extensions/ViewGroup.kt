/*
 * Extension functions that color an expandable text view's links with the skin's primary color and
 * open media in a full-screen viewer built with ViewerHelper.Builder. Link taps go to
 * startX5Container, and grid, video and image previews each build a new viewer and show it from
 * the given activity. For video, the inline player is paused before the viewer opens and resumed
 * when the viewer releases the same URL.
 */
package com.welmenia.media.style.extensions

import android.view.View
import android.widget.ImageView
import com.welmenia.media.extensions.getActivity
import androidx.fragment.app.FragmentActivity
import com.welmenia.media.expandabletextview.SpannableTextView
import com.welmenia.media.expandabletextview.model.LinkType
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.model.ViewerPhoto
import com.welmenia.media.ninegridview.NineGridView
import com.welmenia.media.style.common.startX5Container
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer
import com.welmenia.media.style.widget.viewer.ViewerHelper
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.PathUtils.absolutePath

/**
 * Each color is read from SkinTheme.colorPrimary() when this runs, so the text view keeps those
 * values until this is called again.
 */
fun SpannableTextView.spannableViewColor() {
    setExpandTextColor(SkinTheme.colorPrimary())
    setContractTextColor(SkinTheme.colorPrimary())
    //自己添加的链接文本色值
    setSelfTextColor(SkinTheme.colorPrimary())
    setExpandableLinkTextColor(SkinTheme.colorPrimary())
}

/**
 * Only LINK_TYPE clicks do anything: the clicked text is passed to startX5Container as the
 * address, and selfContent and other link types are ignored.
 */
fun SpannableTextView.spannableViewClicked() {
    //点击事件监听器
    setLinkClickListener { type: LinkType?, clickableText: String?, selfContent: String? ->
        if (type === LinkType.LINK_TYPE) {
            //链接文本点击
            startX5Container(clickableText)
        }
    }
}

fun NineGridView.previewModel(
    activity: FragmentActivity?,
    images: List<ViewerPhoto>?
) {
    // With a null activity or list no listener is set, so any listener set earlier stays on the
    // grid.
    if (activity != null && images != null) {
        setOnImageClickListener(object : NineGridView.OnImageClickListener {
            override fun onImageClick(position: Int, view: View) {
                // position is the tapped cell's index, so the viewer opens at that image; for
                // example, tapping the third cell passes 2.
                ViewerHelper.Builder().imageUrls(images)
                    .build()
                    .show(activity, position, view)
            }

        })
    }
}

/**
 * Same as previewModel but for plain string URLs, routed through plainImageUrls.
 */
fun NineGridView.preview(
    activity: FragmentActivity?,
    images: List<String>?
) {
    if (activity != null && images != null) {
        setOnImageClickListener(object : NineGridView.OnImageClickListener {
            override fun onImageClick(position: Int, view: View) {
                ViewerHelper.Builder().plainImageUrls(images)
                    .build()
                    .show(activity, position, view)
            }

        })
    }
}

fun EmptyVideoPlayer.previewVideo(
    activity: FragmentActivity,
    coverUrl: String?,
    videoUrl: String?
) {
    val videoPlayer = this
    // A null or empty videoUrl leaves the surface with no click handler at all.
    if (!videoUrl.isNullOrEmpty()) {
        // If surfaceContainer is null, the safe call skips this and no tap handler is attached.
        videoPlayer.surfaceContainer?.throttleClick {
            // post runs the pause and viewer opening later on the view's message queue, not inside
            // the click callback.
            post {
                onVideoPause()
                //预览释放时，若为同一视频则恢复播放
                val helper =  ViewerHelper.Builder()
                    .videos(coverUrl, videoUrl)
                    .onRelease { url, position ->
                        if (videoUrl.absolutePath() == url) {
                            // The released url is compared with videoUrl.absolutePath(), so
                            // playback resumes only if the viewer reports the URL in that same
                            // form.
                            onVideoResume()
                        }
                    }
                    .build()
                helper.show(activity,videoPlayer)
            }
        }
    }
}

/**
 * A tap on the image opens it full screen.
 */
fun ImageView.previewImage(url: String?) {
    // If the context yields no activity, nothing is shown.
    val activity = context.getActivity() ?: return
    // This shows the viewer at once rather than setting a listener, and a null url becomes an
    // empty string, so the viewer always gets a one-element list.
    ViewerHelper.Builder().plainImageUrls(listOf(url ?: "")).build().show(activity, this)
}
