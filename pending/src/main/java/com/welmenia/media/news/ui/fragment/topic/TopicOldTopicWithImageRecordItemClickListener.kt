/*
 * Opens the detail page of a content record tapped in the older topic screen that has a topic
 * image.
 */
package com.welmenia.media.news.ui.fragment.topic

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.style.common.startDetails

/**
 * 专题分类+有主题图列表[TopicOldTopicWithImageFragment]内容item点击监听
 */
class TopicOldTopicWithImageRecordItemClickListener(
    private val baseAdapter: BaseQuickAdapter<*, *>,
    private val fragment: TopicOldTopicWithImageFragment,
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: android.view.View, position: Int) {
        // 获取当前条目对应的 Record 数据
        val model = baseAdapter.getItemOrNull(position) as TopicPageModel.Record?
        model?.let {
            // The record's content type, id and title select the page. The subject id is read from
            // the fragment's topicModel when tapped and is null if that model is missing.
            startDetails(
                context = fragment.requireContext(),
                contentCategory = "2",
                contentType = it.contentType,
                contentId = it.contentId,
                contentTitle = it.contentTitle,
                subjectId = fragment.topicModel?.subjectId
            )
        }
    }
}
