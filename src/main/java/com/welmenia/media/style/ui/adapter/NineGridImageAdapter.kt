/*
 * Supplies a nine-grid view with one rounded image per address, each loaded through the shared
 * image loader.
 */
package com.welmenia.media.style.ui.adapter

import android.content.Context
import android.widget.ImageView
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.imageview.RoundCornerImageView
import com.welmenia.media.ninegridview.NineGridView
import com.welmenia.media.style.R

/**
 * The images of a nine-grid, by address.
 */
class NineGridImageAdapter(private val context: Context, private val urls: List<String>?) : NineGridView.Adapter {

    /**
     * A null list counts as no images.
     */
    override fun getCount(): Int = urls?.size ?: 0

    override fun createImageView(context: Context, position: Int): ImageView =
        RoundCornerImageView(context).also {
            // getOrNull keeps a position past the list from throwing; the loader then gets a null
            // address.
            imageLoaderOf().loadImage(it, urls?.getOrNull(position), R.mipmap.pic_placeholder_1_1, R.mipmap.pic_placeholder_1_1)
        }
}
