package com.welmenia.media.style.base.video

import androidx.annotation.LayoutRes
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer

/**
 * A detail page whose player is the plain, control-less [EmptyVideoPlayer].
 */
abstract class BaseEmptyVideoActivity(@LayoutRes layoutId: Int) : BaseVideoFullActivity<EmptyVideoPlayer>(layoutId)
