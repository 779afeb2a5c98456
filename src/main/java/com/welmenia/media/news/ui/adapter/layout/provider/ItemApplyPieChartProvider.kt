/*
 * Shows how many applications are in each status, as a pie chart with a two-column legend under
 * it. convert reads applyCharts from the item and builds two four-entry lists in the same order:
 * completed, checking, waiting and rejected. One list holds the PieModel percentages for the
 * chart, and the other holds the PieGridListModel counts for the legend. An inline
 * BaseQuickAdapter then labels and colours each legend cell by its ApplyType. Unlike the sibling
 * providers, this one fixes its own layout and does not force a full span.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import androidx.core.view.isInvisible
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.toColorDrawable
import com.welmenia.media.extensions.toText
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemPieChartBinding
import com.welmenia.media.news.databinding.NewsItemPieGridBinding
import com.welmenia.media.news.model.ApplyType.TypeChecking
import com.welmenia.media.news.model.ApplyType.TypeComplete
import com.welmenia.media.news.model.ApplyType.TypeReject
import com.welmenia.media.news.model.ApplyType.TypeWaiting
import com.welmenia.media.news.model.PieGridListModel
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.widget.decoration.GridSpaceItemDecoration
import com.welmenia.media.widget.pieView.PieModel

/**
 * 申请饼图
 */
class ItemApplyPieChartProvider(override val itemViewType: Int) :
    BaseItemProvider<ComponentStyleModel>() {


    /**
     * The layout is fixed here rather than passed in, so instances differ only by view type.
     */
    override val layoutId = R.layout.news_item_pie_chart

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        val viewBinding = NewsItemPieChartBinding.bind(helper.itemView)
        viewBinding.run {
            // When applyCharts is null the whole block is skipped, and no view in the card is
            // updated on this bind.
            item.propValue.applyCharts?.let { applyCharts ->
                pieChart.isInvisible = applyCharts.totalCount <= 0f
                // The legend order must match the PieModel order below; both run completed,
                // checking, waiting, rejected.
                val pieListModel = mutableListOf(
                    PieGridListModel(
                        TypeComplete,
                        applyCharts.handleComplete
                    ),
                    PieGridListModel(
                        TypeChecking,
                        applyCharts.handleChecking
                    ),
                    PieGridListModel(
                        TypeWaiting,
                        applyCharts.handleWaiting
                    ),
                    PieGridListModel(
                        TypeReject,
                        applyCharts.handleReject
                    )
                )
                // Each slice takes only a percentage from applyCharts, so the chart is drawn from
                // these values and not from the counts shown in the legend.
                pieChart.setData(
                    arrayListOf(
                        PieModel(
                            percentage = applyCharts.completePercent
                        ),
                        PieModel(
                            percentage = applyCharts.checkingPercent
                        ),
                        PieModel(
                            percentage = applyCharts.waitingPercent
                        ),
                        PieModel(
                            percentage = applyCharts.rejectPercent
                        )
                    )
                )
                //饼图标志
                recyclerView.run {
                    // Two columns place the four statuses in a two-by-two grid, with completed and
                    // checking on the first row and waiting and rejected on the second.
                    layoutManager = GridLayoutManager(
                        recyclerView.context,
                        2
                    )
                    val itemDecoration =
                        GridSpaceItemDecoration(
                            6f.dp2px().toInt(),
                            8f.dp2px().toInt(),
                            false
                        )
                    // A spacing decoration is added only while the list has none, so repeated
                    // binds of a recycled holder keep a single decoration instead of stacking
                    // gaps.
                    if (itemDecorationCount > 0) {
                        removeItemDecoration(itemDecoration)
                    } else {
                        addItemDecoration(itemDecoration)
                    }
                    // A new adapter wraps this bind's pieListModel each time, so the legend shows
                    // the counts of the item being bound.
                    adapter = object : BaseQuickAdapter<PieGridListModel, BaseViewHolder>(
                        R.layout.news_item_pie_grid,
                        pieListModel
                    ) {
                        override fun convert(holder: BaseViewHolder, item: PieGridListModel) {
                            val viewBinding = NewsItemPieGridBinding.bind(holder.itemView)
                            viewBinding.run {
                                // A null count gives a null string, so the number text is left
                                // empty.
                                textNumber.text = item.number?.toString()
                                colorView.setRadius(2f)
                                root.setRadius(1f)
                                root.background = R.color.color_F8F8F8.toColorDrawable()
                                // Each of the four ApplyType values used above gets its own label
                                // and swatch colour, and the cell background and corner radii are
                                // the same for all of them.
                                when (item.applyType) {
                                    TypeComplete -> {
                                        textStatus.text =
                                            R.string.str_apply_state_processed.toText()
                                        colorView.background =
                                            R.color.color_f8b82e.toColorDrawable()
                                    }
                                    TypeChecking -> {
                                        textStatus.text =
                                            R.string.str_apply_state_review.toText()
                                        colorView.background =
                                            R.color.color_52aef8.toColorDrawable()
                                    }
                                    TypeWaiting -> {
                                        textStatus.text =
                                            R.string.str_apply_state_processing.toText()
                                        colorView.background =
                                            R.color.color_49c995.toColorDrawable()
                                    }
                                    TypeReject -> {
                                        textStatus.text = R.string.str_apply_state_reject.toText()
                                        colorView.background =
                                            R.color.color_5980f5.toColorDrawable()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
