package com.welmenia.media.style.common

import com.bumptech.glide.Glide
import com.welmenia.media.extensions.applicationContext
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.utils.PathUtils.absolutePath

object LazyInitializer {
    /**
     * Loads the stored skin's background images ahead, so the pages show them at once.
     */
    fun loadSkinConfig() {
        val skin = MMKVTenantOwner.skin ?: return
        listOf(skin.urlTopBackground, skin.urlPersonalBackground, skin.urlServiceBackground)
            .filterNot { it.isNullOrEmpty() }
            .forEach { Glide.with(applicationContext()).load(it.absolutePath()).preload() }
    }
}
