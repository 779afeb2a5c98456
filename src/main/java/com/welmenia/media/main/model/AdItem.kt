package com.welmenia.media.main.model

/**
 * The splash screen's ad.
 */
class AdItem
