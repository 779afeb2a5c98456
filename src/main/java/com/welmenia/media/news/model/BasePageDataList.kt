package com.welmenia.media.news.model

import com.welmenia.media.style.model.DataListModel

/**
 * One page of a list's contents: page 1 replaces the list, later pages add to it.
 */
data class BasePageDataList(val page: Int, val data: List<DataListModel>)
