/*
 * Binds the report detail layout. inflate builds the layout and hands it to bind, which finds
 * eighteen required views below the LinearLayout root in field order. If any view is missing, bind
 * throws NullPointerException naming the first missing id. The resulting fields are final and
 * non-null, so code using the binding can reach each view without further checks.
 */
package com.welmenia.media.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.platform.R;

/** Binding of layout platform_report_detail. */
public final class PlatformReportDetailBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed through getRoot.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * From id titleBar; like every field here, it is set once by the constructor.
   */
  @NonNull
  public final com.welmenia.media.widget.toolbar.TitleBar titleBar;

  /**
   * From id stateLayout; this is a separate view from stateLayoutDiscuss, which has its own id.
   */
  @NonNull
  public final com.welmenia.media.widget.statelayout.StateLayout stateLayout;

  /**
   * From id refreshLayout, a SmartRefreshLayout.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  /**
   * From id iv_head; snake_case ids become camelCase field names.
   */
  @NonNull
  public final com.welmenia.media.imageview.CircleImageView ivHead;

  /**
   * From id comment_name.
   */
  @NonNull
  public final android.widget.TextView commentName;

  /**
   * From id tv_time.
   */
  @NonNull
  public final android.widget.TextView tvTime;

  /**
   * From id tv_location.
   */
  @NonNull
  public final android.widget.TextView tvLocation;

  /**
   * From id tv_content.
   */
  @NonNull
  public final android.widget.TextView tvContent;

  /**
   * From id video_player, typed as the EmptyVideoPlayer widget.
   */
  @NonNull
  public final com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer videoPlayer;

  /**
   * From id nineGridView, the three-column image grid whose images come from its adapter.
   */
  @NonNull
  public final com.welmenia.media.ninegridview.NineGridView nineGridView;

  /**
   * From id ll_like2; the trailing 2 in this and the next two ids is kept in the field names.
   */
  @NonNull
  public final android.widget.LinearLayout llLike2;

  /**
   * From id iv_like2, a Lottie animation view.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView ivLike2;

  /**
   * From id tv_like_num2.
   */
  @NonNull
  public final android.widget.TextView tvLikeNum2;

  /**
   * From id tv_all_comment.
   */
  @NonNull
  public final android.widget.TextView tvAllComment;

  /**
   * From id stateLayoutDiscuss, looked up after tv_all_comment and before the list.
   */
  @NonNull
  public final com.welmenia.media.widget.statelayout.StateLayout stateLayoutDiscuss;

  /**
   * From id recycleView, spelled as in the layout.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleView;

  /**
   * From id input, a TextView.
   */
  @NonNull
  public final android.widget.TextView input;

  /**
   * From id btn_share, the last view bind checks.
   */
  @NonNull
  public final android.widget.ImageView btnShare;

  /**
   * Takes the views in the order bind finds them, so adding a view means changing bind, this list
   * and the call at the end of bind together.
   */
  private PlatformReportDetailBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.welmenia.media.widget.toolbar.TitleBar titleBar, @NonNull com.welmenia.media.widget.statelayout.StateLayout stateLayout, @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, @NonNull com.welmenia.media.imageview.CircleImageView ivHead, @NonNull android.widget.TextView commentName, @NonNull android.widget.TextView tvTime, @NonNull android.widget.TextView tvLocation, @NonNull android.widget.TextView tvContent, @NonNull com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer videoPlayer, @NonNull com.welmenia.media.ninegridview.NineGridView nineGridView, @NonNull android.widget.LinearLayout llLike2, @NonNull com.airbnb.lottie.LottieAnimationView ivLike2, @NonNull android.widget.TextView tvLikeNum2, @NonNull android.widget.TextView tvAllComment, @NonNull com.welmenia.media.widget.statelayout.StateLayout stateLayoutDiscuss, @NonNull androidx.recyclerview.widget.RecyclerView recycleView, @NonNull android.widget.TextView input, @NonNull android.widget.ImageView btnShare) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.stateLayout = stateLayout;
    this.refreshLayout = refreshLayout;
    this.ivHead = ivHead;
    this.commentName = commentName;
    this.tvTime = tvTime;
    this.tvLocation = tvLocation;
    this.tvContent = tvContent;
    this.videoPlayer = videoPlayer;
    this.nineGridView = nineGridView;
    this.llLike2 = llLike2;
    this.ivLike2 = ivLike2;
    this.tvLikeNum2 = tvLikeNum2;
    this.tvAllComment = tvAllComment;
    this.stateLayoutDiscuss = stateLayoutDiscuss;
    this.recycleView = recycleView;
    this.input = input;
    this.btnShare = btnShare;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    // Returns the root that bind received, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static PlatformReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout params from the root's XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformReportDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; the root is added to it below, and only when
    // asked.
    View root = inflater.inflate(R.layout.platform_report_detail, parent, false);
    // attachToParent true with a null parent fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformReportDetailBinding bind(@NonNull View rootView) {
    com.welmenia.media.widget.toolbar.TitleBar titleBar = rootView.findViewById(R.id.titleBar);
    // Each check throws NullPointerException with the id's full resource name, so the message
    // names the missing id, not the field.
    if (titleBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleBar));
    }
    com.welmenia.media.widget.statelayout.StateLayout stateLayout = rootView.findViewById(R.id.stateLayout);
    // Checks run in field order and stop at the first missing view, so later gaps are not
    // reported.
    if (stateLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.stateLayout));
    }
    com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
    if (refreshLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.refreshLayout));
    }
    com.welmenia.media.imageview.CircleImageView ivHead = rootView.findViewById(R.id.iv_head);
    // findViewById searches the whole tree below rootView, so a view need not be a direct child.
    if (ivHead == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_head));
    }
    android.widget.TextView commentName = rootView.findViewById(R.id.comment_name);
    if (commentName == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.comment_name));
    }
    android.widget.TextView tvTime = rootView.findViewById(R.id.tv_time);
    if (tvTime == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_time));
    }
    android.widget.TextView tvLocation = rootView.findViewById(R.id.tv_location);
    if (tvLocation == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_location));
    }
    android.widget.TextView tvContent = rootView.findViewById(R.id.tv_content);
    if (tvContent == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_content));
    }
    com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer videoPlayer = rootView.findViewById(R.id.video_player);
    if (videoPlayer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.video_player));
    }
    com.welmenia.media.ninegridview.NineGridView nineGridView = rootView.findViewById(R.id.nineGridView);
    // The view found under this id must be a NineGridView or a subclass, or the assignment's cast
    // fails.
    if (nineGridView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.nineGridView));
    }
    android.widget.LinearLayout llLike2 = rootView.findViewById(R.id.ll_like2);
    if (llLike2 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_like2));
    }
    com.airbnb.lottie.LottieAnimationView ivLike2 = rootView.findViewById(R.id.iv_like2);
    // A view under iv_like2 that is not a LottieAnimationView fails with ClassCastException rather
    // than at this null check.
    if (ivLike2 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_like2));
    }
    android.widget.TextView tvLikeNum2 = rootView.findViewById(R.id.tv_like_num2);
    if (tvLikeNum2 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_like_num2));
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
    android.widget.TextView input = rootView.findViewById(R.id.input);
    if (input == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.input));
    }
    android.widget.ImageView btnShare = rootView.findViewById(R.id.btn_share);
    // Passing this last check means all eighteen views were found.
    if (btnShare == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_share));
    }
    // The root must itself be a LinearLayout, or this cast throws ClassCastException.
    return new PlatformReportDetailBinding((android.widget.LinearLayout) rootView, titleBar, stateLayout, refreshLayout, ivHead, commentName, tvTime, tvLocation, tvContent, videoPlayer, nineGridView, llLike2, ivLike2, tvLikeNum2, tvAllComment, stateLayoutDiscuss, recycleView, input, btnShare);
  }
}
