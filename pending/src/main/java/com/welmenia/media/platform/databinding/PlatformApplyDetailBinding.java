/*
 * Gives typed access to the views of the platform_apply_detail layout so callers need no repeated
 * id lookups. Either inflate method inflates that layout without attaching it, adds the result to
 * the given parent only when asked, and hands the root to bind. bind looks up each required id in
 * a fixed order, builds the instance through the private constructor, and throws a
 * NullPointerException naming the first id it cannot find. The root must be a LinearLayout, and
 * both rootLayout and the public rootView field end up holding that same root object.
 */
package com.welmenia.media.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welmenia.media.andratingbar.AndRatingBar;
import com.welmenia.media.ninegridview.NineGridView;
import com.welmenia.media.platform.R;
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer;
import com.welmenia.media.utils.StatusViewScroller;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * All fields are final and set once by the private constructor, so a binding stays tied to one
 * inflated view tree for its whole life. Instances come only from inflate or bind.
 */
public final class PlatformApplyDetailBinding implements ViewBinding {
  /**
   * Backs getRoot. It holds the same object as the public rootView field, because bind passes the
   * root view for both.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final AppCompatButton btnRating;

  @NonNull
  public final View divStep;

  @NonNull
  public final LottieAnimationView ivFollow;

  @NonNull
  public final LinearLayout liReply;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final AndRatingBar rating;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout rootApply;

  @NonNull
  public final LinearLayoutCompat rootLocation;

  /**
   * Not looked up by id: bind fills it with the root view itself, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final StateLayout stateLayoutDiscuss;

  @NonNull
  public final StatusViewScroller statusViewScroller;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAllComment;

  @NonNull
  public final TextView tvAllScore;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EmptyVideoPlayer videoPlayer;

  /**
   * Argument order must match the call at the end of bind exactly. Several parameters share a
   * type, so a swap would still compile but wire the wrong view to a field.
   */
  private PlatformApplyDetailBinding(@NonNull LinearLayout rootLayout,
      @NonNull AppCompatButton btnRating, @NonNull View divStep,
      @NonNull LottieAnimationView ivFollow, @NonNull LinearLayout liReply,
      @NonNull LinearLayout llFollow, @NonNull NineGridView nineGridView,
      @NonNull AndRatingBar rating, @NonNull RecyclerView recycleView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout rootApply,
      @NonNull LinearLayoutCompat rootLocation, @NonNull LinearLayout rootView,
      @NonNull StateLayout stateLayout, @NonNull StateLayout stateLayoutDiscuss,
      @NonNull StatusViewScroller statusViewScroller, @NonNull TitleBar titleBar,
      @NonNull TextView tvAllComment, @NonNull TextView tvAllScore, @NonNull TextView tvApply,
      @NonNull TextView tvContent, @NonNull TextView tvFollowNum,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull EmptyVideoPlayer videoPlayer) {
    this.rootLayout = rootLayout;
    this.btnRating = btnRating;
    this.divStep = divStep;
    this.ivFollow = ivFollow;
    this.liReply = liReply;
    this.llFollow = llFollow;
    this.nineGridView = nineGridView;
    this.rating = rating;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.rootApply = rootApply;
    this.rootLocation = rootLocation;
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.stateLayoutDiscuss = stateLayoutDiscuss;
    this.statusViewScroller = statusViewScroller;
    this.titleBar = titleBar;
    this.tvAllComment = tvAllComment;
    this.tvAllScore = tvAllScore;
    this.tvApply = tvApply;
    this.tvContent = tvContent;
    this.tvFollowNum = tvFollowNum;
    this.tvLocation = tvLocation;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Returns the top-level view of the inflated tree, the same view that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root's XML layout attributes get no parent LayoutParams and
   * the view comes back detached. The caller must add it to a container.
   */
  @NonNull
  public static PlatformApplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformApplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build LayoutParams suited to that
    // parent without adding the view. Adding happens separately below.
    View root = inflater.inflate(R.layout.platform_apply_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing every required id, as a platform_apply_detail tree
   * does. Lookups run in the order below and stop at the first null, so only that id is reported
   * even when several are missing. For example, if div_step and tv_title are both absent, the
   * message names div_step.
   */
  @NonNull
  public static PlatformApplyDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.btn_rating;
      AppCompatButton btnRating = rootView.findViewById(id);
      if (btnRating == null) {
        break missingId;
      }

      id = R.id.div_step;
      View divStep = rootView.findViewById(id);
      if (divStep == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      LottieAnimationView ivFollow = rootView.findViewById(id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.li_reply;
      LinearLayout liReply = rootView.findViewById(id);
      if (liReply == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = rootView.findViewById(id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.nineGridView;
      NineGridView nineGridView = rootView.findViewById(id);
      if (nineGridView == null) {
        break missingId;
      }

      id = R.id.rating;
      AndRatingBar rating = rootView.findViewById(id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.root_apply;
      ConstraintLayout rootApply = rootView.findViewById(id);
      if (rootApply == null) {
        break missingId;
      }

      id = R.id.root_location;
      LinearLayoutCompat rootLocation = rootView.findViewById(id);
      if (rootLocation == null) {
        break missingId;
      }

      // The root cast sits between lookups. If the root is not a LinearLayout, a
      // ClassCastException is thrown here, but only after the first eleven lookups have succeeded,
      // and it replaces the missing-view error.
      LinearLayout rootViewLayout = (LinearLayout) rootView;

      id = R.id.stateLayout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.stateLayoutDiscuss;
      StateLayout stateLayoutDiscuss = rootView.findViewById(id);
      if (stateLayoutDiscuss == null) {
        break missingId;
      }

      id = R.id.statusViewScroller;
      StatusViewScroller statusViewScroller = rootView.findViewById(id);
      if (statusViewScroller == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_all_comment;
      TextView tvAllComment = rootView.findViewById(id);
      if (tvAllComment == null) {
        break missingId;
      }

      id = R.id.tv_all_score;
      TextView tvAllScore = rootView.findViewById(id);
      if (tvAllScore == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_follow_num;
      TextView tvFollowNum = rootView.findViewById(id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_player;
      EmptyVideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so the constructor's non-null contract
      // holds for each field.
      return new PlatformApplyDetailBinding((LinearLayout) rootView, btnRating, divStep, ivFollow,
          liReply, llFollow, nineGridView, rating, recycleView, refreshLayout, rootApply,
          rootLocation, rootViewLayout, stateLayout, stateLayoutDiscuss, statusViewScroller, titleBar,
          tvAllComment, tvAllScore, tvApply, tvContent, tvFollowNum, tvLocation, tvStatus, tvTime,
          tvTitle, videoPlayer);
    }
    // Reached only through a break, so id holds the last value assigned, the one whose lookup
    // failed. getResourceName turns it into the package:type/entry form for the message, ending in
    // id/btn_rating for example.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
