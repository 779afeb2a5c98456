package com.welmenia.media.news.ui.adapter.layout.provider

import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.adapter.BasePayloadItemProvider
import com.welmenia.media.news.ui.intro
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.model.LabelModel

/** The column a row provider was registered for, if it keeps one. */
private fun BaseItemProvider<*>.column(): Pair<String?, String?> = when (this) {
    is ItemNewsVideoProvider -> columnId to columnName
    is ItemNewsVideoBottomTextProvider -> columnId to columnName
    is ItemBarVideoProvider -> columnId to columnName
    is ItemHeadlinesProvider -> columnId to columnName
    else -> null to null
}

/** The comment button of a video row: opens the news, where its comments are. */
class CommentAction(private val item: DataListModel, private val provider: BaseItemProvider<*>) : () -> Unit {
    override fun invoke() {
        // Providers not listed in column() give a null id and name, so the news opens with no
        // column.
        val (columnId, columnName) = provider.column()
        item.intro(columnId, columnName = columnName, context = provider.context)
    }
}

/** The comment button of an inline-video row. */
class PayloadCommentAction(item: DataListModel, provider: BaseItemProvider<*>) : () -> Unit by CommentAction(item, provider)

/** Keeps the new collect state on the row's item and binds the whole row again. */
class NotifyChangedAction(
    private val helper: BaseViewHolder,
    private val item: ComponentStyleModel,
    private val isCollect: Boolean
) : (BaseQuickAdapter<ComponentStyleModel, *>) -> Unit {
    /**
     * The state is saved before notifying, so the rebind reads the new isCollected. A null
     * singleModel skips the save but still rebinds.
     */
    override fun invoke(adapter: BaseQuickAdapter<ComponentStyleModel, *>) {
        item.singleModel?.isCollected = isCollect
        // The position is read when the action runs, not when it was made, so a row that moved in
        // between is still the one notified.
        adapter.notifyItemChanged(helper.bindingAdapterPosition)
    }
}

/** Keeps the new collect state on the row's item and binds only its interaction bar again. */
class PayloadNotifyAction(
    private val helper: BaseViewHolder,
    private val item: ComponentStyleModel,
    private val isCollect: Boolean
) : (BaseQuickAdapter<ComponentStyleModel, *>) -> Unit {
    override fun invoke(adapter: BaseQuickAdapter<ComponentStyleModel, *>) {
        item.singleModel?.isCollected = isCollect
        // With a payload, RecyclerView hands it to the partial bind instead of a full one. The
        // position rule is the same as in NotifyChangedAction.
        adapter.notifyItemChanged(helper.bindingAdapterPosition, BasePayloadItemProvider.PAYLOAD_INTERACT)
    }
}

/** The comment button of a headline: opens the headline, where its comments are. */
fun ItemHeadlinesProvider.commentCallback(item: DataListModel, adapter: BaseProviderMultiAdapter<ComponentStyleModel>?) {
    // The headline opens under this provider's column.
    item.intro(columnId, columnName = columnName, context = context)
}

/** The avatar of a media account's headline: opens the account. */
fun ItemHeadlinesProvider.followCallback(item: DataListModel, adapter: BaseProviderMultiAdapter<ComponentStyleModel>?) {
    // The account opens by groupId, titled with groupName.
    startDetails("2", "24", item.groupId, title = item.groupName, inputContext = context)
}

/**
 * The hot topics: each a label that opens its topic page; with [showLocation] and
 * [showInteraction] the page shows the posts' places and interaction bars.
 */
class HotTopicAdapter(
    private val showLocation: Boolean,
    private val showInteraction: Boolean,
    @LayoutRes layoutResId: Int
) : BaseQuickAdapter<LabelModel, BaseViewHolder>(layoutResId) {

    init {
        // The label is read by position at tap time, so the click follows data that changed after
        // binding.
        setOnItemClickListener { _, _, position ->
            val label = getItem(position)
            startPlatformLabel {
                withString("jumpTitle", label.title)
                // The two flags below are passed on exactly as this adapter was given them.
                withInt("jumpType", 3)
                withString("labelId", label.id)
                withBoolean("showLocation", showLocation)
                withBoolean("showInteraction", showInteraction)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: LabelModel) {
        // A null title shows "#" alone.
        holder.setText(R.id.tv_topic_title, "#${item.title ?: ""}")
        // The rank shows only for positions 0 to 2, shown as 1 to 3. Its text is still set on
        // hidden rows.
        holder.getView<android.view.View>(R.id.tv_topic_rank).isVisible = holder.bindingAdapterPosition < 3
        holder.setText(R.id.tv_topic_rank, (holder.bindingAdapterPosition + 1).toString())
    }
}
