/*
 * Glide entry points for image views, plain or circle-cropped, loading from a drawable resource or
 * from a URL with placeholder and error drawables; Glide.with(view) ties each request to the
 * view's lifecycle.
 */
package com.welmenia.media.factory

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

fun imageLoaderOf(): ImageLoader = ImageLoader

object ImageLoader {
    fun loadImage(view: ImageView, @DrawableRes resId: Int) {
        Glide.with(view).load(resId).into(view)
    }

    /**
     * error defaults to the placeholder, so passing one id sets both.
     */
    fun loadImage(view: ImageView, url: String?, @DrawableRes placeholder: Int = 0, @DrawableRes error: Int = placeholder) {
        Glide.with(view).load(url).placeholder(placeholder).error(error).into(view)
    }

    fun loadCircleImage(view: ImageView, @DrawableRes resId: Int) {
        Glide.with(view).load(resId).circleCrop().into(view)
    }

    fun loadCircleImage(view: ImageView, url: String?, @DrawableRes placeholder: Int = 0, @DrawableRes error: Int = placeholder) {
        Glide.with(view).load(url).circleCrop().placeholder(placeholder).error(error).into(view)
    }
}
