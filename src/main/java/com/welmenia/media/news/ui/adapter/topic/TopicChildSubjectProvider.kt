/*
 * Binds a topic-page record as a horizontally scrolling row of child subjects. Each convert call
 * builds a fresh TopicChildAdapter and spacing decoration and sets the nested RecyclerView to a
 * horizontal layout with 7dp gaps and 15dp start padding. It then loads the record's
 * childSubjectList. Tapping a child opens its details with the fixed jump values "2" and "15", the
 * child's id, title and batch code, and the provider's columnId.
 */
package com.welmenia.media.news.ui.adapter.topic

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.setPaddingStartCompat
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.ui.adapter.TopicChildAdapter
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppListItemBinding
import com.welmenia.media.widget.decoration.HorizontalItemDecoration

class TopicChildSubjectProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val columnId: String?,
) : BaseItemProvider<TopicPageModel.Record>() {

    override fun convert(helper: BaseViewHolder, item: TopicPageModel.Record) {
        helper.itemView.apply {
            val viewBinding = AppListItemBinding.bind(this)
            // A new adapter is created on every bind, so no list from the previously bound record
            // stays attached.
            val childAdapter = TopicChildAdapter()
            val itemDecoration = HorizontalItemDecoration(7f.dp2px().toInt())
            viewBinding.recycleView.run {
                layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                adapter = childAdapter

                // Recycled views keep the previous decoration; replace it instead of stacking
                if (itemDecorationCount > 0) removeItemDecorationAt(0)
                addItemDecoration(itemDecoration)
                // Padding is reapplied on every bind, which keeps recycled rows consistent.
                setPaddingStartCompat(15f.dp2px().toInt())
            }
            childAdapter.setList(item.childSubjectList)
            childAdapter.setOnItemClickListener { adapter, view, position ->
                item.childSubjectList?.getOrNull(position)?.let {
                    startDetails(
                        "2",
                        "15",
                        it.subjectId,
                        title = it.title,
                        columnId = columnId,
                        batchCode = it.batchCode
                    )
                }
            }

        }
    }
}
