package com.welmenia.media.model

/**
 * The tenant's global configs. ashNodeId lists, comma-separated, the columns shown in grey.
 */
class Configs(val ashNodeId: String? = null, val disclaimer: String? = null)
