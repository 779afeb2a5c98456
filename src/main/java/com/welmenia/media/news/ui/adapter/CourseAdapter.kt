package com.welmenia.media.news.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.news.R
import com.welmenia.media.style.model.DataListModel

/**
 * A course's videos by title; the chosen one, playing on top, is marked.
 */
class CourseAdapter : BaseQuickAdapter<DataListModel, BaseViewHolder>(R.layout.news_item_course) {
    override fun convert(holder: BaseViewHolder, item: DataListModel) {
        holder.setText(R.id.tv_title, item.title)
        // Chosen rows are red and others black at 0xE6 alpha. Both branches set a color because
        // recycled rows keep their last one.
        holder.setTextColor(R.id.tv_title, if (item.isChoose) Color.parseColor("#E03131") else Color.parseColor("#E6000000"))
    }
}
