/*
 * Shows picked media either as a four-column grid or, for a single video, as one sized thumbnail,
 * and sends taps to a preview callback set by the caller. initView wires up the grid, the tap
 * handlers and a receiver for delete-position broadcasts. bindAdapter picks the grid or the video
 * view and feeds the adapter according to mCurrentMode, and destroy unregisters the receiver. The
 * adapter's list is the one state that taps, deletes and getLocalMedia share, so deletes only take
 * effect after initView, which should be paired with destroy.
 */
package com.welmenia.media.platform.ui.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.luck.picture.lib.broadcast.BroadcastManager
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.MediaUtils
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.platform.databinding.PlatformImagePreviewLayoutBinding
import com.welmenia.media.platform.ui.adapter.GridImageAdapter
import com.welmenia.media.style.R
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.widget.picture.getUriOrPath
import androidx.recyclerview.widget.GridLayoutManager

/**
 * description: 显示图片的视图
 */

class ImagePreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val binding: PlatformImagePreviewLayoutBinding
    /**
     * Holds the media list that taps, delete broadcasts and getLocalMedia all read; it exists from
     * construction, before initView attaches it to the grid.
     */
    private val mAdapter = GridImageAdapter(context)
    /**
     * Selects how bindAdapter feeds the adapter: 1 appends, 2 and 3 replace, and any other value,
     * including the starting 0, leaves the list untouched.
     */
    var mCurrentMode = 0
    var onPreviewCallback: (LocalMedia, Int) -> Unit = { _, _ -> }
    /**
     * The value reaches the adapter only when it is assigned, so the default empty lambda is never
     * passed on.
     */
    var onSelectedCallback: () -> Unit = {}
        set(value) {
            field = value
            mAdapter.setOnSelectedCallback(value)
        }

    init {
        binding = PlatformImagePreviewLayoutBinding.inflate(context.layoutInflater, this, true)
    }

    fun initView() {
        binding.recycleView.run {
            layoutManager = GridLayoutManager(this.context, 4)
            // The column count of 4 matches the span count given to the layout manager, with 8dp
            // between items.
            addItemDecoration(GridSpacingItemDecoration(4, dp2px(8f).toInt(), false))
            adapter = mAdapter
        }

        mAdapter.setOnItemClickListener { view, position ->
            mAdapter.data.getOrNull(position)?.let {
                onPreviewCallback(it, position)
            }
        }
        binding.reVideo.throttleClick {
            // The video view is only shown when the list holds one video, so index 0 is that
            // video; an empty list does nothing.
            mAdapter.data.getOrNull(0)?.let {
                onPreviewCallback(it, 0)
            }
        }
        // 注册外部预览删除按钮回调
        BroadcastManager.getInstance(context)
            .registerReceiver(mPreviewBroadcastReceiver, "com.luck.picture.lib.action.delete_preview_position")
    }

    fun getLocalMedia(): List<LocalMedia> {
        // Returns whatever the adapter holds at call time, after every append, replace and delete
        // so far.
        return mAdapter.data
    }

    fun bindAdapter(data: List<LocalMedia>) {
        // An empty list changes nothing: visibility and adapter contents stay as they were.
        if (data.isNotEmpty()) {
            // Only a one-item list whose item is a video switches to the thumbnail view; two
            // videos, or a single image, use the grid.
            if (data.size == 1 && PictureMimeType.isHasVideo(data[0].mimeType)) {
                binding.recycleView.visibility = View.GONE
                binding.reVideo.visibility = View.VISIBLE
                val media = data[0]
                Glide.with(this)
                    .load(media.getUriOrPath())
                    .centerCrop()
                    .placeholder(R.mipmap.pic_placeholder_1_1)
                    .into(binding.fiv)
                MediaUtils.getImageOrientationForUrl(context, media.path)
                MediaUtils.setOrientationAsynchronous(
                    context, media, true,
                    false
                ) {
                }
                // Square media count as horizontal: 1080x1080 takes the horizontal size, while
                // 1080x1920 takes the vertical one.
                if (media.width >= media.height) {
                    binding.reVideo.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
                } else {
                    binding.reVideo.layoutParamsCompat(LazyInitializer.viewSizeVertical)
                }
            } else {
                binding.recycleView.visibility = View.VISIBLE
                binding.reVideo.visibility = View.GONE
            }
            // This runs for both branches, so the single video is also in the adapter and the
            // video tap can find it at index 0.
            when (mCurrentMode) {
                1 -> mAdapter.addList(data)
                2 -> mAdapter.setList(data)
                3 -> mAdapter.setList(data)
            }
        }
    }

    // 图片预览删除事件回调
    private val mPreviewBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action.isNullOrEmpty()) {
                return
            }
            if (action == "com.luck.picture.lib.action.delete_preview_position") {
                // 外部预览删除按钮
                val bundle = intent.extras
                if (bundle != null) {
                    val position = bundle.getInt("position")
                    // A position of -1 clears the whole list; any other value is passed to delete
                    // as an index.
                    if (position == -1) mAdapter.removeAll() else mAdapter.delete(position)
                    // After any delete the grid is shown again, even if the removed item was the
                    // single video.
                    binding.reVideo.visibility = View.GONE
                    binding.recycleView.visibility = View.VISIBLE
                }
            }
        }
    }

    fun destroy() {
        // Pairs with the registration in initView; call it when the view is discarded so the
        // receiver does not outlive it.
        BroadcastManager.getInstance(context).unregisterReceiver(
            mPreviewBroadcastReceiver, "com.luck.picture.lib.action.delete_preview_position"
        )
    }
}
