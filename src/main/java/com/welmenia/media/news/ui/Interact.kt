/*
 * Extension functions on the shared interaction-bar binding that wire the share, comment, like and
 * collect controls for one DataListModel item. Each function works on its own, so a caller binds
 * only the controls it needs. Only collect keeps state between clicks: a local flag captured by
 * its click lambda is flipped, and the text, colour and icon redrawn, only when the repository
 * callback reports success.
 */
package com.welmenia.media.news.ui

import android.content.Context
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt as colorInt
import com.welmenia.media.extensions.toDrawable as drawable
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.databinding.AppCommonItemInclude3Binding
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper

fun AppCommonItemInclude3Binding.share(
    context: Context,
    item: DataListModel,
    contentType: Int
) {

    val binding = this
    binding.llShare.throttleClick {
        shareContent(
            context,
            item.jumpId,
            contentType,
            ShareModel(
                item.shareUrl,
                item.shareTitle,
                item.shareImageUrl,
                item.shareDescription
            )
        )
    }

}

fun AppCommonItemInclude3Binding.comment(
    item: DataListModel,
    action: () -> Unit
) {

    val binding = this
    // The comment count is text: null, empty, or a value not above zero shows the sofa prompt, so
    // "0" shows the prompt and "12" shows "12".
    binding.tvMessage.text = item.commentsCount?.let { msg ->
        if (msg.isEmpty()) {
            toText(R.string.txt_grab_the_sofa)
        } else {
            if (msg.toInt() > 0) msg else {
                toText(R.string.txt_grab_the_sofa)
            }
        }
    } ?: toText(R.string.txt_grab_the_sofa)

    binding.llMessage.throttleClick {
        action.invoke()
    }
}

fun AppCommonItemInclude3Binding.like(
    context: Context,
    item: DataListModel,
    contentType: Int,
    action: (like: Int) -> Unit
) {

    val binding = this
    // The like updater gets the content when it is present and the title otherwise. The caller's
    // action is handed over, so it receives the like value the updater reports.
    val helper = LikeUpdateHelper(
        context,
        item.jumpId,
        if (item.content.isNullOrEmpty()) item.title else item.content!!,
        contentType,
        action
    )
    LikeHelper(
        context,
        binding.llLike
    ).apply {
        initView(
            4,
            item.isLiked,
            item.likesCount?.toInt(),
            binding.ivLike,
            binding.tvLikeNum,
            true
        )
        // Whether tapping may change the like depends on the item's own flag.
        initEvent(item.isCanLike)
        setUpdateHelper(helper)
    }
}

fun AppCommonItemInclude3Binding.collect(
    item: DataListModel,
    contentType: Int,
    action: (collected: Boolean) -> Unit
) {

    val binding = this
    // This local is captured by the click lambda, so the state persists across clicks for as long
    // as the binding keeps this handler.
    var isCollected = item.isCollected
    binding.tvCollect.text =
        toText(if (isCollected) R.string.txt_already_colleted else R.string.txt_collect)
    binding.tvCollect.setTextColor(
        toColorInt(
            if (isCollected)
                R.color.color_E07B0E else R.color.app_main_text_color_60
        )
    )
    binding.ivCollect.setImageDrawable(
        toDrawable(
            if (isCollected)
                R.mipmap.icon_interflow_cllection_orange_sel else R.mipmap.icon_interflow_cllection
        )
    )
    binding.llCollect.throttleClick {
        // The state sent is the one before the toggle. A missing jumpId or title is sent as an
        // empty string.
        DefaultApiRepository.getInstance().updateCollectStatus(
            binding.root.context,
            item.jumpId ?: "",
            item.title ?: "",
            contentType,
            isCollected
        ) { success ->
            if (success) {
                // Example: the item starts uncollected and is tapped; on success the flag becomes
                // true and the bar shows the collected text and icon in orange. A failed call
                // changes nothing.
                isCollected = !isCollected
                binding.tvCollect.text = toText(
                    if (isCollected)
                        R.string.txt_already_colleted
                    else R.string.txt_collect
                )
                binding.tvCollect.setTextColor(
                    toColorInt(
                        if (isCollected) R.color.color_E07B0E else R.color.app_main_text_color_60
                    )
                )
                binding.ivCollect.setImageDrawable(
                    toDrawable(
                        if (isCollected)
                            R.mipmap.icon_interflow_cllection_orange_sel else R.mipmap.icon_interflow_cllection
                    )
                )
                action.invoke(isCollected)
            }
        }
    }

}

/**
 * These wrappers turn the aliased resource-id extensions into plain calls used by collect.
 */
private fun toColorInt(id: Int) = id.colorInt()

private fun toDrawable(id: Int) = id.drawable()
