/*
 * Binds each reply row's one text view to a spanned string: the writer's name and a full-width
 * colon in the dimmed colour, then the reply content in the view's own colour.
 */
package com.welmenia.media.style.ui.adapter

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.style.R
import com.welmenia.media.style.model.CommentList

/**
 * The replies shown under a comment: "name: reply".
 */
class ReplyAdapter : BaseQuickAdapter<CommentList, BaseViewHolder>(R.layout.app_item_reply) {
    /**
     * A null userName shows as the word null, because string templates print null as text.
     */
    override fun convert(holder: BaseViewHolder, item: CommentList) {
        holder.setText(
            R.id.tv_reply,
            SpanUtils().append("${item.userName}：").setForegroundColor(R.color.app_main_text_color_60.toColorInt())
                .append(item.content).create()
        )
    }
}
