/*
 * Binds the news_detail_group layout, a LinearLayout row with a head image, a name container, name
 * and time texts, and a FollowView, to typed fields. The inflate overloads and bind follow one
 * path: inflate the root detached, attach it by hand if asked, then resolve each child by ID and
 * fail on the first one missing.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.news.R;

/** Binding of layout news_detail_group. */
public final class NewsDetailGroupBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView ivHead;

  @NonNull
  public final android.widget.LinearLayout llName;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvTimeGroup;

  @NonNull
  public final com.welmenia.media.style.widget.followView.FollowView tvFocus;

  /**
   * Only bind calls this, after all five children have been found non-null.
   */
  private NewsDetailGroupBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivHead, @NonNull android.widget.LinearLayout llName, @NonNull android.widget.TextView tvName, @NonNull android.widget.TextView tvTimeGroup, @NonNull com.welmenia.media.style.widget.followView.FollowView tvFocus) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llName = llName;
    this.tvName = tvName;
    this.tvTimeGroup = tvTimeGroup;
    this.tvFocus = tvFocus;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root. The caller is responsible for adding it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so a non-null parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.news_detail_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailGroupBinding bind(@NonNull View rootView) {
    // The layout's IDs are in snake case, like iv_head, while the fields are in camel case, like
    // ivHead. Any change to an ID must be matched here.
    android.widget.ImageView ivHead = rootView.findViewById(R.id.iv_head);
    if (ivHead == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_head));
    }
    android.widget.LinearLayout llName = rootView.findViewById(R.id.ll_name);
    if (llName == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_name));
    }
    android.widget.TextView tvName = rootView.findViewById(R.id.tv_name);
    if (tvName == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_name));
    }
    android.widget.TextView tvTimeGroup = rootView.findViewById(R.id.tv_time_group);
    if (tvTimeGroup == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_time_group));
    }
    // The FollowView must be found under tv_focus. If it is missing, bind throws after the four
    // earlier views have already been found.
    com.welmenia.media.style.widget.followView.FollowView tvFocus = rootView.findViewById(R.id.tv_focus);
    if (tvFocus == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_focus));
    }
    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new NewsDetailGroupBinding((android.widget.LinearLayout) rootView, ivHead, llName, tvName, tvTimeGroup, tvFocus);
  }
}
