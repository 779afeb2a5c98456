/*
 * Shows the selected media as a grid of thumbnails, with a trailing add tile while fewer than
 * MAX_COUNT items are held. The private list is the only store: setList, addList, delete and
 * removeAll change it and notify RecyclerView, and data returns that same list typed as List. The
 * cell whose position equals the list size is the add tile (TYPE_CAMERA), which invokes
 * onSelectedCallback. Every other cell binds a LocalMedia and forwards clicks to the listener
 * given to setOnItemClickListener.
 */
package com.welmenia.media.platform.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnItemClickListener
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.imageview.RoundCornerImageView
import com.welmenia.media.style.R
import com.welmenia.media.widget.picture.getUriOrPath

/**
 * 九宫格图片查看adapter
 */
class GridImageAdapter(val context: Context) :
    RecyclerView.Adapter<GridImageAdapter.ViewHolder>() {

    companion object {
        const val TAG = "PictureSelector"
        //上传最多的张数
        const val MAX_COUNT = 9
        const val TYPE_CAMERA = 1
        const val TYPE_PICTURE = 2
    }

    private var list: ArrayList<LocalMedia> = arrayListOf()
    var onSelectedCallback: (() -> Unit)? = null

    /**
     * Ignores NO_POSITION and out-of-range positions, and any exception from the notify calls is
     * printed rather than thrown. For example, deleting position 3 of 9 items leaves 8, so the
     * removal at 3 is followed by an insert at 8 for the returning add tile.
     */
    fun delete(position: Int) {
        try {
            if (position != RecyclerView.NO_POSITION && list.size > position) {
                val wasFull = list.size == MAX_COUNT
                list.removeAt(position)
                notifyItemRemoved(position)
                // A full grid had no add tile; it comes back at the end.
                if (wasFull) notifyItemInserted(list.size)
                // Rebinds the cells from the removed position onward so their holders pick up the
                // shifted positions.
                notifyItemRangeChanged(position, list.size)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setList(list: List<LocalMedia>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends without checking MAX_COUNT. Once the list reaches MAX_COUNT or more, getItemCount
     * returns just the list size and no add tile is shown.
     */
    fun addList(list: List<LocalMedia>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun removeAll() {
        list.clear()
        notifyDataSetChanged()
    }

    val data: List<LocalMedia>
        get() = list

    /**
     * One extra cell is kept for the add tile only below the limit. For example, 4 items give 5
     * cells with the add tile last, while 9 items give 9 cells.
     */
    override fun getItemCount(): Int {
        return if (list.size < MAX_COUNT) { //小于
            list.size + 1
        } else {
            list.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isShowAddItem(position)) TYPE_CAMERA else TYPE_PICTURE
    }

    /**
     * Both view types inflate the same layout; onBindViewHolder decides how each cell looks.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view: View = context.layoutInflater(R.layout.gv_filter_image, viewGroup)
        return ViewHolder(view)
    }

    /**
     * 点击添加处理图片
     */
    private fun isShowAddItem(position: Int): Boolean {
        // Only the position right after the last item is the add tile, so with an empty list
        // position 0 is the add tile.
        val size: Int = if (list.size == 0) 0 else list.size
        return position == size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.mipmap.pic_plat_upload)
            viewHolder.mImg.throttleClick {
                onSelectedCallback?.invoke()
            }
        } else {
            val media: LocalMedia = list[position]
            // Items with an empty path return here without any image or click being bound.
            if (TextUtils.isEmpty(media.path)) {
                return
            }
            val chooseModel: Int = media.chooseModel
            // The play badge shows only for video mime types.
            viewHolder.ivPlay.visibility = if (PictureMimeType.isHasVideo(media.mimeType)) View.VISIBLE else View.GONE
            // Audio items get a fixed placeholder drawable instead of a Glide load.
            if (chooseModel == PictureMimeType.ofAudio()) {
                viewHolder.mImg.setImageResource(R.drawable.picture_audio_placeholder)
            } else {
                Glide.with(viewHolder.itemView.context)
                    .load(media.getUriOrPath())
                    .centerCrop()
                    .placeholder(R.mipmap.pic_placeholder_1_1)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolder.mImg)
            }

            // bindingAdapterPosition is read at click time, so it reflects deletions made after
            // the cell was bound.
            viewHolder.itemView.onClick {
                if (mItemClickListener != null) {
                    mItemClickListener!!.onItemClick(
                        viewHolder.itemView,
                        viewHolder.bindingAdapterPosition
                    )
                }
            }
        }
    }

    /**
     * Both views are looked up once per holder and reused on every rebind.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var mImg: RoundCornerImageView
        var ivPlay: ImageView

        init {
            mImg = view.findViewById(R.id.fiv)
            ivPlay = view.findViewById(R.id.iv_play)
        }
    }

    private var mItemClickListener: OnItemClickListener? = null
    fun setOnItemClickListener(l: OnItemClickListener?) {
        mItemClickListener = l
    }
}
