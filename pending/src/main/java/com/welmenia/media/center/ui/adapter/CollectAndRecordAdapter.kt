/*
 * Picks one of four row layouts for a list of DataListModel entries and fills each row from that
 * entry. The adapter's `type` decides the layout family in getItemType, and the providers
 * registered in init render it. Each provider's `convert` binds the recycled row view to the
 * entry's fields. Its `onClick` forwards the entry's jump fields and title to startDetails. The
 * four providers differ only in layout and in which fields they show.
 */
package com.welmenia.media.center.ui.adapter

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonItem1Binding
import com.welmenia.media.style.databinding.AppCommonItem1Other2Binding
import com.welmenia.media.style.databinding.AppCommonItem6Binding
import com.welmenia.media.style.databinding.ItemVideoStaggerBinding
import com.welmenia.media.style.extensions.formatNumberFormVideo
import com.welmenia.media.style.extensions.formatRead
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.formatVideoTime
import com.welmenia.media.style.extensions.isViewVideoTime
import com.welmenia.media.style.extensions.viewHot
import com.welmenia.media.style.extensions.viewVideoLeading
import com.welmenia.media.style.model.DataListModel

/**
 * `type` is compared with the literals 1, 2 and 3, not with the companion constants: type 2
 * selects VIDEO (3) and type 3 selects LIVE (4).
 */
class CollectAndRecordAdapter(val type: Int) :
    BaseProviderMultiAdapter<DataListModel>() {

    companion object {
        const val NEWS_IMAGE_TEXT = 1//图文
        const val NEWS_TEXT = 2//文章
        const val VIDEO = 3//视频
        const val LIVE = 4//直播
    }

    /**
     * Each provider is registered under the view type that getItemType returns for it, so every
     * value getItemType can return has a provider and layout here.
     */
    init {
        addItemProvider(VideoProvider(VIDEO, R.layout.item_video_stagger))//视频
        addItemProvider(NewsImageTextProvider(NEWS_IMAGE_TEXT, R.layout.app_common_item_1))//图文
        addItemProvider(LiveProvider(LIVE, R.layout.app_common_item_6))//直播
        addItemProvider(NewsTextProvider(NEWS_TEXT, R.layout.app_common_item_1_other2))//文章
    }

    /**
     * With type 1 the choice depends on the entry: an entry with null or empty `images` gets the
     * text-only layout. A position outside the list also gives null through getOrNull, so it falls
     * to NEWS_TEXT rather than throwing. For example, with type 1 and `images` = [] the result is
     * 2; with type 7 every row is 1.
     */
    override fun getItemType(
        data: List<DataListModel>,
        position: Int
    ): Int {
        return when (type) {
            1 -> {
                when {
                    data.getOrNull(position)?.images.isNullOrEmpty() -> NEWS_TEXT
                    else -> NEWS_IMAGE_TEXT
                }
            }
            2 -> {
                VIDEO
            }
            3 -> {
                LIVE
            }
            else -> {
                NEWS_IMAGE_TEXT
            }
        }
    }

    inner class VideoProvider(override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<DataListModel>() {

        /**
         * Rows are recycled, so every view this provider changes is set again on each bind.
         */
        override fun convert(helper: BaseViewHolder, item: DataListModel) {
            val binding = ItemVideoStaggerBinding.bind(helper.itemView)
            imageLoaderOf().loadImage(
                binding.ivPic,
                item.minImageUrl,
                com.welmenia.media.style.R.mipmap.pic_placeholder_3_4,
                com.welmenia.media.style.R.mipmap.pic_placeholder_3_4
            )
            // The top badge is hidden on every bind, whatever the entry holds.
            binding.tvTop.isGone = true
            binding.tvContent.text = item.title
            binding.tvName.text = item.author
            // A displayMode of exactly "2" passes ratio type 3 to the image view. Any other value,
            // including null, passes 2.
            binding.ivPic.setRatioType(if (item.displayMode == "2") 3 else 2)

            binding.tvDoup.text = formatNumberFormVideo(item.pageViewsCount)
        }

        /**
         * All four providers open details with the same five fields, so the row's look does not
         * change where a tap leads.
         */
        override fun onClick(
            helper: BaseViewHolder,
            view: View,
            data: DataListModel,
            position: Int
        ) {
            startDetails(
                jumpType = data.jumpType,
                jumpContentType = data.jumpContentType,
                jumpId = data.jumpId,
                jumpUrl = data.jumpUrl,
                title = data.title
            )
        }

    }

    inner class NewsImageTextProvider(override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<DataListModel>() {

        override fun convert(helper: BaseViewHolder, item: DataListModel) {
            val binding = AppCommonItem1Binding.bind(helper.itemView)

            binding.itemInclude.tvTime.text = formatTime(item.publishTime)
            // The time view is hidden when publishTime is null or empty, but its text is still set
            // from formatTime first.
            binding.itemInclude.tvTime.isVisible = !item.publishTime.isNullOrEmpty()
            binding.itemInclude.tvRead.text = formatRead(item.pageViewsCount)
            // The read count is forced visible because a recycled row may have had it hidden.
            binding.itemInclude.tvRead.isVisible = true

            binding.tvNewsTitle.text = item.title

            imageLoaderOf().loadImage(
                binding.ivNews,
                item.minImageUrl,
                com.welmenia.media.style.R.mipmap.pic_placeholder_3_2,
                com.welmenia.media.style.R.mipmap.pic_placeholder_3_2
            )
            // The duration badge shows only when isViewVideoTime accepts the duration. Its text is
            // set either way.
            binding.reType.isGone = !isViewVideoTime(item.videoDuration)
            binding.ivVideo.text = formatVideoTime(item.videoDuration)

            binding.hotRoot.viewHot(
                liveStatus = item.liveStatus,
                hotCount = item.hotCount,
                isOne = false
            )
        }

        override fun onClick(
            helper: BaseViewHolder,
            view: View,
            data: DataListModel,
            position: Int
        ) {
            startDetails(
                jumpType = data.jumpType,
                jumpContentType = data.jumpContentType,
                jumpId = data.jumpId,
                jumpUrl = data.jumpUrl,
                title = data.title
            )

        }

    }

    inner class NewsTextProvider(override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<DataListModel>() {

        override fun convert(helper: BaseViewHolder, item: DataListModel) {
            val binding = AppCommonItem1Other2Binding.bind(helper.itemView)

            binding.itemInclude.tvTime.text = formatTime(item.publishTime)
            binding.itemInclude.tvTime.isVisible = !item.publishTime.isNullOrEmpty()
            binding.itemInclude.tvRead.text = formatRead(item.pageViewsCount)
            binding.itemInclude.tvRead.isVisible = true


            // The title is assigned only inside the block handed to viewVideoLeading, so whether
            // the row gets its title depends on that function running the block.
            viewVideoLeading(
                binding.videoLeadingRoot,
                item.videoDuration,
                {
                    binding.tvNewsTitle.text = item.title
                }
            )

        }

        override fun onClick(
            helper: BaseViewHolder,
            view: View,
            data: DataListModel,
            position: Int
        ) {
            startDetails(
                jumpType = data.jumpType,
                jumpContentType = data.jumpContentType,
                jumpId = data.jumpId,
                jumpUrl = data.jumpUrl,
                title = data.title
            )
        }

    }

    inner class LiveProvider(override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<DataListModel>() {

        override fun convert(helper: BaseViewHolder, item: DataListModel) {
            val binding = AppCommonItem6Binding.bind(helper.itemView)

            binding.tvNewsTitle.text = item.title


            // Unlike the other providers, this calls formatTime as an extension only when
            // publishTime is non-null. A null publishTime leaves the text null, yet the view is
            // still made visible.
            binding.itemInclude.tvTime.text = item.publishTime?.formatTime()
            binding.itemInclude.tvTime.isVisible = true

            binding.itemInclude.tvAuthor.text = item.author
            binding.itemInclude.tvAuthor.isVisible = true

            imageLoaderOf().loadImage(
                binding.ivNews,
                item.minImageUrl,
                com.welmenia.media.style.R.mipmap.pic_placeholder_16_9,
                com.welmenia.media.style.R.mipmap.pic_placeholder_16_9
            )


            binding.hotRoot.viewHot(
                liveStatus = item.liveStatus,
                hotCount = item.hotCount,
                isOne = true
            )
        }

        override fun onClick(
            helper: BaseViewHolder,
            view: View,
            data: DataListModel,
            position: Int
        ) {
            startDetails(
                jumpType = data.jumpType,
                jumpContentType = data.jumpContentType,
                jumpId = data.jumpId,
                jumpUrl = data.jumpUrl,
                title = data.title
            )
        }

    }

}
