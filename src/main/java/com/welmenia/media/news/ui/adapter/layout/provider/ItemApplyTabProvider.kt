/*
 * Renders a full-width row with a two-tab switcher and a "my apply" link for a component list. The
 * tab titles are rebuilt on every bind. A tab selection is turned into a list type and passed to
 * the onApplyTabClick callback that the owner supplies. The link opens the user's apply report
 * from inside a withLogin block. The tab indicator, the selected tab text, and the link's text and
 * arrow icon all use the current skin's primary colour.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.setCompoundDrawableEnd
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemComponentApplyTabBinding
import com.welmenia.media.news.model.ComponentApplyTabModel
import com.welmenia.media.provider.platform.startMyApplyReport
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.widget.tablayout.listener.CustomTabEntity
import com.welmenia.media.widget.tablayout.listener.OnTabSelectListener

class ItemApplyTabProvider(
    override val itemViewType: Int, val onApplyTabClick: (listType: Int) -> Unit
) : BaseItemProvider<ComponentStyleModel>() {

    override val layoutId = R.layout.news_item_component_apply_tab

    /**
     * In a staggered grid the row spans every column; with other layout managers the params are
     * left untouched.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        val binding = NewsItemComponentApplyTabBinding.bind(helper.itemView)
        // The order of these entries sets the mapping in onTabSelect: index 0 is the processed
        // state and index 1 is the processing state.
        val titles = ArrayList<CustomTabEntity>()
        titles.add(ComponentApplyTabModel(R.string.str_apply_state_processed))
        titles.add(ComponentApplyTabModel(R.string.str_apply_state_processing))
        binding.applyTabLayout.setTabData(titles)
        binding.applyTabLayout.setIndicatorColor(SkinTheme.colorPrimary())
        binding.applyTabLayout.setTextSelectColor(SkinTheme.colorPrimary())
        binding.applyTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            // Selecting tab 0 sends list type 1 and tab 1 sends 0, so the list type is the reverse
            // of the tab index.
            override fun onTabSelect(position: Int) {
                // 已处理 1 处理中 0
                onApplyTabClick(if (position == 0) 1 else 0)
            }

            override fun onTabReselect(position: Int) {

            }
        })
        // Posted so that it runs after the tab data set above has been applied; it assigns the tab
        // layout's current index back to currentTab.
        binding.applyTabLayout.post {
            binding.applyTabLayout.currentTab = binding.applyTabLayout.currentTab
        }
        binding.myApply.setTextColor(SkinTheme.colorPrimary())
        // The arrow icon is tinted with the primary colour before it is set as the end drawable,
        // so it matches the link text.
        binding.myApply.setCompoundDrawableEnd(
            R.mipmap.icon_com_right_gray_24.toDrawableNotNull().apply {
                DrawableCompat.setTint(this, SkinTheme.colorPrimary())
            })
        binding.myApply.throttleClick {
            // The report screen is started inside the withLogin block rather than directly from
            // the click.
            context.withLogin {
                startMyApplyReport(callback = {

                })
            }
        }
    }
}
