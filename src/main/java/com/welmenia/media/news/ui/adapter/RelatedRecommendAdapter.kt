/*
 * Puts each RelatedModel's title into the tv_related text of a news_item_related row; id and url
 * are not shown.
 */
package com.welmenia.media.news.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.news.R
import com.welmenia.media.news.model.RelatedModel

/**
 * The related articles under an article, by title.
 */
class RelatedRecommendAdapter : BaseQuickAdapter<RelatedModel, BaseViewHolder>(R.layout.news_item_related) {
    override fun convert(holder: BaseViewHolder, item: RelatedModel) {
        holder.setText(R.id.tv_related, item.title)
    }
}
