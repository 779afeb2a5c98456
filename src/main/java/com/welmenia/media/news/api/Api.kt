/*
 * Declares the news HTTP endpoints as a Retrofit interface, with thin forwarding wrappers over one
 * lazily built service, so every call inherits RetrofitClient's base URL, headers and timeout.
 * Most endpoints return RxJava Observables of BaseModel envelopes, which callers subscribe to and
 * check with isSuccess. The hot-word and newspaper calls are suspend functions, and getContentPage
 * returns a raw body. The wrappers only pick fields out of their arguments, such as a component's
 * nodeComponentId, and pass them on unchanged.
 */
package com.welmenia.media.news.api

import com.welmenia.media.network.BaseModel
import com.welmenia.media.network.RetrofitClient
import com.welmenia.media.news.model.ApplyPageModel
import com.welmenia.media.news.model.ColumnTableModel
import com.welmenia.media.news.model.FansGroupPageModel
import com.welmenia.media.news.model.ListPagedModel
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.news.model.MediaMainInfoModel
import com.welmenia.media.news.model.NewsDetailModel
import com.welmenia.media.news.model.NewsPaperModel
import com.welmenia.media.news.model.RelatedModel
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.ContentStatistics
import com.welmenia.media.utils.PagedCreator
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The news module's requests: a column's layout and its second-level columns, the pages of a
 * component, content statistics, hot words and the newspaper.
 */
object Api {

    /**
     * Built on first access through RetrofitClient, which also builds the shared Retrofit instance
     * if it does not exist yet. Every wrapper below goes through this one proxy.
     */
    val service: NewsService by lazy { RetrofitClient.create(NewsService::class.java) }

    fun getStaticLayout(jumpId: String) = service.getStaticLayout(jumpId)

    /**
     * A null jumpId makes Retrofit leave the query parameter out rather than send an empty one.
     */
    fun getStaticColumns(jumpId: String?) = service.getStaticColumns(jumpId)

    /**
     * Pages 1 to 5 of a component, as the page files of its component list.
     */
    fun getComponentPageUrl(model: ComponentStyleModel, page: Int) =
        service.getComponentPage(model.nodeComponentId, page)

    /**
     * Pages 1 to 5 of a static layout's list component, as the page files of its component list.
     */
    fun getStaticLayoutPaged(componentCode: String, nodeId: String, nodeComponentId: String, page: Int) =
        service.getComponentPage(nodeComponentId, page)

    /**
     * Only the component's nodeComponentId and the page number reach the server.
     */
    fun getDynamicLayoutPaged(component: ComponentStyleModel, page: Int) =
        service.getDynamicLayoutPaged(component.nodeComponentId, page)

    fun getSocialPageData(component: ComponentStyleModel, page: Int) =
        service.getSocialPage(component.nodeComponentId, page)

    /**
     * Each flag goes out as true or false text, and handleStatus as its decimal number, for
     * example showMarquee=true&showPieChart=false&handleStatus=1&page=2.
     */
    fun getApplyPageData(showMarquee: Boolean, showPieChart: Boolean, handleStatus: Int, page: Int) =
        service.getApplyPage(showMarquee, showPieChart, handleStatus, page)

    /**
     * The statistics of contents, each key being "id_contentType".
     */
    fun getContentStatistics(keys: List<String>?) =
        service.getContentStatistics(keys.orEmpty())

    /**
     * Pages 1 to 5 of a topic, as its page files.
     */
    fun getDetailSubjectUrl(subjectId: String, page: Int) = service.getSubjectPage(subjectId, page)

    interface NewsService {
        @GET("api/column/layout")
        fun getStaticLayout(@Query("jumpId") jumpId: String): Observable<BaseModel<List<ComponentStyleModel>>>

        @GET("api/column/children")
        fun getStaticColumns(@Query("jumpId") jumpId: String?): Observable<BaseModel<List<ColumnTableModel>>>

        // Shared by getComponentPageUrl and getStaticLayoutPaged. Both send only nodeComponentId
        // and page.
        @GET("api/component/page")
        fun getComponentPage(@Query("nodeComponentId") nodeComponentId: String?, @Query("page") page: Int): Observable<BaseModel<ListPagedModel>>

        // The Gson converter sends the PagedCreator as the JSON body. Calls that return an
        // Observable do nothing until they are subscribed to.
        @POST("api/component/paged")
        fun getNewsListPaged(@Body body: PagedCreator): Observable<BaseModel<ListPagedModel>>

        @GET("api/component/dynamic")
        fun getDynamicLayoutPaged(@Query("nodeComponentId") nodeComponentId: String?, @Query("page") page: Int): Observable<BaseModel<ListPagedModel>>

        @GET("api/social/page")
        fun getSocialPage(@Query("nodeComponentId") nodeComponentId: String?, @Query("page") page: Int): Observable<BaseModel<ListPagedModel>>

        @GET("api/apply/page")
        fun getApplyPage(
            @Query("showMarquee") showMarquee: Boolean, @Query("showPieChart") showPieChart: Boolean,
            @Query("handleStatus") handleStatus: Int, @Query("page") page: Int
        ): Observable<BaseModel<ApplyPageModel>>

        // The keys go out as a JSON array body. A null list from the wrapper becomes [] rather
        // than a null body.
        @POST("api/content/statistics")
        fun getContentStatistics(@Body keys: List<String>): Observable<BaseModel<List<ContentStatistics>>>

        @GET("api/subject/page")
        fun getSubjectPage(@Query("subjectId") subjectId: String, @Query("page") page: Int): Observable<BaseModel<TopicPageModel>>

        @POST("api/subject/paged")
        fun getTopicPageList(@Body body: PagedCreator): Observable<BaseModel<TopicPageModel>>

        @GET("api/media/focus")
        fun getFocusRecords(@Query("page") page: Int): Observable<BaseModel<FansGroupPageModel>>

        // Suspend calls return the envelope itself. On a network failure or a non-2xx status they
        // throw instead of emitting an error.
        @GET("api/search/hotWords")
        suspend fun getHotWord(): BaseModel<List<String>>

        @GET("api/newspaper")
        suspend fun getNewsPaper(): BaseModel<NewsPaperModel>

        @GET("api/news/detail")
        fun getNewsDetail(@Query("id") id: String): Observable<BaseModel<NewsDetailModel>>

        @GET("api/news/related")
        fun getRelatedNews(@Query("id") id: String): Observable<BaseModel<List<RelatedModel>>>

        @GET("api/media/detail")
        fun getMediaDetail(@Query("id") id: String): Observable<BaseModel<MediaMainInfoModel>>

        @GET("api/media/records")
        fun getMediaRecords(@Query("nodeId") nodeId: String?, @Query("page") page: Int): Observable<BaseModel<MediaInfoPageModel>>

        // The @Url value replaces the path. An absolute URL is used as it is, and a relative one
        // resolves against the base URL. The body comes back unparsed, and the caller must read
        // and close it.
        @GET
        suspend fun getContentPage(@Url url: String): ResponseBody
    }
}
