package com.welmenia.media.news.model

import com.welmenia.media.style.model.MarqueeModel
import com.welmenia.media.style.model.PieChartModel

/**
 * One page of appeals, with the marquee and chart of the appeals component.
 */
data class ApplyPageModel(
    val applyPage: ListPagedModel?,
    val applyMarquees: List<MarqueeModel>?,
    val applyCharts: PieChartModel?
)
