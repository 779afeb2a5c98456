/*
 * Opens the detail page of a record tapped in the topic list that has no category tabs.
 */
package com.welmenia.media.news.ui.fragment.topic

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.style.common.startDetails

/**
 * 专题无分类列表点击监听
 */
class TopicNoTabItemClickListener(
    private val baseAdapter: BaseQuickAdapter<*, *>,
    private val fragment: TopicNoTabFragment,
): OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: android.view.View, position: Int) {
        // 获取当前条目对应的数据
        val model = baseAdapter.getItemOrNull(position) as TopicPageModel.Record?

        model?.let {
            // The record's own content type and id choose the page. The subject id is read from
            // the fragment's topicModel and is null while that model is unset.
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
