/*
 * Binds a full-span hot video component: a header row with an optional title and a "more" link,
 * above a list of videos drawn by HotVideoAdapter. Padding and card background follow the tenant
 * UI style, and taps lead to detail or video screens.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.graphics.Typeface
import androidx.core.view.isVisible
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.news.ui.adapter.layout.HotVideoAdapter
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.video.startTikTok
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonItem25Binding
import com.welmenia.media.style.extensions.componentDrawCardBg
import com.welmenia.media.style.model.ComponentStyleModel

class ComponentHotVideoProvider(
    val columnId: String,
    val columnName: String,
) : BaseComponentItemProvider<ComponentStyleModel, AppCommonItem25Binding>() {

    override fun convert(binding: AppCommonItem25Binding, position: Int, item: ComponentStyleModel) {
        val styleType = item.propValue.styleType()
        val isOldStyle = MMKVTenantOwner.uiStyle == 2
        // UI style 2 counts as the old style: it gets 14dp of top padding instead of 18dp, plus a
        // card background.
        binding.includeRoot.setPadding(0, (if (isOldStyle) 14f else 18f).dp2px().toInt(), 0, 0)
        if (isOldStyle) {
            binding.root.componentDrawCardBg(binding.componentDivider)
        }
        // Since && binds tighter than ||, showMore alone shows the header row; otherwise it needs
        // an enabled title and a non-blank nickname.
        binding.includeRoot.isVisible = item.propValue.showMore == true || item.propValue.showComponentTitle == true && !item.propValue.nickName.isNullOrBlank()
        binding.itemInclude.tvMore.isVisible = item.propValue.showMore == true
        binding.itemInclude.tvMore.throttleClick {
            startDetails(
                context = it.context,
                jumpType = item.propValue.jumpType,
                jumpContentType = item.propValue.jumpContentType,
                jumpId = item.propValue.jumpId,
                resourceName = item.propValue.nickName,
                mServiceCode = item.propValue.batchCode,
            )
        }
        binding.itemInclude.tvTitle.isVisible = item.propValue.showComponentTitle == true
        binding.itemInclude.tvTitle.text = item.propValue.nickName
        binding.itemInclude.tvTitle.setTypeface(binding.itemInclude.tvTitle.typeface, Typeface.BOLD)

        val hotVideoAdapter = HotVideoAdapter(styleType)
        binding.recyclerViewHot.adapter = hotVideoAdapter
        hotVideoAdapter.setList(item.propValue.dataList)
        // Bound views are reused, so the decoration from an earlier bind is removed first; without
        // this, each rebind would stack another one.
        if (binding.recyclerViewHot.itemDecorationCount > 0) {
            binding.recyclerViewHot.removeItemDecorationAt(0)
        }
        binding.recyclerViewHot.addItemDecoration(HotVideoItemDecoration(hotVideoAdapter))
        // A null list or a null entry at the tapped index does nothing.
        hotVideoAdapter.setOnItemClickListener { _, _, index ->
            item.propValue.dataList?.get(index)?.let {
                startTikTok(HotVideoTikTokAction(it, this@ComponentHotVideoProvider))
            }
        }
    }

    /**
     * Every item of this type takes the full span.
     */
    override val isFullSpanItem: Boolean
        get() = true
}
