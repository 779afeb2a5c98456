/*
 * Loads one article by the id set with setJumpId. initialize requests the detail and the related
 * list in two separate coroutines. The first detail goes to initDetailLiveData and every later one
 * to detailLiveData. model keeps the latest detail, and getContent later takes that detail's page
 * address, fetches the page and turns its HTML into plain text for the listen button.
 */
package com.welmenia.media.news.viewmodels

import android.text.Html
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.NewsDetailModel
import com.welmenia.media.news.model.RelatedModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * An article: its detail (the first one that arrives, then later ones), its related articles and
 * the text of its page, which the listen button reads.
 */
class NewsDetailViewModel : BaseViewModel() {

    private var jumpId: String? = null
    private var model: NewsDetailModel? = null

    private val _initDetailLiveData = MutableLiveData<NewsDetailModel>()
    val initDetailLiveData: LiveData<NewsDetailModel> = _initDetailLiveData

    private val _detailLiveData = MutableLiveData<NewsDetailModel>()
    val detailLiveData: LiveData<NewsDetailModel> = _detailLiveData

    private val _relatedLiveData = MutableLiveData<List<RelatedModel>?>()
    val relatedLiveData: LiveData<List<RelatedModel>?> = _relatedLiveData

    private val _contentLiveData = MutableLiveData<String?>()
    val contentLiveData: LiveData<String?> = _contentLiveData

    fun setJumpId(id: String?) {
        jumpId = id
    }

    override fun initialize() {
        val id = jumpId
        // Without an id, nothing is requested and the empty state shows.
        if (id.isNullOrEmpty()) return showEmpty()
        viewModelScope.launch {
            Api.service.getNewsDetail(id).generateDataFlow()
                .catch { showError() }
                .collect {
                    (if (model == null) _initDetailLiveData else _detailLiveData).value = it
                    model = it
                }
        }
        viewModelScope.launch {
            Api.service.getRelatedNews(id).generateDataFlow()
                .catch { _relatedLiveData.value = null }
                .collect { _relatedLiveData.value = it }
        }
    }

    /**
     * The title and the text of the article's page.
     */
    fun getContent(title: String?) {
        val url = model?.contentUrl()
        viewModelScope.launch {
            // Any failure while fetching or parsing is caught and gives no text, so only the title
            // remains.
            val text = runCatching { Html.fromHtml(Api.service.getContentPage(url.orEmpty()).string(), Html.FROM_HTML_MODE_LEGACY) }
                .getOrNull()?.toString()?.trim()
            // Null parts are dropped: title "A" and text "B" give "A\nB", and a null title gives
            // just the text.
            _contentLiveData.value = listOfNotNull(title, text).joinToString("\n")
        }
    }
}
