package com.welmenia.media.model

/**
 * The tenant's global configs. ashNodeId lists, comma-separated, the columns shown in grey;
 * globalCanComment 1 lets users comment at all.
 */
class Configs(val ashNodeId: String? = null, val disclaimer: String? = null, val globalCanComment: Int? = null)
