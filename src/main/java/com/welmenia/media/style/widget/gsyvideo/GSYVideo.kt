/*
 * Builds preset GSYVideoOptionBuilder objects for four player styles. Each one gets a cover
 * ImageView made by thumb and loaded through the app's image loader. Each init function makes a
 * new builder, applies its fixed defaults and then runs the caller's block last. The styles differ
 * in touch gestures, looping, fullscreen lock, caching while playing, the Wi-Fi tip and the
 * cover's scale type.
 */
package com.welmenia.media.style.widget.gsyvideo

import android.content.Context
import android.widget.ImageView
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.style.R
import com.welmenia.media.utils.PathUtils.absolutePath
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

object GSYVideo {

    fun isAutoBackgroundPlay(): Boolean {
        return MMKVAppSettings.isAutoBackgroundPlay
    }

    /**
     * This player has no touch widgets, loops, shows no Wi-Fi tip, does not lock fullscreen and
     * center-crops its cover.
     */
    fun initEmptyVideoPlayerWithBuilder(
        context: Context,
        thumbImageUrl: String?,
        block: GSYVideoOptionBuilder.() -> Unit
    ): GSYVideoOptionBuilder {
        return GSYVideoOptionBuilder().apply {
            setThumbImageView(thumb(context, thumbImageUrl, 1))
            setIsTouchWiget(false)
            setRotateViewAuto(false)
            setLockLand(false)
            setAutoFullWithSize(true)
            setShowFullAnimation(false)
            setNeedShowWifiTip(false)
            setNeedLockFull(false)
            setCacheWithPlay(true)
            setLooping(true)

            // The block runs after every default, so the caller's settings win; for example,
            // setLooping(false) here overrides the true set above.
            block()
        }
    }

    /**
     * This is the standard player: gestures, fullscreen lock and the Wi-Fi tip are on, looping is
     * off, and the stream is cached while it plays.
     */
    fun initCommonsVideoPlayerWithBuilder(
        context: Context,
        thumbImageUrl: String?,
        block: GSYVideoOptionBuilder.() -> Unit
    ): GSYVideoOptionBuilder {
        return GSYVideoOptionBuilder().apply {
            setThumbImageView(thumb(context, thumbImageUrl, 1))
            setIsTouchWiget(true)
            setRotateViewAuto(false)
            setLockLand(false)
            setLooping(false)
            setAutoFullWithSize(true)
            setShowFullAnimation(false)
            setNeedLockFull(true)
            setCacheWithPlay(true)
            setNeedShowWifiTip(true)
            block()
        }
    }

    /**
     * The settings match initCommonsVideoPlayerWithBuilder except that setCacheWithPlay is false.
     */
    fun initM3U8VideoPlayerWithBuilder(
        context: Context,
        thumbImageUrl: String?,
        block: GSYVideoOptionBuilder.() -> Unit
    ): GSYVideoOptionBuilder {
        return GSYVideoOptionBuilder().apply {
            setThumbImageView(thumb(context, thumbImageUrl, 1))
            setIsTouchWiget(true)
            setRotateViewAuto(false)
            setLockLand(false)
            setLooping(false)
            setAutoFullWithSize(true)
            setShowFullAnimation(false)
            setNeedLockFull(true)
            setCacheWithPlay(false)
            setNeedShowWifiTip(true)
            block()
        }
    }

    /**
     * It passes no displayMode, so unlike the other three, the cover keeps the ImageView's default
     * scale type.
     */
    fun initTikTokVideoPlayerWithBuilder(
        context: Context,
        thumbImageUrl: String?,
        block: GSYVideoOptionBuilder.() -> Unit
    ): GSYVideoOptionBuilder {
        return GSYVideoOptionBuilder().apply {
            setThumbImageView(thumb(context, thumbImageUrl))
            setIsTouchWiget(false)
            setRotateViewAuto(false)
            setLockLand(false)
            setLooping(true)
            setAutoFullWithSize(true)
            setShowFullAnimation(false)
            setNeedLockFull(true)
            setCacheWithPlay(true)
            setNeedShowWifiTip(true)
            block()
        }
    }

    // displayMode: 2 = fit center, 1 = center crop, otherwise default scale type
    private fun thumb(context: Context, coverUrl: String?, displayMode: Int? = null): ImageView {
        return ImageView(context).apply {
            when (displayMode) {
                2 -> {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                }
                1 -> {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
            }


            // The placeholder and the error image are the same resource, so a failed cover looks
            // like one that is still loading.
            imageLoaderOf().loadImage(
                this,
                url = coverUrl.absolutePath(),
                placeholder = R.mipmap.pic_placeholder_4_3,
                error = R.mipmap.pic_placeholder_4_3
            )
        }
    }
}
