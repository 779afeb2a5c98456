/*
 * Opens the detail page of a tapped record in the topic list whose items have no image.
 */
package com.welmenia.media.news.ui.fragment.topic

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.style.common.startDetails

/**
 * 专题列表[TopicNoTabWithoutImageFragment]无图item点击监听
 */
class TopicNoTabWithoutImageItemClickListener(
    private val baseAdapter: BaseQuickAdapter<*, *>,
    private val fragment: TopicNoTabWithoutImageFragment,
): OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: android.view.View, position: Int) {
        // 获取当前条目对应的 Record 数据
        val model = baseAdapter.getItemOrNull(position) as TopicPageModel.Record?
        model?.let {
            // The record supplies the content type, id and title. The subject id is read from the
            // fragment's topicModel at tap time and becomes null if that model is absent.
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
