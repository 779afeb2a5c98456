/*
 * Gives typed references to the views of the comment detail layout, so callers skip repeated
 * findViewById lookups. bind looks up each required id under the given root, throws if any is
 * absent, and casts the root to LinearLayout. Both inflate overloads end in bind. Every field is
 * final and set once through the private constructor, so a binding always belongs to the one view
 * tree it was bound to.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.R;

/** Binding of layout activity_comment_detail. */
public final class ActivityCommentDetailBinding implements ViewBinding {
  /**
   * This is the layout's top view, cast from the view passed to bind and returned by getRoot.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Like every view field here, this is non-null once bind has succeeded.
   */
  @NonNull
  public final com.welmenia.media.widget.toolbar.TitleBar titleBar;

  @NonNull
  public final com.welmenia.media.widget.statelayout.StateLayout stateLayout;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.FrameLayout frTop;

  @NonNull
  public final android.widget.ImageView ivHead;

  @NonNull
  public final android.widget.TextView commentName;

  @NonNull
  public final android.widget.TextView commentTvTop;

  @NonNull
  public final android.widget.LinearLayout llLike2;

  @NonNull
  public final android.widget.ImageView ivLike2;

  @NonNull
  public final android.widget.TextView tvLikeNum2;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.TextView tvCommentTime;

  @NonNull
  public final android.widget.TextView tvCommentReply;

  @NonNull
  public final android.widget.TextView tvAllComment;

  /**
   * This is a second StateLayout beside stateLayout, and each is found by its own id.
   */
  @NonNull
  public final com.welmenia.media.widget.statelayout.StateLayout stateLayoutDiscuss;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleView;

  /**
   * This is typed only as TextView, whatever subclass the layout declares for it.
   */
  @NonNull
  public final android.widget.TextView input;

  /**
   * The constructor is private, so instances come only from bind, after every view has been
   * checked.
   */
  private ActivityCommentDetailBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.welmenia.media.widget.toolbar.TitleBar titleBar, @NonNull com.welmenia.media.widget.statelayout.StateLayout stateLayout, @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, @NonNull android.widget.FrameLayout frTop, @NonNull android.widget.ImageView ivHead, @NonNull android.widget.TextView commentName, @NonNull android.widget.TextView commentTvTop, @NonNull android.widget.LinearLayout llLike2, @NonNull android.widget.ImageView ivLike2, @NonNull android.widget.TextView tvLikeNum2, @NonNull android.widget.TextView tvContent, @NonNull android.widget.TextView tvCommentTime, @NonNull android.widget.TextView tvCommentReply, @NonNull android.widget.TextView tvAllComment, @NonNull com.welmenia.media.widget.statelayout.StateLayout stateLayoutDiscuss, @NonNull androidx.recyclerview.widget.RecyclerView recycleView, @NonNull android.widget.TextView input) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.stateLayout = stateLayout;
    this.refreshLayout = refreshLayout;
    this.frTop = frTop;
    this.ivHead = ivHead;
    this.commentName = commentName;
    this.commentTvTop = commentTvTop;
    this.llLike2 = llLike2;
    this.ivLike2 = ivLike2;
    this.tvLikeNum2 = tvLikeNum2;
    this.tvContent = tvContent;
    this.tvCommentTime = tvCommentTime;
    this.tvCommentReply = tvCommentReply;
    this.tvAllComment = tvAllComment;
    this.stateLayoutDiscuss = stateLayoutDiscuss;
    this.recycleView = recycleView;
    this.input = input;
  }

  /**
   * The return type narrows ViewBinding's View to LinearLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates with attach false even when attaching. Attach true would make inflate return
    // the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_comment_detail, parent, false);
    // If attachToParent is true and parent is null, the call below throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentDetailBinding bind(@NonNull View rootView) {
    // findViewById searches the whole subtree under rootView, so each id must be unique within
    // this layout for the right view to be found.
    com.welmenia.media.widget.toolbar.TitleBar titleBar = rootView.findViewById(R.id.titleBar);
    if (titleBar == null) {
      // The message carries the full resource name, so dropping or renaming this view in the
      // layout fails here at bind time rather than at first use.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleBar));
    }
    com.welmenia.media.widget.statelayout.StateLayout stateLayout = rootView.findViewById(R.id.stateLayout);
    if (stateLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.stateLayout));
    }
    com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
    if (refreshLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.refreshLayout));
    }
    android.widget.FrameLayout frTop = rootView.findViewById(R.id.fr_top);
    if (frTop == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fr_top));
    }
    android.widget.ImageView ivHead = rootView.findViewById(R.id.iv_head);
    if (ivHead == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_head));
    }
    android.widget.TextView commentName = rootView.findViewById(R.id.comment_name);
    if (commentName == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.comment_name));
    }
    android.widget.TextView commentTvTop = rootView.findViewById(R.id.comment_tv_top);
    if (commentTvTop == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.comment_tv_top));
    }
    android.widget.LinearLayout llLike2 = rootView.findViewById(R.id.ll_like2);
    if (llLike2 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_like2));
    }
    android.widget.ImageView ivLike2 = rootView.findViewById(R.id.iv_like2);
    if (ivLike2 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_like2));
    }
    android.widget.TextView tvLikeNum2 = rootView.findViewById(R.id.tv_like_num2);
    if (tvLikeNum2 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_like_num2));
    }
    android.widget.TextView tvContent = rootView.findViewById(R.id.tv_content);
    if (tvContent == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_content));
    }
    android.widget.TextView tvCommentTime = rootView.findViewById(R.id.tv_comment_time);
    if (tvCommentTime == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_comment_time));
    }
    android.widget.TextView tvCommentReply = rootView.findViewById(R.id.tv_comment_reply);
    if (tvCommentReply == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_comment_reply));
    }
    android.widget.TextView tvAllComment = rootView.findViewById(R.id.tv_all_comment);
    if (tvAllComment == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_all_comment));
    }
    com.welmenia.media.widget.statelayout.StateLayout stateLayoutDiscuss = rootView.findViewById(R.id.stateLayoutDiscuss);
    if (stateLayoutDiscuss == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.stateLayoutDiscuss));
    }
    androidx.recyclerview.widget.RecyclerView recycleView = rootView.findViewById(R.id.recycleView);
    if (recycleView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycleView));
    }
    // The last lookup, and like the others above it throws when the id is absent.
    android.widget.TextView input = rootView.findViewById(R.id.input);
    if (input == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.input));
    }
    // This throws ClassCastException if the layout's top tag is not a LinearLayout. Arguments
    // follow the constructor order, and swapping two views of the same type would still compile.
    return new ActivityCommentDetailBinding((android.widget.LinearLayout) rootView, titleBar, stateLayout, refreshLayout, frTop, ivHead, commentName, commentTvTop, llLike2, ivLike2, tvLikeNum2, tvContent, tvCommentTime, tvCommentReply, tvAllComment, stateLayoutDiscuss, recycleView, input);
  }
}
