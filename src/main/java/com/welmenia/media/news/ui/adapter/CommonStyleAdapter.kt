/*
 * Turns server-defined page components into list rows by mapping each item's itemViewType string
 * to a numeric view type, and registering one provider per number. When the list binds,
 * getItemType supplies that number and BaseProviderMultiAdapter hands the row to the provider
 * registered under it. Any string without a mapping becomes NO_VIEW_TYPE, which has its own
 * fallback provider, so no row is left without one. The constructor arguments are passed into the
 * providers: columnId and columnName go to most of them, activity goes to a few, and
 * activity.lifecycle goes to the social and report ones. The numbers in init and in getItemType
 * must be changed together.
 */
package com.welmenia.media.news.ui.adapter

import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.welmenia.media.news.R
import com.welmenia.media.news.ui.adapter.layout.component.ComponentCommonProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentKingKongHorizontalProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentKingKongVerticalProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentMarqueeProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentMediaProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentOfficialProvider
import com.welmenia.media.news.ui.adapter.layout.component.ComponentWaistSealProvider
import com.welmenia.media.news.ui.adapter.layout.component.StyleBannerProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemApplyMarqueeProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemApplyPieChartProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemApplyProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemApplyTabProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemBarVideoProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemFooterProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemGridVideoProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemHeaderProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemHeadlinesProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemHotTopicProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemLeftImageRightTextProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemLeftTextRightImageProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemLiveCommonProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemMultigraphTextProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemNewsVideoBottomTextProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemNewsVideoProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemNewsVideoTopTextProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemReportProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemSocialProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemStaggeredVideoProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemTextInsideImageProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemTextProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemTopImageBottomTextProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemTopTextBottomImageProvider
import com.welmenia.media.news.ui.adapter.layout.provider.ItemTopicProvider
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * onApplyTabClick defaults to null and is only handed on to the tab provider.
 */
class CommonStyleAdapter(
    activity: FragmentActivity,
    columnId: String?,
    columnName: String?,
    onApplyTabClick: ((position: Int) -> Unit)? = null
) : BaseProviderMultiAdapter<ComponentStyleModel>() {
    companion object {
        /**
         * -1 lies outside every mapped type number, so it marks unrecognised components. A
         * provider is registered under it so they still get a row.
         */
        const val NO_VIEW_TYPE = -1
    }

    /**
     * The first constructor argument of each provider is the view-type number it answers to. That
     * number must match a value returned by getItemType, or the provider is never used.
     */
    init {
        // Fallback row: any itemViewType not listed in getItemType is drawn with app_unknown_item.
        addItemProvider(
            ComponentCommonProvider(
                NO_VIEW_TYPE,
                R.layout.app_unknown_item
            )
        )
        // Type 1, from "component_banner". It is one of the few providers that also receives the
        // activity.
        addItemProvider(
            StyleBannerProvider(
                1,
                R.layout.app_banner_item,
                activity,
                columnId,
                columnName
            )
        )
        // Type 3010 and type 3011 below use the same layout, app_common_item_8. They differ only
        // in provider class, chosen by "component_king_kong_site_horizontal" versus
        // "..._vertical".
        addItemProvider(
            ComponentKingKongHorizontalProvider(
                3010,
                R.layout.app_common_item_8,
                columnId,
                columnName
            )
        )
        addItemProvider(
            ComponentKingKongVerticalProvider(
                3011,
                R.layout.app_common_item_8,
                columnId,
                columnName
            )
        )
        // Type 8, from "component_marquee".
        addItemProvider(
            ComponentMarqueeProvider(
                8,
                R.layout.app_common_item_3,
                columnId,
                columnName
            )
        )
        // Type 11, from "component_government_voice".
        addItemProvider(
            ComponentOfficialProvider(
                11,
                R.layout.app_common_item_12,
                columnId,
                columnName
            )
        )
        //间隔卡片
        addItemProvider(
            ComponentMediaProvider(
                12,
                R.layout.app_common_item_14,
                activity,
                columnId,
                columnName
            )
        )
        //header
        addItemProvider(
            ItemHeaderProvider(
                2000,
                R.layout.app_common_item_header,
                columnId,
                columnName
            )
        )
        //footer
        addItemProvider(
            ItemFooterProvider(
                2002,
                R.layout.app_common_item_footer,
                columnId,
                columnName
            )
        )
        //左文右图
        addItemProvider(
            ItemLeftTextRightImageProvider(
                112,
                R.layout.app_common_item_1,
                columnId,
                columnName
            )
        )
        //左图右文
        addItemProvider(
            ItemLeftImageRightTextProvider(
                111,
                R.layout.app_common_item_2,
                columnId,
                columnName
            )
        )
        //上图下文
        addItemProvider(
            ItemTopImageBottomTextProvider(
                114,
                R.layout.app_common_item_5,
                columnId,
                columnName
            )
        )
        //上文下图
        addItemProvider(
            ItemTopTextBottomImageProvider(
                113,
                R.layout.app_common_item_10,
                columnId,
                columnName
            )
        )
        //仅文字
        addItemProvider(
            ItemTextProvider(
                117,
                R.layout.app_common_item_1_other2,
                columnId,
                columnName
            )
        )
        //多图文
        addItemProvider(
            ItemMultigraphTextProvider(
                115,
                R.layout.app_common_item_4,
                columnId,
                columnName
            )
        )
        //专题
        addItemProvider(
            ItemTopicProvider(
                118,
                R.layout.app_common_item_11,
                columnId,
                columnName
            )
        )
        //点播视频卡片
        addItemProvider(
            ItemNewsVideoProvider(
                119,
                R.layout.list_video_item_not_play,
                columnId,
                columnName
            )
        )
        //头条
        addItemProvider(
            ItemHeadlinesProvider(
                120,
                R.layout.app_common_headlines_item,
                activity,
                columnId,
                columnName
            )
        )
        //直播
        addItemProvider(
            ItemLiveCommonProvider(
                5,
                R.layout.app_common_item_6,
                columnId,
                columnName
            )
        )
        // Type 1001, from "component_video_2". This video provider also receives the activity.
        addItemProvider(
            ItemBarVideoProvider(
                1001,
                R.layout.list_video_item_normal,
                activity,
                columnId,
                columnName
            )
        )
        // Type 1000, from "component_video_1".
        addItemProvider(
            ItemGridVideoProvider(
                1000,
                R.layout.item_video_rectangle,
                columnId,
                columnName
            )
        )

        // Type 1002, from "component_video_3".
        addItemProvider(
            ItemStaggeredVideoProvider(
                1002,
                R.layout.item_video_stagger,
                columnId,
                columnName
            )
        )
        //腰封
        addItemProvider(
            ComponentWaistSealProvider(
                14,
                R.layout.app_common_item_21,
                columnId,
                columnName
            )
        )

        // Type 121, from "component_list_item_11".
        addItemProvider(
            ItemTextInsideImageProvider(
                121,
                R.layout.app_common_item_22,
                columnId,
                columnName
            )
        )

        // Type 122, from "component_list_item_12", and type 123 below comes from
        // "component_list_item_13". They are two video cards with separate layouts.
        addItemProvider(
            ItemNewsVideoTopTextProvider(
                122,
                R.layout.list_video_item_top_text,
                columnId,
                columnName
            )
        )

        // Type 123, from "component_list_item_13".
        addItemProvider(
            ItemNewsVideoBottomTextProvider(
                123,
                R.layout.list_video_item_bottom_text,
                columnId,
                columnName
            )
        )

        //互动吐槽
        addItemProvider(
            ItemSocialProvider(
                17,
                R.layout.app_common_item_social,
                activity.lifecycle,
                columnId,
                columnName,
                false
            )
        )

        //热点话题
        addItemProvider(
            ItemHotTopicProvider(
                2001,
                R.layout.app_common_item_topic
            )
        )

        //举报
        addItemProvider(
            ItemReportProvider(
                124,
                R.layout.app_common_report_item,
                activity.lifecycle,
                columnId,
                columnName
            )
        )

        // This is a second instance of the same social provider and layout as type 17, registered
        // under 125 with the final flag set to true. "component_list_item_15" reaches this
        // instance, while "component_social_contact" reaches the one with false.
        addItemProvider(
            ItemSocialProvider(
                125,
                R.layout.app_common_item_social,
                activity.lifecycle,
                columnId,
                columnName,
                true
            )
        )

        //实时热点
        addItemProvider(
            ItemApplyMarqueeProvider(
                2003,
                R.layout.news_item_component_apply_marquee
            )
        )

        //左右滑动框
        addItemProvider(
            ItemApplyTabProvider(
                2005,
                onApplyTabClick ?: { }
            )
        )

        // Type 2004, from "component_apply_chart". It is built from its type number alone, with no
        // layout resource passed here.
        addItemProvider(
            ItemApplyPieChartProvider(
                2004
            )
        )

        // Type 19, from "component_consult_governance". It receives the activity as well as the
        // column values.
        addItemProvider(
            ItemApplyProvider(
                19,
                R.layout.news_item_apply,
                activity,
                columnId,
                columnName
            )
        )
    }

    /**
     * Returns the number under which a provider is registered. For example,
     * "component_list_item_2" gives 112 and is drawn by the left-text, right-image provider. The
     * list-item strings follow 110 plus their suffix: list_item_1 gives 111, and list_item_15
     * gives 125. "component_list_item_6" has no entry, so it falls to NO_VIEW_TYPE like any other
     * unlisted value.
     */
    override fun getItemType(data: List<ComponentStyleModel>, position: Int): Int {
        // position must be a valid index into data. Each listed string maps to exactly one number,
        // and every number returned has a provider registered in init.
        return when (data[position].itemViewType) {
            "component_banner" -> 1
            "component_social_contact" -> 17
            "component_list_item_2" -> 112
            "component_list_item_3" -> 113
            "component_list_item_1" -> 111
            "component_list_item_4" -> 114
            "component_list_item_5" -> 115
            "component_list_item_10" -> 120
            "component_government_voice" -> 11
            "component_king_kong_site_horizontal" -> 3010
            "component_king_kong_site_vertical" -> 3011
            //直播
            "component_interaction_live" -> 5
            //间隔卡片
            "component_group" -> 12
            "component_video_1" -> 1000
            "component_video_2" -> 1001
            "component_video_3" -> 1002
            "component_list_item_9" -> 119
            "component_list_item_11" -> 121
            "component_list_item_12" -> 122
            "component_list_item_13" -> 123
            "component_marquee" -> 8
            "component_waist_seal" -> 14
            "component_list_item_7" -> 117
            "component_header" -> 2000
            "component_footer" -> 2002
            "component_list_item_8" -> 118
            "component_social_label" -> 2001
            "component_list_item_14" -> 124
            "component_list_item_15" -> 125
            "component_consult_governance" -> 19
            "component_apply_marquee" -> 2003
            "component_apply_tab" -> 2005
            "component_apply_chart" -> 2004
            else -> NO_VIEW_TYPE
        }
    }
}
