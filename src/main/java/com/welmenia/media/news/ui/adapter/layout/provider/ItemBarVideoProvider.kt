/*
 * Binds a full-width video row: an inline player built from the item's singleModel, plus a bar of
 * share, comment, like and collect actions. convert lays out the interaction bar. When both a
 * model and a hosting activity exist, it configures the player through GSYVideo and an
 * ItemFullVideoHelper bound to the supplied lifecycle owner; otherwise the player is hidden.
 * payloadInteract rebinds only the interaction bar, so partial updates such as a collect toggle
 * refresh those views without setting up the player again.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.adapter.BasePayloadItemProvider
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.notifyChanged
import com.welmenia.media.extensions.position
import com.welmenia.media.extensions.setPaddingEndCompat
import com.welmenia.media.extensions.setPaddingStartCompat
import com.welmenia.media.news.ui.collect
import com.welmenia.media.news.ui.comment
import com.welmenia.media.news.ui.like
import com.welmenia.media.news.ui.share
import com.welmenia.media.style.databinding.ListVideoItemNormalBinding
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareTiktok
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.helper.ItemFullVideoHelper
import com.welmenia.media.utils.PathUtils.absolutePath

class ItemBarVideoProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val lifecycleOwner: LifecycleOwner,
    val columnId: String?,
    val columnName: String?
) : BasePayloadItemProvider<ComponentStyleModel>() {



    /**
     * Makes the row span all columns when the list uses a staggered grid.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        super.convert(helper, item)
        val binding = ListVideoItemNormalBinding.bind(helper.itemView)
        binding.mediaInteractRoot.visibility = View.VISIBLE
        binding.mediaInteract.llCollect.visibility = View.VISIBLE
        // Adds 16 dp of inner padding at the start of share and at the end of like, converted to
        // whole pixels.
        binding.mediaInteract.llShare.setPaddingStartCompat(16f.dp2px().toInt())
        binding.mediaInteract.llLike.setPaddingEndCompat(16f.dp2px().toInt())
        val model = item.singleModel
        val activity = context.getActivity()
        // Both are required: the model supplies every player setting, and ItemFullVideoHelper
        // needs the activity.
        if (model != null && activity != null) {
            binding.videoPlayer.visibility = View.VISIBLE
            val builder =
                GSYVideo.initCommonsVideoPlayerWithBuilder(context, model.minImageUrl, {
                    // The media URL goes through absolutePath before it is set, and the play tag
                    // and adapter position tie this player to its row.
                    setUrl(model.mediaUrl.absolutePath())
                    setVideoTitle(model.title)
                    setPlayTag(model.jumpId)
                    setPlayPosition(position(helper))
                })
            // The helper takes the activity, the item's id and title, the player view and the
            // configured builder. It is then bound to lifecycleOwner, and after that its builder
            // mode is initialised.
            val helperVideo = ItemFullVideoHelper(
                activity, model.jumpId, model.title, binding.videoPlayer, builder
            ).apply {
                bindLifecycle(lifecycleOwner)
                initVideoBuilderMode()
            }
            binding.videoPlayer.setShareCallback {
                // A missing jumpId is sent as an empty string; the share details come from the
                // model's share fields.
                context.shareTiktok(
                    model.jumpId ?: "", 2, ShareModel(
                        model.shareUrl, model.shareTitle, model.shareImageUrl, model.shareDescription
                    )
                )
            }
        } else {
            binding.videoPlayer.visibility = View.GONE
        }
    }

    /**
     * Does nothing when the item has no singleModel.
     */
    override fun payloadInteract(helper: BaseViewHolder, item: ComponentStyleModel) {
        val binding = ListVideoItemNormalBinding.bind(helper.itemView)
        val model = item.singleModel
        if (model != null) {
            // Comment changes come back through PayloadCommentAction. A collect toggle asks the
            // adapter for a payload update that carries this holder, the item and the new
            // isCollect state.
            binding.mediaInteract.share(context, model, 2)
            //Payload 更新 Comment
            binding.mediaInteract.comment(model, PayloadCommentAction(model, this))
            binding.mediaInteract.like(context, model, 2) {
            }
            //Payload 更新 Collect
            binding.mediaInteract.collect(model, 2) { isCollect ->
                getAdapter()?.notifyChanged(PayloadNotifyAction(helper, item, isCollect))
            }
        }
    }
}
