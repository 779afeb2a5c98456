/*
 * Gives typed access to the views of the platform_apply_item layout: a LinearLayout root holding
 * an avatar, name, time, status, text content, a nine-grid and a single image, a video player, a
 * location row and a follow control. Callers either inflate the layout through one of the two
 * inflate overloads or pass an already inflated root to bind. Both paths end in bind, which looks
 * up each required child by id and hands them all to the private constructor. The resulting object
 * only holds references and keeps no other state, so its fields stay usable as long as the
 * inflated hierarchy does.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welmenia.media.expandabletextview.SpannableTextView;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.ninegridview.NineGridView;
import com.welmenia.media.style.R;
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer;

public final class PlatformApplyItemBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy and the value getRoot returns; bind fills it by casting the
   * view it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView ivFollow;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final RoundCornerImageView ivOnePic;

  /**
   * Not a child lookup: bind stores the root view here, so liAll and getRoot() are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout liAll;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final ConstraintLayout rootApply;

  @NonNull
  public final LinearLayoutCompat rootLocation;

  @NonNull
  public final SpannableTextView tvContent;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final EmptyVideoPlayer videoPlayer;

  /**
   * Private so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private PlatformApplyItemBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView ivFollow, @NonNull CircleImageView ivHead,
      @NonNull RoundCornerImageView ivOnePic, @NonNull LinearLayout liAll,
      @NonNull LinearLayout llFollow, @NonNull NineGridView nineGridView,
      @NonNull ConstraintLayout rootApply, @NonNull LinearLayoutCompat rootLocation,
      @NonNull SpannableTextView tvContent, @NonNull TextView tvFollowNum,
      @NonNull AppCompatTextView tvLocation, @NonNull TextView tvName,
      @NonNull AppCompatTextView tvStatus, @NonNull TextView tvTime,
      @NonNull EmptyVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.ivFollow = ivFollow;
    this.ivHead = ivHead;
    this.ivOnePic = ivOnePic;
    this.liAll = liAll;
    this.llFollow = llFollow;
    this.nineGridView = nineGridView;
    this.rootApply = rootApply;
    this.rootLocation = rootLocation;
    this.tvContent = tvContent;
    this.tvFollowNum = tvFollowNum;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformApplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformApplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which is what
    // bind needs; parent, when given, still shapes the layout params.
    View root = inflater.inflate(R.layout.platform_apply_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformApplyItemBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id for the error message.
    int id;
    // Only the first missing view in this lookup order is reported: if both iv_head and tv_time
    // are absent, the error names iv_head and the later lookups never run.
    missingId: {
      LottieAnimationView ivFollow = rootView.findViewById(R.id.iv_follow);
      if (ivFollow == null) {
        id = R.id.iv_follow;
        break missingId;
      }

      CircleImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        id = R.id.iv_head;
        break missingId;
      }

      RoundCornerImageView ivOnePic = rootView.findViewById(R.id.iv_one_pic);
      if (ivOnePic == null) {
        id = R.id.iv_one_pic;
        break missingId;
      }

      // The cast throws ClassCastException when bind gets a view that is not a LinearLayout, and
      // this happens only after the three lookups above have succeeded.
      LinearLayout liAll = (LinearLayout) rootView;

      LinearLayout llFollow = rootView.findViewById(R.id.ll_follow);
      if (llFollow == null) {
        id = R.id.ll_follow;
        break missingId;
      }

      NineGridView nineGridView = rootView.findViewById(R.id.nineGridView);
      if (nineGridView == null) {
        id = R.id.nineGridView;
        break missingId;
      }

      ConstraintLayout rootApply = rootView.findViewById(R.id.root_apply);
      if (rootApply == null) {
        id = R.id.root_apply;
        break missingId;
      }

      LinearLayoutCompat rootLocation = rootView.findViewById(R.id.root_location);
      if (rootLocation == null) {
        id = R.id.root_location;
        break missingId;
      }

      SpannableTextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        id = R.id.tv_content;
        break missingId;
      }

      TextView tvFollowNum = rootView.findViewById(R.id.tv_follow_num);
      if (tvFollowNum == null) {
        id = R.id.tv_follow_num;
        break missingId;
      }

      AppCompatTextView tvLocation = rootView.findViewById(R.id.tv_location);
      if (tvLocation == null) {
        id = R.id.tv_location;
        break missingId;
      }

      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      AppCompatTextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        id = R.id.tv_status;
        break missingId;
      }

      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        id = R.id.tv_time;
        break missingId;
      }

      EmptyVideoPlayer videoPlayer = rootView.findViewById(R.id.video_player);
      if (videoPlayer == null) {
        id = R.id.video_player;
        break missingId;
      }

      // Reached only when every lookup found its view, so every constructor argument meets its
      // @NonNull contract.
      return new PlatformApplyItemBinding((LinearLayout) rootView, ivFollow, ivHead, ivOnePic,
          liAll, llFollow, nineGridView, rootApply, rootLocation, tvContent, tvFollowNum,
          tvLocation, tvName, tvStatus, tvTime, videoPlayer);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // tv_status yields a message ending in id/tv_status instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
