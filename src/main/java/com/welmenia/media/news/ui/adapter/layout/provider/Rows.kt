package com.welmenia.media.news.ui.adapter.layout.provider

import android.content.Context
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.news.R
import com.welmenia.media.style.databinding.AppCommonItemInclude1Binding
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * The activity is looked up by name at run time, so renaming or moving it breaks this intent with
 * no compile error.
 */
private const val MORE_LIST_ACTIVITY = "com.welmenia.media.news.ui.activity.MoreListActivity"

/**
 * Makes a row take the whole width when the list is a staggered grid.
 */
internal fun BaseViewHolder.spanFullWidth() {
    val layoutParams = itemView.layoutParams
    // Only staggered grid rows have isFullSpan; in a linear or plain grid list this does nothing.
    if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
        layoutParams.isFullSpan = true
    }
}

/**
 * The meta line under a row's title: top and ad marks always follow the content; author, time and
 * read count show only when the component's flags ask for them and the content has a value.
 */
internal fun AppCommonItemInclude1Binding.bindMeta(item: ComponentStyleModel) {
    val model = item.singleModel
    val prop = item.propValue
    tvTop.isVisible = model?.isTop == true
    tvAd.isVisible = model?.isAdvertisement == true
    tvAuthor.text = model?.author
    tvAuthor.isVisible = prop.showAuthor && !model?.author.isNullOrEmpty()
    tvTime.text = model?.publishTime
    tvTime.isVisible = prop.showPublishTime && !model?.publishTime.isNullOrEmpty()
    // The text is formatted even when the count is empty; the visibility check below keeps it off
    // screen.
    tvRead.text = root.context.getString(R.string.rows_read_count, model?.pageViewsCount)
    tvRead.isVisible = prop.showPageViews && !model?.pageViewsCount.isNullOrEmpty()
}

/**
 * Opens the paged list of a component (its header's more link or its footer row).
 */
internal fun startMoreList(context: Context, item: ComponentStyleModel, columnId: String?, columnName: String?) {
    val intent = Intent().setClassName(context, MORE_LIST_ACTIVITY)
        .putExtra("component_paged", item)
        .putExtra("columnId", columnId)
        .putExtra("columnName", columnName)
    // Starting an activity from a context that is not an activity needs a new task, or the
    // platform throws.
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

/**
 * The header's more link opens the same paged list, using the column of the provider.
 */
internal fun headerMoreClick(item: ComponentStyleModel, provider: ItemHeaderProvider): (View) -> Unit = {
    startMoreList(provider.context, item, provider.columnId, provider.columnName)
}
