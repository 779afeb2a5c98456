/*
 * Builds one vertical page per tab of dataList for a ViewPager. instantiateItem fills a
 * LinearLayout with fixed-height, single-line title rows and adds it to the container, and
 * destroyItem removes that same view. ViewPager tracks each page by the object instantiateItem
 * returns, and that object is the page view itself. Row height is the stored tenant item height
 * when it is positive, else 40dp.
 */
package com.welmenia.media.news.ui.adapter.layout

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.news.ui.intro
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.model.DataListModel

/**
 * The official's pages, one a tab: each shows up to [limits] of the tab's news titles; a title
 * opens its news.
 */
class OfficialListPagerAdapter(
    private val dataList: List<DataListModel>,
    private val limits: Int,
    private val columnId: String?,
    private val columnName: String?
) : PagerAdapter() {

    override fun getCount(): Int = dataList.size

    /**
     * instantiateItem returns the page view itself, so a check by identity is enough to match a
     * view to its object.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val tab = dataList[position]
        // A tab with no newsList shows itself as its only row, so its own title appears and a tap
        // opens the tab. With limits 3 and five news, only the first three show.
        val items = tab.newsList?.take(limits) ?: listOf(tab)
        val page = LinearLayout(container.context).apply { orientation = LinearLayout.VERTICAL }
        // A stored height of 0 or less counts as unset and falls back to 40dp converted to pixels.
        val height = MMKVTenantOwner.itemHeight.takeIf { it > 0 } ?: 40f.dp2px().toInt()
        items.forEach { news ->
            page.addView(TextView(container.context).apply {
                text = news.title
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                textSize = 15f
                gravity = android.view.Gravity.CENTER_VERTICAL
                setTextColor(R.color.app_main_text_color_90.toColorInt())
                // Each row captures its own news item, so a tap opens that item with the adapter's
                // column id and name.
                throttleClick { news.intro(columnId, columnName = columnName, context = context) }
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height))
        }
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // obj is the page view that instantiateItem returned, so the cast to View holds.
        container.removeView(obj as View)
    }
}
