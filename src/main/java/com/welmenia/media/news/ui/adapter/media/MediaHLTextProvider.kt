/*
 * Binds a news record to a text-only list row with a publisher header, a labelled expandable title
 * and an optional bottom bar with the publish time and a top label. A full bind fills every view
 * and hides the video player and image grid that this layout binding also holds. A bind with
 * payloads only rebinds the header and interaction views through MediaDetailListInteractTools.
 * Tapping the title's expand text opens the details screen with the record's type, id, title and
 * batchCode.
 */
package com.welmenia.media.news.ui.adapter.media

import android.view.View

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.position
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.news.ui.MediaDetailListInteractTools
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonHeadlinesItemBinding
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.theme.SkinTheme

/**
 * 新闻列表无图
 */
class MediaHLTextProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val showMediaHeaderRoot: Boolean,// 是否展示顶部发布者用户信息
    private val needItemTop: Boolean = false,   //是否需要置顶标志
    private val showBottomTime: Boolean = false,    //底部是否展示发布时间
) :
    BaseItemProvider<MediaInfoPageModel.Record>() {
    // 局部更新
    override fun convert(
        helper: BaseViewHolder,
        item: MediaInfoPageModel.Record,
        payloads: List<Any>
    ) {
        super.convert(helper, item, payloads)
        // No payloads means a full bind, which the two-argument convert handles before returning.
        // Non-empty payloads refresh only the header and interaction views below.
        if (payloads.isEmpty()) {
            convert(helper, item)
            return
        }
        val binding = AppCommonHeadlinesItemBinding.bind(helper.itemView)
        MediaDetailListInteractTools(context, item, getAdapter(), position(helper))
            .bindMedia(
                binding.mediaHeaderRoot, null,
                binding.mediaInteractRoot, binding.mediaInteract,
                contentType = 23,
                showCollect = false,
                position = position(helper),
                canLike = item.isCanLike,
                showMediaHeaderRoot = showMediaHeaderRoot,
            )
    }

    override fun convert(helper: BaseViewHolder, item: MediaInfoPageModel.Record) {
        val binding = AppCommonHeadlinesItemBinding.bind(helper.itemView)
        binding.mediaHeader.tvName.text = item.groupName
        // The default avatar is used for both the placeholder and the error image.
        imageLoaderOf().loadCircleImage(
            binding.mediaHeader.ivHead,
            item.groupImageUrl,
            R.mipmap.pic_login_avatar_def,
            R.mipmap.pic_login_avatar_def
        )
        MediaDetailListInteractTools(context, item, getAdapter(), position(helper))
            .bindMedia(
                binding.mediaHeaderRoot, null,
                binding.mediaInteractRoot, binding.mediaInteract,
                contentType = 23,
                showCollect = false,
                position = position(helper),
                canLike = item.isCanLike,
                showMediaHeaderRoot = showMediaHeaderRoot,
            )
        binding.mediaHeader.tvTime.text = item.publishTime?.formatTime()

        // The color applies to the "#label#" piece just appended, so the title after it keeps the
        // default color. With no labelName only the title is shown, or an empty string if the
        // title is null.
        val content = SpanUtils().apply {
            if (!item.labelName.isNullOrEmpty()) {
                append("#" + item.labelName + "#")
                setForegroundColor(SkinTheme.colorPrimary())
            }
            append(item.title.orEmpty())
        }.create()
        binding.tvContent.apply {
            bind(item)
            setContent(content)
            spannableViewColor()
            spannableViewClicked()
            setExpandString(R.string.all_content.toText())
            setExpandOrContractClickListener({ _ ->
                startDetails(
                    "2",
                    item.type,
                    item.id,
                    title = item.title,
                    batchCode = item.batchCode,
                )
            }, false)
        }

        // Both media views are hidden on every full bind, so the row shows text only even when the
        // holder was bound before.
        binding.videoPlayer.visibility = View.GONE
        binding.nineGridView.visibility = View.GONE

        // Visible when showBottomTime is set and publishTime is non-empty, or when needItemTop is
        // set and isTop is non-null. For example, needItemTop true, a non-null isTop and
        // showBottomTime false show the bar with tvTime gone.
        val llInclude = binding.llInclude
        llInclude.visibility =
            if ((showBottomTime && !item.publishTime.isNullOrEmpty()) || (item.isTop != null && needItemTop)) View.VISIBLE else View.GONE
        binding.itemInclude.apply {
            // The time child follows showBottomTime only. The top label beneath uses isTop()
            // together with needItemTop and is tinted with the theme primary color.
            tvTime.visibility = if (showBottomTime) View.VISIBLE else View.GONE
            tvTime.text = item.publishTime?.formatTime()
            //显示置顶标签
            tvTop.visibility =
                if (item.isTop() && needItemTop) View.VISIBLE else View.GONE
            tvTop.setTextColor(SkinTheme.colorPrimary())
        }
    }

}
