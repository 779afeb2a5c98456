/*
 * Supplies the pages of an invitation banner, one page per image string in `list`. Each bound page
 * shows the saved user's avatar and nickname, an invitation line with the app name, the page
 * image, and a QR code encoding `code`. onBindView stores each bound page's root in `viewHolders`.
 * getViewHolder reads it back, so a page can be fetched only after it has been bound at least
 * once.
 */
package com.welmenia.media.center.ui.adapter

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.king.zxing.util.CodeUtils
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterCodeItemBinding
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.utils.UserSaved
import com.youth.banner.adapter.BannerAdapter

class InvitationCodeAdapter(val list: List<String>, val code: String) :
    BannerAdapter<String, InvitationCodeAdapter.ViewHolder>(list) {
    /**
     * Keyed by the position onBindView receives. A rebind at the same position replaces the stored
     * root.
     */
    private val viewHolders = SparseArray<ViewGroup>()
    fun getViewHolder(position: Int): ViewGroup? {
        // The banner position is first converted with getRealPosition so it matches the key used
        // in onBindView. An unbound page returns null.
        return viewHolders[getRealPosition(position)]
    }
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.layoutInflater(R.layout.center_code_item))
    }

    override fun onBindView(holder: ViewHolder?, data: String?, position: Int, size: Int) {
        // With a null holder nothing is bound or stored.
        holder?.itemView?.let { itemView ->
            val binding = CenterCodeItemBinding.bind(itemView)
            imageLoaderOf().loadImage(binding.avatar,
                UserSaved.getAvatar(),
                R.mipmap.pic_login_avatar_def,
                R.mipmap.pic_login_avatar_def)

            binding.title.text = toText(R.string.center_i_am) + UserSaved.getNickName()
            binding.subTitle.text =
                toText(R.string.center_i_am_using) + AppUtils.getAppName() + toText(R.string.center_i_am_inviting)

            imageLoaderOf().loadImage(binding.imageView,
                data,
                R.mipmap.pic_placeholder_3_4,
                R.mipmap.pic_placeholder_3_4)


            // The QR code is 80dp square and embeds a logo from ic_logo_launcher. When that
            // drawable resolves to null, the app icon is used instead.
            CodeUtils.createQRCode(
                code,
                dp2px(80F).toInt(),
                (R.drawable.ic_logo_launcher.toDrawable() ?: AppUtils.getAppIcon()).toBitmap(),
                0.25F)
                .let {
                    binding.codeView.setImageBitmap(it)
                }

            viewHolders.put(position, binding.root)
        }
    }



}
