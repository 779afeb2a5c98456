/*
 * Binds one short-video list item's layout to typed, final fields for its buttons, counters,
 * labels and player areas. inflate loads the layout and passes the root to bind. bind looks up
 * each required child by ID, reuses the root itself as the container field, and hands everything
 * to the private constructor. getRoot returns that root RelativeLayout. A missing child aborts
 * binding with a NullPointerException naming the first absent ID, so every field of a built
 * instance is non-null.
 */
package com.welmenia.media.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welmenia.media.video.R;

/**
 * All public fields refer to views found once in bind and cannot be reassigned; an item view
 * inflated again needs its own binding, though one binding can be kept with its item view and
 * reused while that view is reused.
 */
public final class VideoItemTiktokBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout bottomName;

  @NonNull
  public final LottieAnimationView ivCollect;

  @NonNull
  public final AppCompatImageView ivComment;

  @NonNull
  public final LottieAnimationView ivFull;

  @NonNull
  public final LottieAnimationView ivLike;

  @NonNull
  public final AppCompatImageView ivPlay;

  /**
   * Held as plain View, so bind stores whatever view carries this ID without a cast, and changing
   * that view's type in the layout does not break binding.
   */
  @NonNull
  public final View ivPlayPosition;

  @NonNull
  public final AppCompatImageView ivScreen;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LinearLayoutCompat llCollect;

  @NonNull
  public final LinearLayoutCompat llComment;

  @NonNull
  public final LinearLayoutCompat llFull;

  @NonNull
  public final LinearLayoutCompat llLike;

  @NonNull
  public final LinearLayout llScreen;

  @NonNull
  public final LinearLayoutCompat llShare;

  @NonNull
  public final LinearLayoutCompat rlBottom;

  /**
   * Not a child lookup: bind sets this to the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final AppCompatTextView tvCollect;

  @NonNull
  public final AppCompatTextView tvCommentNum;

  @NonNull
  public final AppCompatTextView tvLikeNum;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvResponsibility;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Like ivPlayPosition, kept as plain View with no cast; callers that need a specific type must
   * cast it themselves and will throw ClassCastException if the layout holds another type.
   */
  @NonNull
  public final View videoController;

  /**
   * Private, so only bind creates instances, and each one has passed every required lookup; the
   * arguments follow the field order exactly, and a swap between two same-typed parameters would
   * compile yet bind the wrong view.
   */
  private VideoItemTiktokBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout bottomName, @NonNull LottieAnimationView ivCollect,
      @NonNull AppCompatImageView ivComment, @NonNull LottieAnimationView ivFull,
      @NonNull LottieAnimationView ivLike, @NonNull AppCompatImageView ivPlay,
      @NonNull View ivPlayPosition, @NonNull AppCompatImageView ivScreen,
      @NonNull AppCompatImageView ivShare, @NonNull LinearLayoutCompat llCollect,
      @NonNull LinearLayoutCompat llComment, @NonNull LinearLayoutCompat llFull,
      @NonNull LinearLayoutCompat llLike, @NonNull LinearLayout llScreen,
      @NonNull LinearLayoutCompat llShare, @NonNull LinearLayoutCompat rlBottom,
      @NonNull RelativeLayout rlContainer, @NonNull AppCompatTextView tvCollect,
      @NonNull AppCompatTextView tvCommentNum, @NonNull AppCompatTextView tvLikeNum,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvResponsibility,
      @NonNull AppCompatTextView tvShare, @NonNull AppCompatTextView tvTitle,
      @NonNull View videoController) {
    this.rootView = rootView;
    this.bottomName = bottomName;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivFull = ivFull;
    this.ivLike = ivLike;
    this.ivPlay = ivPlay;
    this.ivPlayPosition = ivPlayPosition;
    this.ivScreen = ivScreen;
    this.ivShare = ivShare;
    this.llCollect = llCollect;
    this.llComment = llComment;
    this.llFull = llFull;
    this.llLike = llLike;
    this.llScreen = llScreen;
    this.llShare = llShare;
    this.rlBottom = rlBottom;
    this.rlContainer = rlContainer;
    this.tvCollect = tvCollect;
    this.tvCommentNum = tvCommentNum;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvResponsibility = tvResponsibility;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.videoController = videoController;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to bind, which is also rlContainer.
    return rootView;
  }

  @NonNull
  public static VideoItemTiktokBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params; inside a RecyclerView
    // adapter the three-argument overload with the RecyclerView as parent and false gives the item
    // proper layout params instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; attaching is done separately below,
    // and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.video_item_tiktok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemTiktokBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the labeled block with id set to the failing ID; success returns from
    // inside the block, so the error lines below run only when a view is missing.
    missingId: {
      // Lookups run in this order, so the first missing view in this sequence is the one reported
      // even when others are also absent.
      id = R.id.bottom_name;
      ConstraintLayout bottomName = (ConstraintLayout) rootView.findViewById(id);
      if (bottomName == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      LottieAnimationView ivCollect = (LottieAnimationView) rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      AppCompatImageView ivComment = (AppCompatImageView) rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_full;
      LottieAnimationView ivFull = (LottieAnimationView) rootView.findViewById(id);
      if (ivFull == null) {
        break missingId;
      }

      id = R.id.iv_like;
      LottieAnimationView ivLike = (LottieAnimationView) rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = (AppCompatImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play_position;
      // No cast is needed because the field type is View, so any view type with this ID is
      // accepted and only absence stops binding.
      View ivPlayPosition = rootView.findViewById(id);
      if (ivPlayPosition == null) {
        break missingId;
      }

      id = R.id.iv_screen;
      AppCompatImageView ivScreen = (AppCompatImageView) rootView.findViewById(id);
      if (ivScreen == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = (AppCompatImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayoutCompat llCollect = (LinearLayoutCompat) rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayoutCompat llComment = (LinearLayoutCompat) rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_full;
      LinearLayoutCompat llFull = (LinearLayoutCompat) rootView.findViewById(id);
      if (llFull == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayoutCompat llLike = (LinearLayoutCompat) rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_screen;
      LinearLayout llScreen = (LinearLayout) rootView.findViewById(id);
      if (llScreen == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayoutCompat llShare = (LinearLayoutCompat) rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      LinearLayoutCompat rlBottom = (LinearLayoutCompat) rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      // The root is cast, not searched, so it needs no null check; a root that is not a
      // RelativeLayout throws ClassCastException here before any later lookup runs.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.tv_collect;
      AppCompatTextView tvCollect = (AppCompatTextView) rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      AppCompatTextView tvCommentNum = (AppCompatTextView) rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      AppCompatTextView tvLikeNum = (AppCompatTextView) rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_responsibility;
      AppCompatTextView tvResponsibility = (AppCompatTextView) rootView.findViewById(id);
      if (tvResponsibility == null) {
        break missingId;
      }

      id = R.id.tv_share;
      AppCompatTextView tvShare = (AppCompatTextView) rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_controller;
      // The final required lookup; reaching the next statement means all twenty-four child IDs
      // were found.
      View videoController = rootView.findViewById(id);
      if (videoController == null) {
        break missingId;
      }

      // The root is passed twice, once as the layout's root and once as rlContainer, so both
      // references point at the same RelativeLayout.
      return new VideoItemTiktokBinding((RelativeLayout) rootView, bottomName, ivCollect, ivComment,
          ivFull, ivLike, ivPlay, ivPlayPosition, ivScreen, ivShare, llCollect, llComment, llFull,
          llLike, llScreen, llShare, rlBottom, rlContainer, tvCollect, tvCommentNum, tvLikeNum,
          tvName, tvResponsibility, tvShare, tvTitle, videoController);
    }
    // Example: if iv_collect is missing, the block breaks right after bottom_name is found, id
    // equals R.id.iv_collect, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
