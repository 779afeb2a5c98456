/*
 * Binds a leader-profile card in a staggered feed. The name, portrait and position come straight
 * from the item's propValue, and its dataList drives a tabbed pager of lists. convert builds a new
 * pager adapter on every bind and sets the pager height to the per-row height stored in
 * MMKVTenantOwner times the row limit. onViewAttachedToWindow makes the card span every column.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.ui.adapter.layout.OfficialListPagerAdapter
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem12Binding
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.theme.SkinTheme

class ComponentOfficialProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val columnId: String?,
    private val columnName: String?,
) : BaseItemProvider<ComponentStyleModel>() {



    /**
     * This runs on each attach and makes the card take the full width of a
     * StaggeredGridLayoutManager; under any other layout manager the as? cast yields null and
     * nothing changes.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan =
            true
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        val viewBinding = AppCommonItem12Binding.bind(helper.itemView)
        viewBinding.run {
            tvName.text = item.propValue.leaderName//姓名
            imageLoaderOf().loadImage(
                ivAvatar,
                item.propValue.leaderImage,
                R.mipmap.pic_placeholder_3_4,
                R.mipmap.pic_placeholder_3_4,
            )//头像
            tvPosition.text = item.propValue.leaderPosition ?: ""//职务
            tvIntroduceMore.throttleClick { introduceMoreClick(item) }
            tabLayout.setIndicatorColor(SkinTheme.colorPrimary())
            tabLayout.setTextSelectColor(SkinTheme.colorPrimary())
            // With no list data, every part of the pager section is hidden and its more button
            // gets no click handler, so only the profile header shows.
            if (item.propValue.dataList.isNullOrEmpty()) {
                tabLayout.isVisible = false
                divider.isVisible = false
                space.isVisible = false
                viewPager.isVisible = false
                more.isVisible = false
            } else {
                val dataList = item.propValue.dataList ?: emptyList()
                // A null or empty limits string falls back to one row; otherwise it is parsed as
                // the number of rows per page, e.g. "3" gives three rows.
                val limits =
                    if (item.propValue.limits.isNullOrEmpty()) 1 else item.propValue.limits!!.toInt()
                val titles = dataList.map { it.title ?: "" }
                // Tabs and divider appear only for two or more lists, and a single list shows the
                // spacer instead; e.g. a size of 1 hides tabLayout and divider and shows space.
                tabLayout.isVisible = dataList.size > 1
                divider.isVisible = dataList.size > 1
                space.isVisible = dataList.size <= 1
                viewPager.isVisible = true
                more.isVisible = true
                // The adapter is replaced on each bind, so a recycled holder shows this item's
                // lists and not the ones from its last bind.
                viewPager.adapter = OfficialListPagerAdapter(
                    dataList,
                    limits,
                    columnId,
                    columnName
                )
                tabLayout.setViewPager(viewPager, titles.toTypedArray())
                tabLayout.currentTab = tabLayout.currentTab
                // The pager height is the stored per-row height times limits; e.g. an itemHeight
                // of 200 px with limits 3 gives 600 px.
                viewPager.updateLayoutParams {
                    height = MMKVTenantOwner.itemHeight * limits
                }
                more.throttleClick { moreClick(dataList, viewBinding, item, this@ComponentOfficialProvider) }
            }
        }
    }
}
