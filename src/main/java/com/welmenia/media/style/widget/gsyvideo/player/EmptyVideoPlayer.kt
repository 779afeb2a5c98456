package com.welmenia.media.style.widget.gsyvideo.player

import android.content.Context
import android.util.AttributeSet

/**
 * The bare inline player of the social, report and headline rows: cover and play state, no
 * controls; a tap on the surface opens the preview.
 */
class EmptyVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseVideoPlayer(context, attrs)
