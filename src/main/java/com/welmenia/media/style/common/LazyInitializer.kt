package com.welmenia.media.style.common

import android.util.Size
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.welmenia.media.extensions.applicationContext
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.utils.PathUtils.absolutePath

object LazyInitializer {
    /** The size of a single landscape image or video in a row: two thirds of the screen, 4:3. */
    val viewSizeHorizontal: Size by lazy {
        // Integer division: a 1080-wide screen gives 720 by 540. The size is computed once, so
        // later rotation does not change it.
        val width = ScreenUtils.getScreenWidth() * 2 / 3
        Size(width, width * 3 / 4)
    }

    /** The size of a single portrait image or video in a row: half the screen, 3:4. */
    val viewSizeVertical: Size by lazy {
        // A 1080-wide screen gives 540 by 720.
        val width = ScreenUtils.getScreenWidth() / 2
        Size(width, width * 4 / 3)
    }

    /**
     * Loads the stored skin's background images ahead, so the pages show them at once.
     */
    fun loadSkinConfig() {
        // With no stored skin nothing loads. Null or empty addresses are skipped.
        val skin = MMKVTenantOwner.skin ?: return
        listOf(skin.urlTopBackground, skin.urlPersonalBackground, skin.urlServiceBackground)
            .filterNot { it.isNullOrEmpty() }
            .forEach { Glide.with(applicationContext()).load(it.absolutePath()).preload() }
    }
}
