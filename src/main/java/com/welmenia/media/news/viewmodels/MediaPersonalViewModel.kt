package com.welmenia.media.news.viewmodels

import androidx.lifecycle.ViewModel
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.MediaMainInfoModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * A media account's home; the last one loaded is kept as [model].
 */
class MediaPersonalViewModel : ViewModel() {

    var model: MediaMainInfoModel? = null

    /**
     * The flow is cold: model is set only while a collector runs it.
     */
    fun getMediaDetail(id: String): Flow<MediaMainInfoModel> =
        Api.service.getMediaDetail(id).generateDataFlow().onEach { model = it }
}
