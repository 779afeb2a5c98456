/*
 * Extension helpers that build View backgrounds and tints from DrawableCreator.Builder and the
 * current SkinTheme primary color. Corner and stroke sizes are given in dp and converted to pixels
 * with dp2px before they reach the builder. The selected and unselected styles of a text item are
 * two preset calls to drawableBackground. Drawables are loaded through the application context.
 */
package com.welmenia.media.style.extensions

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.extensions.applicationContext
import com.welmenia.media.extensions.applyAlpha
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.style.R
import com.welmenia.media.theme.SkinTheme

/**
 * 创建背景Drawable
 */
@SuppressLint("ResourceType")
inline fun View.drawable(block: DrawableCreator.Builder.() -> Unit) {
    // The caller's block configures a fresh builder, and the built drawable replaces any existing
    // background.
    background = DrawableCreator.Builder().apply { block.invoke(this) }
        .build()
}

/**
 * 设置View的背景
 * @param solidColor View的背景色
 * @param alpha View的背景色透明度
 * @param cornersRadius View的四脚大小
 * @param strokeWidthDP 边框宽度-DP
 * @param strokeColor 边框颜色
 */
@SuppressLint("ResourceType")
fun View.drawableBackground(
        solidColor: Int = SkinTheme.colorPrimary(),
        alpha: Float = 1F,
        cornersRadius: CornersRadius = CornersRadius(100F),
        strokeWidthDP: Float = 0F,
        strokeColor: Int = 0
) {
    val builder = DrawableCreator.Builder()
    // The builder takes the corners in bottom-left, bottom-right, top-left, top-right order, each
    // converted from dp to px.
    builder.setCornersRadius(cornersRadius.cornersBottomLeftRadiusDP.dp2px(),
            cornersRadius.cornersBottomRightRadiusDP.dp2px(),
            cornersRadius.cornersTopLeftRadiusDP.dp2px(),
            cornersRadius.cornersTopRightRadiusDP.dp2px()
    )
    // alpha changes only the fill color; the stroke color is passed unchanged.
    builder.setSolidColor(solidColor.applyAlpha(alpha))
    builder.setStrokeWidth(strokeWidthDP.dp2px())
    builder.setStrokeColor(strokeColor)
    this.background = builder.build()
}

/**
 * 设置TextView 状态
 */
fun TextView.setBackgroundStatus(selected: Boolean) {
    val color_d3d3d3 = toColorInt(R.color.color_D3D3D3)
    val color_white = toColorInt(R.color.white)

    // Selected uses the default primary fill at 0.08 alpha with no border and primary text;
    // unselected uses a white fill with a 0.5dp gray border and dimmer text.
    if (selected) {
        drawableBackground(
                alpha = 0.08f,
                strokeWidthDP = 0f,
                strokeColor = Color.TRANSPARENT

        )

        setTextColor(SkinTheme.colorPrimary())

    } else {
        drawableBackground(
                solidColor = color_white,
                strokeWidthDP = 0.5f,
                strokeColor = color_d3d3d3

        )
        setTextColor(toColorInt(R.color.app_main_text_color_40))
    }
}

/**
 * 设置Touch情况下View的背景
 */
@SuppressLint("ResourceType")
fun View.drawablePressed(cornersRadius: CornersRadius = CornersRadius(100F)) {
    val builder = DrawableCreator.Builder()
    builder.setCornersRadius(cornersRadius.cornersBottomLeftRadiusDP.dp2px(),
            cornersRadius.cornersBottomRightRadiusDP.dp2px(),
            cornersRadius.cornersTopLeftRadiusDP.dp2px(),
            cornersRadius.cornersTopRightRadiusDP.dp2px()
    )
    // The primary color at 0.37 alpha and the full primary color are passed as the two fill colors
    // for the pressed states.
    builder.setPressedSolidColor(SkinTheme.colorPrimary().applyAlpha(0.37F),SkinTheme.colorPrimary())
    this.background = builder.build()
}

/**
 * 可染色的选中Drawable列表
 */
fun tintCheckedDrawable(
        @DrawableRes checkedDrawable: Int,
        @DrawableRes unCheckedDrawable: Int,
        @ColorInt tintColor: Int = SkinTheme.colorPrimary()
): Drawable {
    // Only the checked drawable is tinted, and the unchecked one keeps its own colors; the ?.apply
    // skips tinting when getDrawable returns null.
    val checked = ContextCompat.getDrawable(applicationContext(), checkedDrawable)?.apply {
        this.setTintList(ColorStateList.valueOf(tintColor))
    }

    val unChecked = ContextCompat.getDrawable(applicationContext(), unCheckedDrawable)
    return DrawableCreator.Builder()
            .setCheckedDrawable(checked)
            .setUnCheckedDrawable(unChecked)
            .build()
}

/**
 * ImageView 着色
 */
fun ImageView.imageTintListCompat(@ColorInt tintColor: Int = SkinTheme.colorPrimary()) {
    // One tint is used for every state, replacing any per-state tint list.
    imageTintList = ColorStateList.valueOf(tintColor)
}
