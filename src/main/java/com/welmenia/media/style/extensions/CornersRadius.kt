package com.welmenia.media.style.extensions

/**
 * The four corner radii of a background, in dp.
 */
data class CornersRadius(
    val cornersTopLeftRadiusDP: Float,
    val cornersTopRightRadiusDP: Float,
    val cornersBottomLeftRadiusDP: Float,
    val cornersBottomRightRadiusDP: Float
) {
    /**
     * One radius for all four corners: 8f rounds every corner by 8 dp.
     */
    constructor(radiusDP: Float) : this(radiusDP, radiusDP, radiusDP, radiusDP)
}
