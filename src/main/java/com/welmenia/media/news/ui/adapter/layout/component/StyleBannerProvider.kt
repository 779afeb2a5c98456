/*
 * Binds a component as an image banner over every item of propValue.dataList. The first bind of a
 * holder sets up the banner once: a lifecycle observer on the activity, a circle indicator and an
 * ImageAdapter. Later binds of the recycled view only swap the data, so observers and indicators
 * are not stacked. Each bind also reapplies the loop flag and the click listener, because the same
 * banner view may now show another component.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.R
import com.welmenia.media.news.ui.adapter.layout.provider.spanFullWidth
import com.welmenia.media.news.ui.intro
import com.welmenia.media.style.databinding.AppBannerItemBinding
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

/**
 * Image banner over the component's whole dataList; a tap on a page opens that content.
 */
class StyleBannerProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val activity: FragmentActivity,
    val columnId: String?,
    val columnName: String?
) : BaseItemProvider<ComponentStyleModel>() {

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.spanFullWidth()
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        @Suppress("UNCHECKED_CAST")
        val banner = AppBannerItemBinding.bind(helper.itemView).banner as Banner<DataListModel, BannerImageAdapter<DataListModel>>
        // A null dataList binds as an empty banner instead of failing.
        val dataList = item.propValue.dataList.orEmpty()
        // A null adapter marks a banner that has never been bound, and that is the only time setup
        // runs.
        if (banner.adapter == null) {
            banner.addBannerLifecycleObserver(activity)
            banner.setIndicator(CircleIndicator(context))
            banner.setAdapter(ImageAdapter(dataList))
        } else {
            banner.setDatas(dataList)
        }
        // isSlide is applied on every bind, so a reused banner follows the new component's
        // setting.
        banner.isAutoLoop(item.propValue.isSlide)
        // The listener is replaced on each bind. It receives the tapped page's DataListModel, not
        // the component.
        banner.setOnBannerListener { data, _ ->
            data.intro(columnId = columnId, columnName = columnName, context = context)
        }
    }

    private class ImageAdapter(dataList: List<DataListModel>) : BannerImageAdapter<DataListModel>(dataList) {
        override fun onBindView(holder: BannerImageHolder, data: DataListModel, position: Int, size: Int) {
            // Each page prefers the big image URL, then the small one, with a 16:9 placeholder.
            imageLoaderOf().loadImage(holder.imageView, data.getBigImageUrl() ?: data.minImageUrl, R.mipmap.pic_placeholder_16_9)
        }
    }
}
