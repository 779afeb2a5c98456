package com.welmenia.media.news.ui.adapter

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.news.R
import com.welmenia.media.news.model.MediaInfoPageModel

/**
 * Media accounts' records by title (a placeholder until the media rows come).
 */
class MediaListAdapter(activity: FragmentActivity, lifecycle: Lifecycle, showMediaHeaderRoot: Boolean) :
    BaseQuickAdapter<MediaInfoPageModel.Record, BaseViewHolder>(R.layout.news_item_course) {
    override fun convert(holder: BaseViewHolder, item: MediaInfoPageModel.Record) {
        holder.setText(R.id.tv_title, item.title)
    }
}
