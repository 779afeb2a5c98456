/*
 * Opens a detail page for a tapped record in the anchor-point topic list and picks the target by
 * the record's type. Type 0 opens nothing. Type 3 opens the record's subject as content type "15".
 * Any other type, including a missing one, opens the record's own content.
 */
package com.welmenia.media.news.ui.fragment.topic

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.style.common.startDetails

class TopicAnchorPointItemClickListener(
    private val baseAdapter: BaseQuickAdapter<*, *>,
    private val fragment: TopicAnchorPointFragment,
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: android.view.View, position: Int) {
        // 获取当前条目对应的数据
        val model = baseAdapter.getItemOrNull(position) as TopicPageModel.Record?

        val contentType = model?.type
        if (contentType == null || contentType != 0) {
            if (contentType == null || contentType != 3) {
                // A null type can mean the position had no record, so this guard ignores such
                // taps.
                if (model != null) {
                    startDetails(
                        context = fragment.requireContext(),
                        contentCategory = "2",
                        contentType = model.contentType,
                        contentId = model.contentId,
                        contentTitle = model.contentTitle,
                        subjectId = model.subjectId,
                    )
                }
            } else {
                // Type is 3 here, so the record cannot be null. subjectId serves as both the
                // content id and the subject id.
                startDetails(
                    context = fragment.requireContext(),
                    contentCategory = "2",
                    contentType = "15",
                    contentId = model!!.subjectId,
                    contentTitle = model.contentTitle,
                    subjectId = model.subjectId,
                )
            }
        }
    }
}
