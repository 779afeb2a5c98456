package com.welmenia.media.model

/**
 * The tenant's global configs.
 */
class Configs
