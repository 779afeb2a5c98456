/*
 * Opens the detail page of a record tapped in a topic list and files it under the list fragment's
 * subject.
 */
package com.welmenia.media.news.ui.fragment.topic

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.style.common.startDetails

class TopicListItemClickListener(
    private val baseAdapter: BaseQuickAdapter<*, *>,
    private val fragment: TopicListFragment,
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: android.view.View, position: Int) {
        // 获取当前条目对应的数据
        val model = baseAdapter.getItemOrNull(position) as TopicPageModel.Record?

        model?.let {
            // The subject id comes from the fragment rather than the record, so every record in
            // this list opens under the fragment's subjectId.
            startDetails(
                context = fragment.requireContext(),
                contentCategory = "2",
                contentType = it.contentType,
                contentId = it.contentId,
                contentTitle = it.contentTitle,
                subjectId = fragment.subjectId
            )
        }
    }
}
