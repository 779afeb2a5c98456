/*
 * Binds the video detail screen's layout to typed, final fields so callers reach its views without
 * repeated lookups. Either inflate overload loads the layout and hands the root to bind. bind
 * finds each required child by ID in a fixed order, then passes them all to the private
 * constructor. getRoot returns the outermost ConstraintLayout for the caller to display. If any
 * required child is absent, no binding is built and a NullPointerException names the first missing
 * ID.
 */
package com.welmenia.media.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.widget.bottomToolView.BottomToolView;
import com.welmenia.media.style.widget.gsyvideo.player.HeadVideoPlayer;
import com.welmenia.media.video.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Each public field points at a view inside the root, found once in bind; the fields are final, so
 * inflating the layout again needs a new binding object rather than reuse of this one.
 */
public final class VideoActivityVideoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomToolView bottomView;

  @NonNull
  public final RecyclerView comment;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final StateLayout stateLayoutDiscuss;

  @NonNull
  public final FrameLayout statusBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final TextView tvAllComment;

  @NonNull
  public final AppCompatTextView tvResponsibility;

  @NonNull
  public final HeadVideoPlayer videoPlayer;

  /**
   * Private, so bind is the only way to build an instance, and every instance has already passed
   * all eleven child lookups.
   */
  private VideoActivityVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomToolView bottomView, @NonNull RecyclerView comment,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout,
      @NonNull StateLayout stateLayoutDiscuss, @NonNull FrameLayout statusBar,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView titleView,
      @NonNull TextView tvAllComment, @NonNull AppCompatTextView tvResponsibility,
      @NonNull HeadVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.comment = comment;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.stateLayoutDiscuss = stateLayoutDiscuss;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.titleView = titleView;
    this.tvAllComment = tvAllComment;
    this.tvResponsibility = tvResponsibility;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that bind received, so it is the layout's outermost view, ready
    // for setContentView or for adding to a container.
    return rootView;
  }

  @NonNull
  public static VideoActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the returned root is detached and has no parent-derived layout params; the
    // caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // attaching yet; attaching then happens only through addView, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.video_activity_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoActivityVideoDetailBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still holding the ID that failed; a
    // complete lookup returns from inside the block, so the lines after it run only on failure.
    missingId: {
      // Checks run in this order, so when several views are missing only the first one here is
      // reported.
      id = R.id.bottom_view;
      BottomToolView bottomView = (BottomToolView) rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.comment;
      RecyclerView comment = (RecyclerView) rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = (StateLayout) rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.stateLayoutDiscuss;
      StateLayout stateLayoutDiscuss = (StateLayout) rootView.findViewById(id);
      if (stateLayoutDiscuss == null) {
        break missingId;
      }

      id = R.id.statusBar;
      FrameLayout statusBar = (FrameLayout) rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_view;
      AppCompatTextView titleView = (AppCompatTextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_all_comment;
      TextView tvAllComment = (TextView) rootView.findViewById(id);
      if (tvAllComment == null) {
        break missingId;
      }

      id = R.id.tv_responsibility;
      AppCompatTextView tvResponsibility = (AppCompatTextView) rootView.findViewById(id);
      if (tvResponsibility == null) {
        break missingId;
      }

      id = R.id.video_player;
      HeadVideoPlayer videoPlayer = (HeadVideoPlayer) rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so a root that is not a ConstraintLayout
      // throws ClassCastException here even when every child was found.
      return new VideoActivityVideoDetailBinding((ConstraintLayout) rootView, bottomView, comment,
          refreshLayout, stateLayout, stateLayoutDiscuss, statusBar, titleBar, titleView,
          tvAllComment, tvResponsibility, videoPlayer);
    }
    // Example: if bottom_view through titleBar are all found but title_view is not, id still
    // equals R.id.title_view, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
