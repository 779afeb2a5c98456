/*
 * Wraps the app_common_item_include_3 layout: a LinearLayout with four LinearLayout groups for
 * share, message, collect and like, plus their text and image views, one of which is a Lottie
 * animation view. ListVideoItemBottomTextBinding and ListVideoItemNotPlayBinding bind it on the
 * included view found by id media_interact rather than inflating it, so there its lookups search
 * only that subtree. bind checks all ten ids in field order and throws on the first one not found.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.R;

/** Binding of layout app_common_item_include_3. */
public final class AppCommonItemInclude3Binding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.LinearLayout llShare;

  @NonNull
  public final android.widget.TextView txtShare;

  @NonNull
  public final android.widget.LinearLayout llMessage;

  @NonNull
  public final android.widget.TextView tvMessage;

  @NonNull
  public final android.widget.LinearLayout llCollect;

  @NonNull
  public final android.widget.ImageView ivCollect;

  @NonNull
  public final android.widget.TextView tvCollect;

  @NonNull
  public final android.widget.LinearLayout llLike;

  /**
   * Declared as LottieAnimationView, so the view with id iv_like must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView ivLike;

  @NonNull
  public final android.widget.TextView tvLikeNum;

  private AppCommonItemInclude3Binding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout llShare, @NonNull android.widget.TextView txtShare, @NonNull android.widget.LinearLayout llMessage, @NonNull android.widget.TextView tvMessage, @NonNull android.widget.LinearLayout llCollect, @NonNull android.widget.ImageView ivCollect, @NonNull android.widget.TextView tvCollect, @NonNull android.widget.LinearLayout llLike, @NonNull com.airbnb.lottie.LottieAnimationView ivLike, @NonNull android.widget.TextView tvLikeNum) {
    this.rootView = rootView;
    this.llShare = llShare;
    this.txtShare = txtShare;
    this.llMessage = llMessage;
    this.tvMessage = tvMessage;
    this.llCollect = llCollect;
    this.ivCollect = ivCollect;
    this.tvCollect = tvCollect;
    this.llLike = llLike;
    this.ivLike = ivLike;
    this.tvLikeNum = tvLikeNum;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItemInclude3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not turned into layout params and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItemInclude3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the LinearLayout root that bind
    // expects to cast.
    View root = inflater.inflate(R.layout.app_common_item_include_3, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null; a null parent throws
      // NullPointerException on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItemInclude3Binding bind(@NonNull View rootView) {
    // findViewById matches rootView itself or any descendant, depth first; a view found with the
    // wrong class fails with ClassCastException at the local assignment, not with the missing-view
    // message.
    android.widget.LinearLayout llShare = rootView.findViewById(R.id.ll_share);
    if (llShare == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_share));
    }
    android.widget.TextView txtShare = rootView.findViewById(R.id.txt_share);
    if (txtShare == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.txt_share));
    }
    android.widget.LinearLayout llMessage = rootView.findViewById(R.id.ll_message);
    if (llMessage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_message));
    }
    android.widget.TextView tvMessage = rootView.findViewById(R.id.tv_message);
    if (tvMessage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_message));
    }
    android.widget.LinearLayout llCollect = rootView.findViewById(R.id.ll_collect);
    if (llCollect == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_collect));
    }
    android.widget.ImageView ivCollect = rootView.findViewById(R.id.iv_collect);
    if (ivCollect == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_collect));
    }
    android.widget.TextView tvCollect = rootView.findViewById(R.id.tv_collect);
    if (tvCollect == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_collect));
    }
    android.widget.LinearLayout llLike = rootView.findViewById(R.id.ll_like);
    if (llLike == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_like));
    }
    com.airbnb.lottie.LottieAnimationView ivLike = rootView.findViewById(R.id.iv_like);
    if (ivLike == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_like));
    }
    android.widget.TextView tvLikeNum = rootView.findViewById(R.id.tv_like_num);
    if (tvLikeNum == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_like_num));
    }
    return new AppCommonItemInclude3Binding((android.widget.LinearLayout) rootView, llShare, txtShare, llMessage, tvMessage, llCollect, ivCollect, tvCollect, llLike, ivLike, tvLikeNum);
  }
}
