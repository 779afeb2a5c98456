/*
 * Sorts a topic's records into two row kinds by whether childSubjectList holds anything. A record
 * with child topics goes to TopicChildSubjectProvider, built with the topic's jumpId. Every other
 * record goes to TopicRecordProvider, which shows its cover, title and view count.
 */
package com.welmenia.media.news.ui.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.R
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.ui.adapter.topic.TopicChildSubjectProvider

/**
 * These values pair getItemType's result with each provider's itemViewType.
 */
private const val TYPE_RECORD = 0
private const val TYPE_CHILD_SUBJECT = 1

/**
 * A topic's rows: the strip of its child topics, then its records.
 */
class TopicAdapter(jumpId: String?) : BaseProviderMultiAdapter<TopicPageModel.Record>() {

    init {
        // Providers are matched by view type, so adding them in this order does not change which
        // rows they draw.
        addItemProvider(TopicChildSubjectProvider(TYPE_CHILD_SUBJECT, R.layout.app_list_item, jumpId))
        addItemProvider(TopicRecordProvider())
    }

    /**
     * A null or empty childSubjectList gives TYPE_RECORD; any other gives TYPE_CHILD_SUBJECT.
     */
    override fun getItemType(data: List<TopicPageModel.Record>, position: Int): Int =
        if (data[position].childSubjectList.isNullOrEmpty()) TYPE_RECORD else TYPE_CHILD_SUBJECT
}

private class TopicRecordProvider : BaseItemProvider<TopicPageModel.Record>() {
    /**
     * Must equal what getItemType returns for plain records.
     */
    override val itemViewType = TYPE_RECORD
    override val layoutId = R.layout.news_item_topic_record

    override fun convert(helper: BaseViewHolder, item: TopicPageModel.Record) {
        // The same 4:3 placeholder is passed for both image fallbacks.
        imageLoaderOf().loadImage(helper.getView(R.id.iv_cover), item.imageUrl, R.mipmap.pic_placeholder_4_3, R.mipmap.pic_placeholder_4_3)
        helper.setText(R.id.tv_title, item.contentTitle)
        // A null viewCount sets null text; otherwise the count is formatted into the
        // topic_view_count string.
        helper.setText(R.id.tv_view_count, item.viewCount?.let { context.getString(R.string.topic_view_count, it) })
    }
}

/**
 * A topic's child topics, by title.
 */
class TopicChildAdapter : BaseQuickAdapter<TopicPageModel.ChildSubject, BaseViewHolder>(R.layout.news_item_topic_child) {
    override fun convert(holder: BaseViewHolder, item: TopicPageModel.ChildSubject) {
        holder.setText(R.id.tv_title, item.title)
    }
}
