/*
 * Builds the suspend callback that InteractiveLoader runs with a post's interaction data. It
 * splits the data into statistics and status, then sets up the like button with the current like
 * state and count. Finally it attaches an update helper tied to this post.
 */
package com.welmenia.media.platform.ui.activity

import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper

inline fun SocialDetailActivity.interactiveHandler(
    data: PlatformDetailModel
): suspend (InteractiveModel) -> Unit {
    return {
        val (statistics, status) = it
        val updateHelper = LikeUpdateHelper(this, data.id, data.content, 31)
        val likeHelper = LikeHelper(this, binding.llLike)
        likeHelper.initView(
            10, status.isLike(), statistics.likeCount,
            binding.ivLike, binding.tvLikeNum
        )
        likeHelper.initEvent(data.isCanLike)
        likeHelper.updateHelper = updateHelper
    }
}
