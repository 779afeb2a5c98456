/*
 * Opens the detail page of a tapped record in the topic list whose items show their text under the
 * image.
 */
package com.welmenia.media.news.ui.fragment.topic

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.style.common.startDetails

/**
 * 专题列表[TopicNoTabWithTextUnderImageFragment]图文下置item点击监听
 */
class TopicNoTabWithTextUnderImageItemClickListener(
    private val baseAdapter: BaseQuickAdapter<*, *>,
    private val fragment: TopicNoTabWithTextUnderImageFragment,
): OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: android.view.View, position: Int) {
        // 获取当前条目对应的 Record 数据
        val model = baseAdapter.getItemOrNull(position) as TopicPageModel.Record?
        model?.let {
            // The page is picked by the record's content type and id. The subject id is taken from
            // the fragment's topicModel, not from the record, and is passed as null when
            // topicModel is null.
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
