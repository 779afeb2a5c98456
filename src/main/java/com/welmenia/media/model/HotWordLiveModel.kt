package com.welmenia.media.model

/**
 * The hot words for the search box, as posted on the "event_hot_word" event.
 */
data class HotWordLiveModel(val list: List<String>)
