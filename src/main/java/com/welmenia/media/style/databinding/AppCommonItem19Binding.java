/*
 * Binds the app_common_item_19 layout, whose root is a FrameLayout, and exposes twelve children as
 * final fields. Compared with the item 13 binding in this package, it shares the head, name,
 * status, like, message, time and reply IDs. It adds comment_tv_top, li_feedback and tv_feedback,
 * and has no sub container, RecyclerView or "more" view. The inflate overloads end in bind, which
 * finds every child before the private constructor runs. This class only gathers references;
 * filling and showing them is left to callers.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.R;

/** Binding of layout app_common_item_19. */
public final class AppCommonItem19Binding implements ViewBinding {
  /**
   * The root is declared as FrameLayout, so getRoot returns that type and bind's final cast
   * depends on it.
   */
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.ImageView ivHead;

  @NonNull
  public final android.widget.TextView commentName;

  @NonNull
  public final android.widget.TextView commentTvTop;

  @NonNull
  public final android.widget.TextView commentStatus;

  @NonNull
  public final android.widget.LinearLayout llLike;

  @NonNull
  public final android.widget.ImageView ivLike;

  @NonNull
  public final android.widget.TextView tvLike;

  @NonNull
  public final android.widget.TextView atlasMessage;

  /**
   * liFeedback and tvFeedback are found independently from the root by their own IDs, so the
   * feedback text is reachable whether or not it is nested in liFeedback.
   */
  @NonNull
  public final android.widget.LinearLayout liFeedback;

  @NonNull
  public final android.widget.TextView tvFeedback;

  @NonNull
  public final android.widget.TextView tvCommentTime;

  @NonNull
  public final android.widget.TextView tvCommentReply;

  private AppCommonItem19Binding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView ivHead, @NonNull android.widget.TextView commentName, @NonNull android.widget.TextView commentTvTop, @NonNull android.widget.TextView commentStatus, @NonNull android.widget.LinearLayout llLike, @NonNull android.widget.ImageView ivLike, @NonNull android.widget.TextView tvLike, @NonNull android.widget.TextView atlasMessage, @NonNull android.widget.LinearLayout liFeedback, @NonNull android.widget.TextView tvFeedback, @NonNull android.widget.TextView tvCommentTime, @NonNull android.widget.TextView tvCommentReply) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.commentName = commentName;
    this.commentTvTop = commentTvTop;
    this.commentStatus = commentStatus;
    this.llLike = llLike;
    this.ivLike = ivLike;
    this.tvLike = tvLike;
    this.atlasMessage = atlasMessage;
    this.liFeedback = liFeedback;
    this.tvFeedback = tvFeedback;
    this.tvCommentTime = tvCommentTime;
    this.tvCommentReply = tvCommentReply;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem19Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container-based LayoutParams until a caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem19Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; attaching is done by addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_common_item_19, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem19Binding bind(@NonNull View rootView) {
    // Checks run in field order and stop at the first absent child. For example, with both
    // comment_tv_top and tv_feedback missing, the exception names comment_tv_top.
    android.widget.ImageView ivHead = rootView.findViewById(R.id.iv_head);
    if (ivHead == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_head));
    }
    android.widget.TextView commentName = rootView.findViewById(R.id.comment_name);
    if (commentName == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.comment_name));
    }
    // comment_tv_top is required like every other child, so a layout variant without it cannot be
    // bound by this class.
    android.widget.TextView commentTvTop = rootView.findViewById(R.id.comment_tv_top);
    if (commentTvTop == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.comment_tv_top));
    }
    android.widget.TextView commentStatus = rootView.findViewById(R.id.comment_status);
    if (commentStatus == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.comment_status));
    }
    android.widget.LinearLayout llLike = rootView.findViewById(R.id.ll_like);
    if (llLike == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_like));
    }
    android.widget.ImageView ivLike = rootView.findViewById(R.id.iv_like);
    if (ivLike == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_like));
    }
    android.widget.TextView tvLike = rootView.findViewById(R.id.tv_like);
    if (tvLike == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_like));
    }
    android.widget.TextView atlasMessage = rootView.findViewById(R.id.atlas_message);
    if (atlasMessage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.atlas_message));
    }
    // li_feedback is looked up after the like and message views. Its absence is reported only if
    // all eight earlier lookups succeeded.
    android.widget.LinearLayout liFeedback = rootView.findViewById(R.id.li_feedback);
    if (liFeedback == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.li_feedback));
    }
    android.widget.TextView tvFeedback = rootView.findViewById(R.id.tv_feedback);
    if (tvFeedback == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_feedback));
    }
    android.widget.TextView tvCommentTime = rootView.findViewById(R.id.tv_comment_time);
    if (tvCommentTime == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_comment_time));
    }
    android.widget.TextView tvCommentReply = rootView.findViewById(R.id.tv_comment_reply);
    if (tvCommentReply == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_comment_reply));
    }
    // The given root must be a FrameLayout; any other root type throws ClassCastException here,
    // after all twelve lookups have passed.
    return new AppCommonItem19Binding((android.widget.FrameLayout) rootView, ivHead, commentName, commentTvTop, commentStatus, llLike, ivLike, tvLike, atlasMessage, liFeedback, tvFeedback, tvCommentTime, tvCommentReply);
  }
}
