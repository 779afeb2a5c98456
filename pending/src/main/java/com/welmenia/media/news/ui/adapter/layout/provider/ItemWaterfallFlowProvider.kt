/*
 * Binds one waterfall-flow card from the singleModel of a ComponentStyleModel and sends taps on it
 * to the right screen. convert fills in the cover image, the pinned tag, the title, and either an
 * author name or a media-group header. It also shows one counter picked by the item's
 * displayCountType, and a badge and cover ratio picked by jumpContentType. onItemClick opens
 * either a single-video player or intro, passing the columnId and columnName this provider was
 * built with. Both methods return early, with no effect, when singleModel is null.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import com.welmenia.media.adapter.BaseComponentItemProvider
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemWaterfallFlowBinding
import com.welmenia.media.news.ui.intro
import com.welmenia.media.provider.video.startVideoSingleTikTok
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.CornersRadius
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.formatNumberCompat
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * 瀑布流
 */
class ItemWaterfallFlowProvider(private val columnId:String ,private val columnName:String) :
    BaseComponentItemProvider<ComponentStyleModel, NewsItemWaterfallFlowBinding>() {

    override fun convert(
        binding: NewsItemWaterfallFlowBinding,
        position: Int,
        item: ComponentStyleModel
    ) {
        // With a null singleModel nothing below runs, so none of the card's views are changed.
        val singleModel = item.singleModel ?: return

        binding.ivPic.apply {

            loadImage(
                singleModel.minImageUrl,
                placeholderId = R.mipmap.pic_placeholder_3_4,
                errorId = R.mipmap.pic_placeholder_3_4
            )
        }

        // The pinned tag gets a background with 4f corners and is visible only when isTop is true.
        binding.tvTop.apply {
            drawableBackground(
                corners = CornersRadius(4f)
            )
            visibility = if (singleModel.isTop) View.VISIBLE else View.GONE
        }

        binding.tvContent.apply {
            text = singleModel.title
        }

        // Media-group items show the group avatar and group name, and other items show the author
        // with the avatar hidden.
        if (singleModel.isMediaGroupForHeadline) {
            binding.ivMediaHead.visibility = View.VISIBLE
            binding.tvName.text = singleModel.groupName

            binding.ivMediaHead.loadImage(
                singleModel.groupImageUrl,
                placeholderId = R.mipmap.pic_login_avatar_def,
                errorId = R.mipmap.pic_login_avatar_def
            )

            // The name and the avatar call startDetails with the same arguments and groupId, so
            // either tap opens the same page.
            binding.tvName.throttleClick {
                it.context.startDetails( type="2", id="24", singleModel.groupId, null)
            }
            binding.ivMediaHead.throttleClick {
                it.context.startDetails( type="2", id="24", singleModel.groupId, null)
            }
        } else {
            binding.ivMediaHead.visibility = View.GONE
            binding.tvName.text = singleModel.author
            // Removing the listener keeps a view that earlier held a media-group item from still
            // opening group details from the author name.
            binding.tvName.setOnClickListener(null)
        }

        // A null displayCountType is treated as 2, page views. The value 3 shows collects, 4 shows
        // comments, and any other value shows likes. For example, displayCountType 7 binds
        // likesCount with the thumbs icon.
        when (item.propValue.displayCountType ?: 2) {
            2 -> {
                // In the page-view case, jumpContentType "32" gets the play icon and every other
                // type gets the view icon.
                if (singleModel.jumpContentType == "32") {
                    binding.ivDoup.apply {
                        setImageResource(R.mipmap.icon_play_gray_20)
                    }
                } else {
                    binding.ivDoup.apply {
                        setImageResource(R.mipmap.icon_video_view_grey_20)
                    }
                }
                binding.tvDoup.apply {

                    text = singleModel.pageViewsCount.formatNumberCompat()
                }
            }

            3 -> {
                binding.ivDoup.apply {

                    setImageResource(R.mipmap.icon_heart_gray_20)
                }
                binding.tvDoup.apply {
                    text = singleModel.collectCount.formatNumberCompat()
                }
            }

            4 -> {
                binding.ivDoup.apply {
                    setImageResource(R.mipmap.icon_comment_gray_20)
                }
                binding.tvDoup.apply {
                    text = singleModel.commentsCount.formatNumberCompat()
                }
            }

            else -> {
                binding.ivDoup.apply {
                    setImageResource(R.mipmap.icon_thumbs_gray_20)
                }
                binding.tvDoup.apply {
                    text = singleModel.likesCount.formatNumberCompat()
                }
            }
        }
        // jumpContentType decides whether flImage shows a media badge and which ratio type ivPic
        // uses. Ratio 2 is used in every branch except video with commonThumbDisplayMode 2.
        when (singleModel.jumpContentType) {
            "2" -> {
                binding.flImage.visibility = View.VISIBLE
                binding.ivMediaIcon.loadImage(R.mipmap.icon_video_play_in_24)

                // For video, commonThumbDisplayMode 2 switches the cover to ratio type 3, and any
                // other mode keeps ratio type 2.
                if (singleModel.commonThumbDisplayMode == 2) {
                    binding.ivPic.setRatioType(3)

                } else {
                    binding.ivPic.setRatioType(2)
                }
            }

            "32" -> {
                binding.flImage.visibility = View.VISIBLE
                binding.ivMediaIcon.loadImage(R.mipmap.icon_audio_play_in_24)

                binding.ivPic.setRatioType(2)

            }

            "33" -> {
                binding.flImage.visibility = View.VISIBLE
                binding.ivMediaIcon.loadImage(R.mipmap.icon_radio_play_rb_8)

                binding.ivPic.setRatioType(2)

            }

            "34" -> {
                // "34" hides the badge and uses ratio 2, which binds the same as the default
                // branch.
                binding.flImage.visibility = View.GONE
                binding.ivPic.setRatioType(2)

            }

            else -> {
                binding.flImage.visibility = View.GONE
                binding.ivPic.setRatioType(2)
            }
        }
    }

    override fun onItemClick(itemView: View, position: Int, item: ComponentStyleModel) {
        val entity = item.singleModel ?: return
        // Only jumpContentType "2" opens the single-video player, with jumpId and title as string
        // extras. Every other type, including null, goes through intro with this provider's column
        // id and name.
        if(entity.jumpContentType=="2"){
            startVideoSingleTikTok{
                withString("jumpId", entity.jumpId)
                withString("jumpTitle", entity.title)
            }
        }else{
            intro(entity, itemView.context,columnId,columnName )
        }
    }
}
