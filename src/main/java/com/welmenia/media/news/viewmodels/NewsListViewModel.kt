/*
 * Drives a column's feed. refresh loads the static layout by jumpId, and the layout's rows, with
 * their content statistics, are published together with the list type. loadMore then picks the
 * layout's paged component and loads its next page by kind. allComponentList is what paging and
 * the appeal tab read the components from. currentPage goes back to 2 whenever a page 1 has just
 * been shown. The appeal state from setApplyHandleStatus is sent by both the appeal reload and
 * appeal paging.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.toast
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.ApplyPageModel
import com.welmenia.media.news.model.ListPagedModel
import com.welmenia.media.news.ui.filterPageList
import com.welmenia.media.news.ui.hasLayerComponent
import com.welmenia.media.news.ui.hasPagedComponent
import com.welmenia.media.news.ui.layoutType
import com.welmenia.media.news.utils.combineContentStatistics
import com.welmenia.media.news.utils.combineStatisticsApplyPage
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.ComponentStyleModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A column's feed: its static layout gives the first rows; the paged component of the layout
 * (contents, social posts or appeals) gives the later pages.
 */
class NewsListViewModel : BaseViewModel() {

    /**
     * The list's layout: columnType 1 is a two-span grid, 3 a staggered grid, else a list;
     * firstVideoGridAndStaggeredIndex is the 1-based row of the first grid video, 0 for none.
     */
    data class TypeModel(val columnType: Int, val firstVideoGridAndStaggeredIndex: Int)

    /**
     * Column id set by setJumpId; refresh shows the empty state while it is null or empty.
     */
    private var mJumpId: String? = null
    /**
     * Content type set by setJumpContentType and handed to layoutType to choose the list type.
     */
    private var mJumpContentType: String? = null
    /**
     * Appeal handling state sent with appeal requests; it starts at 1.
     */
    private var applyHandleStatus = 1

    /**
     * Next page for the paged component; page 1 arrives with the first rows, so counting starts at
     * 2.
     */
    var currentPage = 2
    /**
     * getApplyDataByType replaces this list with a copy holding the new appeal page.
     */
    var allComponentList: List<ComponentStyleModel> = emptyList()

    /**
     * List type and first grid video row, set each time the first rows are published.
     */
    private val _typeLiveData = MutableLiveData<TypeModel>()
    val typeLiveData: LiveData<TypeModel> = _typeLiveData
    private val _firstListLiveData = MutableLiveData<List<ComponentStyleModel>>()
    val firstListLiveData: LiveData<List<ComponentStyleModel>> = _firstListLiveData
    val _pagedListLiveData = MutableLiveData<List<ComponentStyleModel>>()
    val pagedListLiveData: LiveData<List<ComponentStyleModel>> = _pagedListLiveData
    private val _layerLiveData = MutableLiveData<ComponentStyleModel?>()
    val layerLiveData: LiveData<ComponentStyleModel?> = _layerLiveData
    /**
     * Rows rebuilt after the appeal tab changes state, kept apart from the first rows.
     */
    private val _applyTabLiveData = MutableLiveData<List<ComponentStyleModel>>()
    val applyTabLiveData: LiveData<List<ComponentStyleModel>> = _applyTabLiveData
    val snapshotLiveData = MutableLiveData<List<String>>()

    fun setJumpId(jumpId: String?) {
        mJumpId = jumpId
    }

    fun setJumpContentType(jumpContentType: String?) {
        mJumpContentType = jumpContentType
    }

    /**
     * Takes effect on the next appeal reload or page; rows already shown stay.
     */
    fun setApplyHandleStatus(handleStatus: Int) {
        applyHandleStatus = handleStatus
    }

    override fun refresh() {
        val id = mJumpId
        if (id.isNullOrEmpty()) {
            showEmpty()
            return
        }
        viewModelScope.launch {
            // collectLatest drops the handling of an older layout if a newer one arrives;
            // onCompletion ends the refresh indicator on success and failure alike.
            Api.getStaticLayout(id).generateDataFlow()
                .catch { showError() }
                .onCompletion { showRefreshComplete() }
                .collectLatest { handleStaticLayoutData(it) }
        }
    }

    override fun loadMore() {
        // Without a paged component there is nothing to load, so the load-more indicator is ended
        // and marked as having no more data.
        val component = allComponentList.hasPagedComponent()
        if (component == null) {
            showLoadMoreComplete()
            showLoadMoreWithNoMoreData { true }
            return
        }
        viewModelScope.launch {
            // The component code picks the loader: social posts, appeals with the current state,
            // or layout contents for any other code.
            when (component.componentCode) {
                "component_social_contact" -> loadSocialPageData(component)
                "component_consult_governance" -> loadApplyDataPaged(this@NewsListViewModel, component, applyHandleStatus)
                else -> loadDynamicLayoutPaged(component)
            }
        }
    }

    /**
     * Reloads the appeals of the chosen state from their first page; with loadMore, appends the
     * next page instead.
     */
    fun getApplyDataByType(loadMore: Boolean) {
        // Paging goes through loadMore; only a reload from page 1 continues below.
        if (loadMore) return loadMore()
        // Without an appeal component, nothing is reloaded.
        val component = allComponentList.firstOrNull { it.componentCode == "component_consult_governance" } ?: return
        viewModelScope.launch {
            Api.getApplyPageData(component.propValue.showMarquee, component.propValue.showPieChart, applyHandleStatus, 1)
                .generateDataFlow()
                .catch { applyDataPagedError(it) }
                .collectLatest { page ->
                    allComponentList = allComponentList.map { if (it === component) it.combineStatisticsApplyPage(page) else it }
                    _applyTabLiveData.value = withContext(Dispatchers.Default) { allComponentList.filterPageList() }
                    currentPage = 2
                    // A missing or unreadable total counts as one page: totalPage "3" keeps
                    // loading on, while null or "x" ends it.
                    showLoadMoreWithNoMoreData { (page.applyPage?.totalPage?.toIntOrNull() ?: 1) <= 1 }
                }
        }
    }

    /**
     * Returns the step that publishes a loaded layout, in this order: list type, floating layer,
     * first rows, then paging state. indexOfFirst gives -1 when there is no grid video, so the
     * stored row is 0; a video at index 4 gives row 5. More data is off when there is no paged
     * component or its total is at most one page.
     */
    internal fun staticLayoutCombineAction(): suspend (List<ComponentStyleModel>) -> Unit = { list ->
        val paged = list.hasPagedComponent()
        val rows = withContext(Dispatchers.Default) { list.filterPageList() }
        val firstGrid = rows.indexOfFirst { it.itemViewType == "component_video_1" || it.itemViewType == "component_video_3" }
        _typeLiveData.value = TypeModel(paged.layoutType(mJumpContentType), firstGrid + 1)
        _layerLiveData.value = list.hasLayerComponent()
        _firstListLiveData.value = rows
        currentPage = 2
        showLoadMoreWithNoMoreData { paged == null || (paged.propValue.totalPage?.toIntOrNull() ?: 1) <= 1 }
    }

    /**
     * Gives a check that always reports no more data.
     */
    internal fun socialPageEmptyAction(): () -> Boolean = { true }

    /**
     * The check reads currentPage when called, not when made: with totalPage 3 it reports no more
     * data once currentPage reaches 3.
     */
    internal fun socialPageCountAction(totalPage: Int): () -> Boolean = { totalPage <= currentPage }
}

/**
 * The components with the statistics of their contents, handed to action.
 */
internal suspend fun List<ComponentStyleModel>.handleFirstDataCombine(action: suspend (List<ComponentStyleModel>) -> Unit) {
    // Each component's statistics are loaded one after another in list order, and only then does
    // action see the list.
    action(map { it.combineContentStatistics() })
}

/**
 * Drops null pages so only real pages pass on.
 */
internal fun Flow<ListPagedModel?>.mapDynamicLayoutPaged(viewModel: NewsListViewModel): Flow<ListPagedModel> =
    mapNotNull { it }

internal fun Flow<ListPagedModel?>.mapSocialPageData(viewModel: NewsListViewModel): Flow<ListPagedModel> =
    mapNotNull { it }

/**
 * Keeps only each reply's page of appeals; a null reply passes on as null.
 */
internal fun Flow<ApplyPageModel?>.applyDataPagedMapped(viewModel: NewsListViewModel): Flow<ListPagedModel?> =
    map { it?.applyPage }

internal fun applyDataPagedError(e: Throwable) {
    // A failed request is shown as a toast with the exception's message.
    toast(e.message)
}
