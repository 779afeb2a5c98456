/*
 * Renders a top-message component: convert either collapses the item when no entry has content, or
 * styles the title and adds one row per data-list entry to llContainer. Each row gets an icon or a
 * tinted dot, plus a MarqueeLayout filled by setMarqueeData. setMarqueeData relies on getViews and
 * getView, which make one title view per content item; clicking a title throttles and calls intro
 * with the provider's columnId and columnName. MMKVTenantOwner.uiStyle 2 gives tighter margins,
 * rounded corners and no divider. Rows are rebuilt on every bind because the container is emptied
 * first.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.background.drawable.DrawableCreator
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.ui.intro
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.databinding.AppCommonItemIncludeMarquee3Binding
import com.welmenia.media.style.databinding.AppComponentItemTopMessageBinding
import com.welmenia.media.style.databinding.AppLayoutItemTopMessageBinding
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.widget.MarqueeLayout

class ComponentTopMessageProvider(
    private val owner: LifecycleOwner,
    private val columnId: String?,
    private val columnName: String?,
) :
    BaseComponentItemProvider<ComponentStyleModel, AppComponentItemTopMessageBinding>() {

    override fun convert(
        binding: AppComponentItemTopMessageBinding,
        position: Int,
        item: ComponentStyleModel
    ) {
        // The item shows only if all content lists together hold at least one element; two entries
        // with null and empty lists sum to 0, so the item is hidden.
        val showTopMessage = (item.propValue.dataList?.sumOf { it.contentList?.size ?: 0 } ?: 0) != 0
        if (showTopMessage.not()) {
            binding.componentDivider.isGone = true
            binding.tvTitle.isGone = true
            // Clearing rows and the background keeps a reused binding from showing the last item's
            // messages.
            binding.llContainer.removeAllViews()
            binding.llRoot.background = null
            return
        }

        binding.tvTitle.isGone = item.propValue.showListTitle != true
        binding.tvTitle.setTextColor(item.propValue.topMessageFontColor)
        binding.tvTitle.text = item.propValue.listTitle
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        setHorizontalMargins(binding.tvTitle)
        setHorizontalMargins(binding.llContainer)

        // Old rows are removed before adding new ones, so binding the same view again does not
        // stack duplicates.
        binding.llContainer.removeAllViews()
        item.propValue.dataList?.forEach {
            val view =
                context?.layoutInflater(R.layout.app_layout_item_top_message) ?: return@forEach
            val rowBinding = AppLayoutItemTopMessageBinding.bind(view)
            // The picture frame is shown only for styleType 1, whatever the icon is.
            rowBinding.flPic.isVisible = item.propValue.styleType() == 1
            // 处理图片
            if (it.topMessageIcon.isNullOrEmpty()) {
                // With no icon, a round dot tinted with the font color stands in for the image.
                rowBinding.ivPic.isGone = true
                rowBinding.viewDot.isVisible = true
                rowBinding.viewDot.background = DrawableCreator.Builder()
                    .setCornersRadius(90f)
                    .setSolidColor(item.propValue.topMessageFontColor)
                    .build()
            } else {
                rowBinding.ivPic.isVisible = true
                rowBinding.viewDot.isGone = true
                rowBinding.ivPic.loadImage(
                    data = it.topMessageIcon,
                )
            }

            // 第一步 设置内容
            setMarqueeData(
                rowBinding.marquee.context,
                it.contentList,
                rowBinding.marquee,
                item.propValue.topMessageFontColor
            )
            // 第二步 设置动画
            if (it.scrollAnimation != null && it.scrollAnimation == 1) {
                rowBinding.marquee.setScrollTime(1000)
                // Vertical mode scrolls in 1000 ms; the switch time adds the interval in seconds,
                // 3 by default, so a null interval gives 1000 + 3000 = 4000 ms.
                val switchTime = 1000 + (item.propValue.switchInterval ?: 3) * 1000
                rowBinding.marquee.setSwitchTime(switchTime)
                rowBinding.marquee.setOrientation(1)
            } else {
                rowBinding.marquee.setScrollTime(5000)
                // Any other scrollAnimation value, null included, takes the 5000 ms scroll; with
                // the default interval the switch time is 5000 + 3000 = 8000 ms.
                val switchTime = 5000 + (item.propValue.switchInterval ?: 3) * 1000
                rowBinding.marquee.setSwitchTime(switchTime)
                rowBinding.marquee.setOrientation(3)
            }
            // 第三步 开始执行
            if (it.scrollAnimation == null || it.scrollAnimation != 0)
                // Start is skipped only when scrollAnimation is exactly 0, so a null value still
                // starts the marquee.
                rowBinding.marquee.start()
            binding.llContainer.addView(view)
        }
        // 设置背景色
        if (MMKVTenantOwner.uiStyle != 2) {
            binding.llRoot.background = DrawableCreator.Builder()
                .setSolidColor(item.propValue.topMessageBgColor)
                .build()
            // An explicitly set background color hides the divider; otherwise the divider stays
            // visible.
            if (item.propValue.isBgColorSet) {
                binding.componentDivider.isGone = true
            } else {
                binding.componentDivider.isVisible = true
            }
        } else {
            binding.componentDivider.isGone = true
            binding.llRoot.background = DrawableCreator.Builder()
                .setCornersRadius(6f)
                .setSolidColor(item.propValue.topMessageBgColor)
                .setPadding(
                    dp2px(-6f),
                    dp2px(4f),
                    dp2px(-6f),
                    dp2px(4f)
                )
                .build()
            binding.root.layoutParams.let {
                // The cast needs the parent to supply MarginLayoutParams, or it throws
                // ClassCastException.
                it as ViewGroup.MarginLayoutParams
                it.leftMargin = dp2px(8f).toInt()
                it.rightMargin = dp2px(8f).toInt()
                it.topMargin = dp2px(0f).toInt()
                it.bottomMargin = dp2px(8f).toInt()
            }
        }
    }

    /**
     * Sets 10 dp side margins for uiStyle 2 and 16 dp for every other style; the view must have
     * MarginLayoutParams.
     */
    private fun setHorizontalMargins(view: View){
        if (MMKVTenantOwner.uiStyle == 2) {
            view.layoutParams.let {
                it as ViewGroup.MarginLayoutParams
                it.leftMargin = dp2px(10f).toInt()
                it.rightMargin = dp2px(10f).toInt()
            }
        }else{
            view.layoutParams.let {
                it as ViewGroup.MarginLayoutParams
                it.leftMargin = dp2px(16f).toInt()
                it.rightMargin = dp2px(16f).toInt()
            }
        }
    }



    private fun setMarqueeData(
        context: Context?,
        data: List<DataListModel>?,
        marquee: MarqueeLayout,
        fontColor: Int
    ) {

        val list = mutableListOf<DataListModel>()
        // A single content item is added twice, so [A] becomes [A, A] and the marquee gets two
        // views. Null or longer lists are copied unchanged.
        if (data?.size == 1) {
            list.addAll(data)
            list.addAll(data)
        } else {
            list.addAll(data.orEmpty())
        }


        val views = context?.let {
            getViews(it, list, fontColor)
        }
        // Besides the full list, a separate view built from the first item is passed; it is null
        // when context or the list is empty.
        marquee.addChildViews(
            views.orEmpty(),
            context?.let {
                getView(it, list.getOrNull(0), fontColor)
            }
        )
    }

    private fun getViews(
        context: Context,
        dto: List<DataListModel>,
        fontColor: Int
    ): MutableList<View> {
        val views = mutableListOf<View>()
        dto.forEach {
            views.add(getView(context, it, fontColor))
        }
        return views
    }

    private fun getView(
        context: Context,
        model: DataListModel?,
        fontColor: Int
    ): View {
        // Every call inflates a fresh view, so no two marquee children share one instance.
        val view = context.layoutInflater(R.layout.app_common_item_include_marquee_3)
        val binding = AppCommonItemIncludeMarquee3Binding.bind(view)
        binding.tvNewsTitle.text = model?.title
        binding.tvNewsTitle.setTextColor(fontColor)
        binding.tvNewsTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        binding.tvNewsTitle.throttleClick {
            // The model may be null here (from getOrNull), and it is passed to intro unchanged.
            intro(model, it.context, columnId, columnName)
        }
        return view
    }

    override fun isFullSpanItem(): Boolean = true

}
