/*
 * Glide target that shows a goods bitmap at the full screen width, setting the image view's layout
 * height so the bitmap keeps its aspect ratio.
 */
package com.welmenia.media.mall.ui.adapter

import android.graphics.Bitmap

import androidx.appcompat.widget.AppCompatImageView

import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.request.target.ImageViewTarget
import com.welmenia.media.mall.databinding.MallGoodsImageItemBinding

class GoodsImageTarget constructor(
    private val adapter: GoodsImageAdapter, private val binding: MallGoodsImageItemBinding,
    view: AppCompatImageView
) :
    ImageViewTarget<Bitmap>(view) {

    override fun setResource(resource: Bitmap?) {
        // A null resource leaves the view and its layout params untouched.
        resource?.also { bitmap ->
            // 获取缩放后的尺寸，按屏幕宽度等比计算高度
            val scaledWidth = bitmap.getScaledWidth(adapter.context.resources.displayMetrics)
            val scaledHeight = bitmap.getScaledHeight(adapter.context.resources.displayMetrics)
            val screenWidth = ScreenUtils.getScreenWidth()
            // Integer math that multiplies before dividing: a bitmap scaled to 500x1000 on a
            // 1080-wide screen gives 1000*1080/500 = 2160.
            val imageHeight = scaledHeight * screenWidth / scaledWidth
            val params = binding.imageView.layoutParams
            params.width = screenWidth
            params.height = imageHeight
            binding.imageView.layoutParams = params
            binding.imageView.setImageBitmap(bitmap)
        }
    }
}
