/*
 * A view model that loads a course page for the id in jumpId and publishes each page of list items
 * through resultLiveData. The first load fetches the static layout, splits it into components, and
 * attaches content statistics to list components. It then posts every component's items as page 1
 * and keeps the last list component in pageComponent. loadMore uses that component and currentPage
 * to fetch later pages from either the static or the dynamic paged endpoint, and each success
 * moves currentPage forward.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.toast
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.BasePageDataList
import com.welmenia.media.news.utils.combinePageContentStatistics
import com.welmenia.media.news.utils.mergeCS
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.ContentStatistics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/** The item type of a component's title row (see filterPageList). */
private const val componentStyleHeaderCode = "component_header"

class CourseViewModel : BaseViewModel() {

    /**
     * Layout id for the first load; if null or empty, refresh shows the empty state and makes no
     * request.
     */
    var jumpId: String? = null
    /**
     * The last list component collected from the static layout. Both paged loaders read it, and
     * while it is null loadMore does nothing.
     */
    var pageComponent: ComponentStyleModel? = null

    private val _resultLiveData = MutableLiveData<BasePageDataList>()
    var resultLiveData: LiveData<BasePageDataList> = _resultLiveData

    /**
     * Next page number to request. Page 1 is the static layout's own content, so paging starts at
     * 2.
     */
    private var currentPage = 2

    override fun refresh() {
        getStaticLayout()
        currentPage = 2
    }

    /**
     * With currentPage from 2 through 5 the static paged endpoint is used; once six or more is
     * reached, the dynamic one takes over.
     */
    override fun loadMore() {
        // Later pages come from the dynamic layout endpoint
        if (currentPage > 5) {
            getDynamicLayoutPaged()
        } else {
            getStaticLayoutPaged()
        }
    }

    private fun getStaticLayout() {
        viewModelScope.launch {
            val id = jumpId
            if (id.isNullOrEmpty()) {
                showEmpty()
                return@launch
            }
            // The layout list is flattened into single components before the statistics lookup.
            // Because flatMapMerge runs the inner flows concurrently, components may reach the
            // collector in a different order than the layout lists them.
            Api.getStaticLayout(id).generateDataFlow()
                .staticLayoutMapped()
                .catch { showError() }
                .flatMapMerge(transform = staticLayoutTransform())
                .onCompletion(action = staticLayoutCompletion())
                .collectLatest(action = staticLayoutCollector())
        }
    }

    private fun Flow<List<ComponentStyleModel>>.staticLayoutMapped(): Flow<ComponentStyleModel> {
        return flatMapConcat { it.asFlow() }
    }

    /**
     * Only list components that have items trigger a statistics request; every other component
     * passes through unchanged as a one-item flow.
     */
    private fun staticLayoutTransform(): suspend (ComponentStyleModel) -> Flow<ComponentStyleModel> =
        { model ->
            if (model.typeCode == ComponentStyleModel.COMPONENT_TYPE_LIST && !model.propValue.dataList.isNullOrEmpty()) {
                Api.getContentStatistics(
                    model.propValue.dataList?.map {
                        // Each item's key joins its jump id and content type, so "12" and "video"
                        // give "12_video".
                        it.jumpId + "_" + it.jumpContentType
                    }
                ).generateDataFlow()
                    .catch {
                        toast(it.message)
                        // If the statistics request fails, an empty list is emitted, so the
                        // component is still shown, merged with no statistics.
                        emit(emptyList())
                    }.mergeStaticLayout(model)
            } else {
                flowOf(model)
            }
        }

    /**
     * Pairs the single component with each statistics list and emits a copy whose items carry the
     * merged statistics. The original model is left unchanged.
     */
    private fun Flow<List<ContentStatistics>>.mergeStaticLayout(
        model: ComponentStyleModel
    ) = flowOf(model).combine(this) { component, list ->
        component.copy(
            propValue = component.propValue.copy(
                dataList = mergeCS(component.propValue.dataList!!, list)
            )
        )
    }

    /**
     * A non-null cause shows the error state. Normal completion ends the refresh indicator.
     */
    private fun staticLayoutCompletion(): suspend FlowCollector<ComponentStyleModel>.(Throwable?) -> Unit =
        { cause ->
            cause?.apply { showError() } ?: showRefreshComplete()
        }


    private fun staticLayoutCollector(): suspend (ComponentStyleModel) -> Unit =
        action@{
            if (it.componentCode == componentStyleHeaderCode) {
                postComponentStyle(it)
                return@action
            }
            if (it.typeCode != ComponentStyleModel.COMPONENT_TYPE_LIST) {
                postComponentStyle(it)
                return@action
            }
            // For a list component, the load-more state follows its total page count, and the
            // component becomes the paging target. If several list components arrive, the last one
            // wins.
            postComponentStyle(model = it, noMoreData = staticLayoutNoMoreData(it))
            pageComponent = it
        }


    /**
     * A component's contents are page 1 of the list; a list component also tells whether more
     * pages follow.
     */
    private fun postComponentStyle(model: ComponentStyleModel, noMoreData: (() -> Boolean)? = null) {
        val data = model.propValue.dataList
        // An empty component posts nothing, so the previously posted page stays in place.
        if (!data.isNullOrEmpty()) _resultLiveData.value = BasePageDataList(1, data)
        noMoreData?.let { showLoadMoreWithNoMoreData(it) }
    }

    /**
     * The lambda is evaluated later by showLoadMoreWithNoMoreData. A totalPage of "3" means more
     * pages follow, while null or a non-numeric value counts as 1, which means no more.
     */
    private fun staticLayoutNoMoreData(model: ComponentStyleModel): () -> Boolean =
        {
            (model.propValue.totalPage?.toIntOrNull() ?: 1) <= 1
        }

    private fun getStaticLayoutPaged() {
        viewModelScope.launch {
            pageComponent?.let {
                Api.getStaticLayoutPaged(
                    it.componentCode,
                    it.nodeId.orEmpty(),
                    it.nodeComponentId.orEmpty(),
                    currentPage
                ).generateDataFlow()
                    .catch {
                        showLoadMoreWithNoMoreData { true }
                        toast(it.message)
                    }
                    .combinePageContentStatistics()
                    .onCompletion { showRefreshComplete() }
                    .collectLatest {
                        // The page number is taken before the increment. For example, with
                        // totalPage "2", page 2 is posted, reported as the last page, and
                        // currentPage becomes 3.
                        _resultLiveData.value = BasePageDataList(currentPage, it.dataList.orEmpty())
                        showLoadMoreWithNoMoreData { currentPage >= (it.totalPage?.toIntOrNull() ?: 1) }
                        currentPage++
                    }
            }
        }
    }

    private fun getDynamicLayoutPaged() {
        viewModelScope.launch {
            pageComponent?.let {
                // This mirrors getStaticLayoutPaged, except that it passes the whole component to
                // the dynamic endpoint.
                Api.getDynamicLayoutPaged(it, currentPage).generateDataFlow()
                    .catch {
                        showLoadMoreWithNoMoreData { true }
                        toast(it.message)
                    }
                    .combinePageContentStatistics()
                    .onCompletion { showRefreshComplete() }
                    .collectLatest {
                        _resultLiveData.value = BasePageDataList(currentPage, it.dataList.orEmpty())
                        showLoadMoreWithNoMoreData { currentPage >= (it.totalPage?.toIntOrNull() ?: 1) }
                        currentPage++
                    }
            }
        }
    }

}
