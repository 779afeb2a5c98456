/*
 * Opens the page of a child subject tapped in a topic's children list.
 */
package com.welmenia.media.news.ui.fragment.topic

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.style.common.startDetails

class TopicChildrenItemClickListener(
    private val baseAdapter: BaseQuickAdapter<*, *>,
    private val fragment: TopicChildrenFragment,
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: android.view.View, position: Int) {
        // 获取当前条目对应的 ChildSubject 数据
        val model = baseAdapter.getItemOrNull(position) as TopicPageModel.ChildSubject?
        model?.let {
            // Child subjects always open as content type "15". subjectId is used as both the
            // content id and the subject id, and batchCode is passed as the channel id.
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
