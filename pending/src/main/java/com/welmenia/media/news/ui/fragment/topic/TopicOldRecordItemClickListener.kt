/*
 * Opens the detail page of a content record tapped in the older topic screen's list.
 */
package com.welmenia.media.news.ui.fragment.topic

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.style.common.startDetails

/**
 * 专题分类列表[TopicOldFragment]内容item点击监听
 */
class TopicOldRecordItemClickListener(
    private val baseAdapter: BaseQuickAdapter<*, *>,
    private val fragment: TopicOldFragment,
): OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: android.view.View, position: Int) {
        // 获取当前条目对应的 Record 数据
        val model = baseAdapter.getItemOrNull(position) as TopicPageModel.Record?
        model?.let {
            // Content type and id come from the record. The subject id comes from the fragment's
            // topicModel and is null whenever that model is null.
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
