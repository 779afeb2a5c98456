package com.welmenia.media.news.ui.adapter

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.news.ui.adapter.media.MediaHLSingleImageProvider
import com.welmenia.media.news.ui.adapter.media.MediaHLTextProvider
import com.welmenia.media.news.ui.adapter.media.MediaSingleImageProvider
import com.welmenia.media.news.ui.adapter.media.MediaTextProvider
import com.welmenia.media.news.ui.adapter.media.MediaVideoProvider
import com.welmenia.media.style.R

/**
 * These are view type IDs. Each must match exactly one provider registered below, and getItemType
 * returns only these.
 */
private const val TYPE_TEXT = 0
private const val TYPE_SINGLE_IMAGE = 1
private const val TYPE_VIDEO = 2
private const val TYPE_HEADLINE_TEXT = 3
private const val TYPE_HEADLINE_IMAGE = 4

/**
 * Media accounts' records with their interaction bars: a headline (content type "23") in the
 * headline style, a video (content type "2") with its cover, any other content as a text row or,
 * with an image, an image row. [showMediaHeaderRoot] shows each record's account above it.
 */
class MediaListAdapter(
    activity: FragmentActivity,
    lifecycle: Lifecycle,
    showMediaHeaderRoot: Boolean
) : BaseProviderMultiAdapter<MediaInfoPageModel.Record>() {

    init {
        // Every provider gets the same showMediaHeaderRoot flag. Only the headline-image provider
        // also gets the activity.
        addItemProvider(MediaTextProvider(TYPE_TEXT, R.layout.app_common_item_1_other2, showMediaHeaderRoot))
        addItemProvider(MediaSingleImageProvider(TYPE_SINGLE_IMAGE, R.layout.app_common_item_1, showMediaHeaderRoot))
        addItemProvider(MediaVideoProvider(TYPE_VIDEO, R.layout.list_video_item_not_play, showMediaHeaderRoot))
        addItemProvider(MediaHLTextProvider(TYPE_HEADLINE_TEXT, R.layout.app_common_headlines_item, showMediaHeaderRoot))
        addItemProvider(
            MediaHLSingleImageProvider(activity, TYPE_HEADLINE_IMAGE, R.layout.app_common_headlines_single_image_item, showMediaHeaderRoot)
        )
    }

    /**
     * Type "23" and other content split on a non-empty image list. Type "2" is always a video row,
     * with or without images, and a null type falls to the text or image row.
     */
    override fun getItemType(data: List<MediaInfoPageModel.Record>, position: Int): Int {
        val record = data[position]
        val hasImage = !record.imageUrlList.isNullOrEmpty()
        return when (record.type) {
            "23" -> if (hasImage) TYPE_HEADLINE_IMAGE else TYPE_HEADLINE_TEXT
            "2" -> TYPE_VIDEO
            else -> if (hasImage) TYPE_SINGLE_IMAGE else TYPE_TEXT
        }
    }
}
