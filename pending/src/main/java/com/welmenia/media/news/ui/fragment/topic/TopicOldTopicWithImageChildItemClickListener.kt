/*
 * Opens the page of a tapped child subject in the category list of the older topic screen that has
 * a topic image.
 */
package com.welmenia.media.news.ui.fragment.topic

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.style.common.startDetails

/**
 * 专题分类+有主题图列表[TopicOldTopicWithImageFragment]分类列表item点击监听
 */
class TopicOldTopicWithImageChildItemClickListener(
    private val baseAdapter: BaseQuickAdapter<*, *>,
    private val fragment: TopicOldTopicWithImageFragment,
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: android.view.View, position: Int) {
        // 获取当前条目对应的 TopicPageModel.ChildSubject 数据
        val model = baseAdapter.getItemOrNull(position) as TopicPageModel.ChildSubject?
        model?.let {
            // Child subjects are opened as content type "15", with subjectId as both the content
            // id and the subject id and batchCode as the channel id.
            startDetails(
                context = fragment.requireContext(),
                contentCategory = "2",
                contentType = "15",
                contentId = it.subjectId,
                contentTitle = it.title,
                subjectId = it.subjectId,
                channelId = it.batchCode,
            )
        }
    }
}
