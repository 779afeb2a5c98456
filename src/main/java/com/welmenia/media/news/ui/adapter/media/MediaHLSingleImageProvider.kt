/*
 * Binds a news record to a list row that shows a publisher header, a labelled expandable title,
 * one cover image and an optional bottom bar with the publish time and a top label. A full bind
 * fills every view. A bind with payloads only rebinds the header and interaction views through
 * MediaDetailListInteractTools, so text and image stay as they were. Tapping the title's expand
 * text or the cover image opens the same details screen with the record's type, id, title and
 * batchCode.
 */
package com.welmenia.media.news.ui.adapter.media

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.position
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.news.ui.MediaDetailListInteractTools
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonHeadlinesSingleImageItemBinding
import com.welmenia.media.style.extensions.spannableViewClicked
import com.welmenia.media.style.extensions.spannableViewColor
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.theme.SkinTheme

/**
 * 新闻列表
 */
class MediaHLSingleImageProvider(
    val activity: FragmentActivity,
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
        // An empty payload list means a full bind, so control goes to the two-argument convert and
        // stops there. Otherwise only the header and interaction area below is refreshed.
        if (payloads.isEmpty()) {
            convert(helper, item)
            return
        }
        // The binding is created from the holder's itemView on each call rather than kept in the
        // holder.
        val binding = AppCommonHeadlinesSingleImageItemBinding.bind(helper.itemView)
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
        return
    }

    override fun convert(helper: BaseViewHolder, item: MediaInfoPageModel.Record) {
        val binding = AppCommonHeadlinesSingleImageItemBinding.bind(helper.itemView)
        binding.mediaHeader.tvName.text = item.groupName
        // The default avatar is passed as both the placeholder and the error image.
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

        // SpanUtils styles the piece appended just before the setter. With labelName "Sports" and
        // title "Match", the text reads "#Sports#Match" and only "#Sports#" takes the theme color.
        // A null title appends an empty string.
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

        // 加载封面图
        item.imageUrlList?.firstOrNull()?.let { url ->

            val placeholder: Int
            // Only the first URL is used. displayMode 2 selects ratio type 3 with the 4:3
            // placeholder, and any other value selects ratio type 2 with the 3:4 placeholder. With
            // a null or empty list no load starts and ivImage is not touched.
            if (item.displayMode == 2) {
                binding.ivImage.setRatioType(3)
                placeholder = R.mipmap.pic_placeholder_4_3
            } else {
                binding.ivImage.setRatioType(2)
                placeholder = R.mipmap.pic_placeholder_3_4
            }
            imageLoaderOf().loadImage(binding.ivImage, url, placeholder, placeholder)
        }
        binding.ivImage.throttleClick(action = {
            startDetails(
                "2",
                item.type,
                item.id,
                title = item.title,
                batchCode = item.batchCode,
            )
        })

        // The bar shows when showBottomTime is set and a publish time exists, or when needItemTop
        // is set and isTop is non-null. For example, showBottomTime true with an empty publishTime
        // keeps the bar gone unless the top condition holds.
        val llInclude = binding.llInclude
        llInclude.visibility =
            if ((showBottomTime && !item.publishTime.isNullOrEmpty()) || (item.isTop != null && needItemTop)) View.VISIBLE else View.GONE
        binding.itemInclude.apply {
            // The time child depends on showBottomTime alone, so it can only be seen when the bar
            // itself is visible.
            tvTime.visibility = if (showBottomTime) View.VISIBLE else View.GONE
            tvTime.text = item.publishTime?.formatTime()
            //显示置顶标签
            tvTop.visibility =
                if (item.isTop() && needItemTop) View.VISIBLE else View.GONE
            // The top label is tinted with the theme primary color on every bind, like the title's
            // label.
            tvTop.setTextColor(SkinTheme.colorPrimary())
        }
    }


}
