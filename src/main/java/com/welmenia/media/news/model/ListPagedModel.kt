package com.welmenia.media.news.model

import com.welmenia.media.style.model.DataListModel

/**
 * One page of a component's contents.
 */
data class ListPagedModel(val dataList: List<DataListModel>?, val totalPage: String?)
