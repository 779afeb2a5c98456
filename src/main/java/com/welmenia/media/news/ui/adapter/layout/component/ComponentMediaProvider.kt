/*
 * Binds one section model as a horizontal list of media groups inside a cell that spans the full
 * width of the list. The title, "more" link and divider follow the propValue flags. Tapping a
 * group opens startDetails with its id, name and batch code, and "more" opens startTvBox with the
 * whole model. Each bind also subscribes to the "event_follow" LiveEventBus channel so that follow
 * changes update groupIsFans on matching groups. followObservers is the state shared across binds:
 * it lets each item view replace its earlier subscription.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.graphics.Typeface
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.notifyChanged
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.news.ui.adapter.layout.MediaAdapter
import com.welmenia.media.provider.news.startTvBox
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonItem14Binding
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.EventFollowModel

class ComponentMediaProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val lifecycleOwner: LifecycleOwner,
    private val columnId: String?,
    private val columnName: String?,
) : BaseItemProvider<ComponentStyleModel>() {

    /**
     * Keyed by item view; an entry is replaced only when the same view is bound again.
     */
    private val followObservers = HashMap<View, Observer<EventFollowModel>>()

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        val binding: AppCommonItem14Binding = AppCommonItem14Binding.bind(helper.itemView)
        // 区块下划线
        binding.divider.visibility =
            if (!item.propValue.dataList.isNullOrEmpty() || item.propValue.showListTitle == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.itemInclude.tvTitle.apply {
            visibility = if (item.propValue.showListTitle == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        binding.itemInclude.tvTitle.text = item.propValue.listTitle
        // 区块标题加粗
        binding.itemInclude.tvTitle.setTypeface(binding.itemInclude.tvTitle.typeface, Typeface.BOLD)
        // 区块更多点击
        binding.itemInclude.tvMore.apply {
            visibility = if (item.propValue.showMore == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            throttleClick {
                item.propValue.dataList?.let {
                    // startTvBox always gets showMore true, showListTitle false and styleType 4,
                    // whatever the section's own flags are.
                    startTvBox {
                        this.componentStyleModel = item
                        this.showMore = true
                        this.showListTitle = false
                        this.styleType = 4
                        this.columnId = this@ComponentMediaProvider.columnId
                        this.columnName = this@ComponentMediaProvider.columnName
                    }
                }
            }
        }
        binding.recycleView.apply {
            visibility = if (!item.propValue.dataList.isNullOrEmpty()) View.VISIBLE else View.GONE
            // A new layout manager and adapter are set on each bind, so a recycled view never
            // shows the earlier section's groups.
            layoutManager = LinearLayoutManager(this@ComponentMediaProvider.context, RecyclerView.HORIZONTAL, false)
        }
        val adapter: MediaAdapter = MediaAdapter()
        binding.recycleView.adapter = adapter
        adapter.setList(item.propValue.dataList)
        // getItemOrNull gives null for a position outside the data, and then the click does
        // nothing.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItemOrNull(position)?.also {
                startDetails(
                    jumpType = "2",
                    jumpContentType = "24",
                    jumpId = it.groupId,
                    title = it.groupName,
                    columnId = columnId,
                    columnName = columnName,
                    batchCode = it.batchCode
                )
            }
        }
        // The observer is bound to lifecycleOwner, so it stops when that owner is destroyed. It
        // keeps each item's favorite flag in step with follow events sent elsewhere. A holder's
        // observer from its previous bind is removed first, so each holder keeps one.
        val followEvents = LiveEventBus.get("event_follow", EventFollowModel::class.java)
        followObservers.remove(helper.itemView)?.let { followEvents.removeObserver(it) }
        followEvents
            .observe(lifecycleOwner, Observer<EventFollowModel> { eventFollowModel ->
                runOnUIThread {
                    // Kotlin's nullable String equals treats two nulls as equal, so a group with a
                    // null groupId matches an event with a null contentId. find stops at the first
                    // match, so only one group is updated per event.
                    val favoriteItem = adapter.data.find { it.groupId.equals(eventFollowModel.contentId) }
                    if (favoriteItem != null) {
                        // The flag is set inside notifyChanged, and notifyItemChanged redraws only
                        // that row instead of the whole list.
                        adapter.getItemPosition(favoriteItem).also { position ->
                            adapter.notifyChanged {
                                favoriteItem.groupIsFans = eventFollowModel.isFollow
                                adapter.notifyItemChanged(position)
                            }
                        }
                    }
                }
            }.also { followObservers[helper.itemView] = it })

    }
}
