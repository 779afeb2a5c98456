package com.welmenia.media.news.ui.adapter.layout

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.style.R
import com.welmenia.media.style.model.DataListModel

/**
 * The king-kong cells: an icon with its title below or above it ([itemTitlePosition] "2" puts it
 * above), or no title.
 */
open class KingKongAdapter(
    private val showItemTitle: Boolean,
    private val itemTitlePosition: String?
) : BaseQuickAdapter<DataListModel, BaseViewHolder>(R.layout.news_item_king_kong) {

    override fun convert(holder: BaseViewHolder, item: DataListModel) {
        imageLoaderOf().loadImage(holder.getView(R.id.iv_icon), item.minImageUrl, R.mipmap.pic_placeholder_1_1, R.mipmap.pic_placeholder_1_1)
        // Only "2" puts the title above. Any other value, null included, puts it below.
        val above = itemTitlePosition == "2"
        // Both title views always get the text, and visibility alone picks one. With showItemTitle
        // false, neither shows.
        holder.getView<android.widget.TextView>(R.id.tv_title_top).apply {
            isVisible = showItemTitle && above
            text = item.title
        }
        holder.getView<android.widget.TextView>(R.id.tv_title).apply {
            isVisible = showItemTitle && !above
            text = item.title
        }
    }
}

/** A row of cells that scrolls sideways; [columns] cells fill the screen width. */
class HorizontalKingKongAdapter(
    private val columns: Int,
    showItemTitle: Boolean,
    itemTitlePosition: String?
) : KingKongAdapter(showItemTitle, itemTitlePosition) {

    /**
     * Width is (screen width − 24dp) / columns. For example, a 1080px screen at 3x density with 4
     * columns gives (1080 − 72) / 4 = 252px. Columns below 1 count as 1, which avoids a division
     * by zero.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        viewHolder.itemView.layoutParams = ViewGroup.LayoutParams(
            ((ScreenUtils.getScreenWidth() - 24f.dp2px()) / columns.coerceAtLeast(1)).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}

/** A grid of [columns] cells a row. */
class VerticalKingKongAdapter(
    private val columns: Int,
    showItemTitle: Boolean,
    itemTitlePosition: String?
) : KingKongAdapter(showItemTitle, itemTitlePosition)
