/*
 * Binds the optional media header and the interaction bar for one MediaInfoPageModel.Record shown
 * in a multi-provider list. bindMedia sets visibility and padding and loads the group avatar. It
 * then attaches the handlers for the header (the group's personal page), share, comments (the
 * detail screen), like and, when asked, collect. Collect state lives in the isCollected field.
 * Each bind with collect shown seeds it from the record, and it is toggled only on a successful
 * repository callback. The new value is written back to the record and passed to the adapter at
 * the given position.
 */
package com.welmenia.media.news.ui

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.setPaddingEndCompat
import com.welmenia.media.extensions.setPaddingStartCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.provider.news.startMediaPersonal
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.databinding.AppCommonItemInclude3Binding
import com.welmenia.media.style.databinding.AppCommonItemInclude6Binding
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper

/**
 * Holds the record being shown, an optional adapter to refresh and a default position of -1 used
 * when bindMedia gets no position.
 */
class MediaDetailListInteractTools(
    val context: Context,
    val item: MediaInfoPageModel.Record,
    val adapter: BaseProviderMultiAdapter<MediaInfoPageModel.Record>?,
    val position: Int = -1
) {

    /**
     * Read and written only on the collect path, that is, when showCollect is true.
     */
    private var isCollected: Boolean = false

    fun bindMedia(
        mediaHeaderRoot: View?,
        mediaHeader: AppCommonItemInclude6Binding?,
        mediaInteractRoot: View,
        mediaInteract: AppCommonItemInclude3Binding,
        contentType: Int = 1,
        showCollect: Boolean = false,
        position: Int = this.position,
        canLike: Boolean = true,
        showMediaHeaderRoot: Boolean = false
    ) {

        // The header stays hidden unless showMediaHeaderRoot is requested, while the interaction
        // bar is always shown.
        mediaHeaderRoot?.visibility = if (showMediaHeaderRoot) View.VISIBLE else View.GONE
        mediaInteractRoot.visibility = View.VISIBLE
        mediaInteract.llCollect.visibility = if (showCollect) View.VISIBLE else View.GONE
        // 16dp, converted to pixels, pads the outer edges: the start of share and the end of like.
        mediaInteract.llShare.setPaddingStartCompat(dp2px(16f).toInt())
        mediaInteract.llLike.setPaddingEndCompat(dp2px(16f).toInt())

        // The avatar loads only when the header binding and its image view exist. The same default
        // avatar is passed for both fallback slots.
        mediaHeader?.ivHead?.let {
            imageLoaderOf().loadCircleImage(
                it,
                item.groupImageUrl,
                R.mipmap.pic_login_avatar_def,
                R.mipmap.pic_login_avatar_def
            )
        }

        // The header click view is found by id under the header root. If either lookup returns
        // null, no handler is attached.
        mediaHeaderRoot?.findViewById<View>(R.id.media_header)?.findViewById<View>(R.id.rl_header)
            ?.throttleClick {
                // The group id is passed under the "jumpId" key.
                startMediaPersonal { withString("jumpId", item.groupId) }
            }

        mediaHeader?.tvName?.text = item.groupName
        mediaHeader?.tvFocus?.visibility = View.GONE

        mediaInteract.llShare.throttleClick {
            shareContent(
                context, item.id, contentType, ShareModel(
                    item.shareInfo.shareUrl,
                    item.shareInfo.shareTitle,
                    item.shareInfo.shareImageUrl,
                    item.shareInfo.shareDescription
                )
            )
        }

        // A count of zero or below shows the sofa prompt, so 5 shows "5" and 0 shows the prompt.
        mediaInteract.tvMessage.text =
            if (item.commentCount > 0) item.commentCount.toString() else toText(R.string.txt_soufa)

        mediaInteract.llMessage.throttleClick {
            startDetails(
                jumpType = "2",
                jumpContentType = item.type,
                jumpId = item.id,
                title = item.title
            )
        }

        // Unlike the binding extension, no callback is passed here, and the title stands in as the
        // content text.
        val likeHelper = LikeUpdateHelper(
            this.context,
            item.id,
            item.title,
            contentType
        )

        LikeHelper(this.context, mediaInteract.llLike).apply {
            initView(
                4,
                item.isLike,
                item.likeCount?.toInt(),
                mediaInteract.ivLike,
                mediaInteract.tvLikeNum,
                true
            )
            // canLike defaults to true, so likes are tappable unless the caller opts out.
            initEvent(canLike)
            setUpdateHelper(likeHelper)
        }

        if (showCollect) {
            // Seeded from the record on every bind, so a rebind shows whatever the record holds
            // now.
            isCollected = item.isCollect
            mediaInteract.tvCollect.text =
                if (isCollected) this.context.getString(R.string.txt_already_colleted) else this.context.getString(
                    R.string.txt_collect
                )
            mediaInteract.tvCollect.setTextColor(
                toColorInt(
                    if (isCollected) R.color.color_E07B0E
                    else R.color.app_main_text_color_60
                )
            )
            mediaInteract.ivCollect.setImageDrawable(
                toDrawable(
                    if (isCollected) R.mipmap.icon_interflow_cllection_orange_sel
                    else R.mipmap.icon_interflow_cllection
                )
            )
            mediaInteract.llCollect.throttleClick {
                // Sends the state from before the toggle. A null title is sent as an empty string.
                DefaultApiRepository.getInstance().updateCollectStatus(
                    context,
                    item.id,
                    item.title ?: "",
                    contentType,
                    isCollected
                ) { success ->
                    if (success) {
                        // On success the flag is flipped and copied into the record, so later
                        // binds from the same record show the new state. A failed call leaves the
                        // field, the record and the view unchanged.
                        isCollected = !isCollected
                        item.isCollect = isCollected

                        mediaInteract.tvCollect.text =
                            toText(if (isCollected) R.string.txt_already_colleted else R.string.txt_collect)
                        mediaInteract.tvCollect.setTextColor(
                            toColorInt(
                                if (isCollected) R.color.color_E07B0E
                                else R.color.app_main_text_color_60
                            )
                        )
                        mediaInteract.ivCollect.setImageDrawable(
                            toDrawable(
                                if (isCollected) R.mipmap.icon_interflow_cllection_orange_sel
                                else R.mipmap.icon_interflow_cllection
                            )
                        )
                        mediaInteract.llCollect.isEnabled = true

                        // Inside bindMedia, position resolves to the bindMedia parameter, which
                        // defaults to the constructor property. A null adapter skips this update.
                        adapter?.setData(position, item)
                    }
                }
            }
        }

    }
}
