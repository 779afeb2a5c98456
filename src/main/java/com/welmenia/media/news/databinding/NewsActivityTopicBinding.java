/*
 * Binds the news_activity_topic layout, whose top view is a StateLayout, to typed fields for its
 * header image, refresh and scroll containers, title texts, list, toolbar row, and back and share
 * images. bind resolves eleven children by ID in a fixed order and throws on the first one that is
 * missing. The stateLayout field is not looked up; it is the root itself. Inflation always goes
 * through bind, so a returned binding has every field set.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.news.R;

/** Binding of layout news_activity_topic. */
public final class NewsActivityTopicBinding implements ViewBinding {
  /**
   * rootView and stateLayout refer to one and the same StateLayout instance.
   */
  @NonNull
  private final com.welmenia.media.widget.statelayout.StateLayout rootView;

  @NonNull
  public final com.welmenia.media.widget.statelayout.StateLayout stateLayout;

  @NonNull
  public final android.widget.ImageView ivHeader;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  public final android.widget.LinearLayout collapse;

  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.LinearLayout toolbar;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.LinearLayout buttonBarLayout;

  @NonNull
  public final android.widget.TextView titleBarView;

  @NonNull
  public final android.widget.ImageView ivShare;

  /**
   * Every argument is stored as given. bind passes the root twice, once as rootView and once as
   * stateLayout.
   */
  private NewsActivityTopicBinding(@NonNull com.welmenia.media.widget.statelayout.StateLayout rootView, @NonNull com.welmenia.media.widget.statelayout.StateLayout stateLayout, @NonNull android.widget.ImageView ivHeader, @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, @NonNull androidx.core.widget.NestedScrollView scrollView, @NonNull android.widget.LinearLayout collapse, @NonNull android.widget.TextView titleView, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull android.widget.LinearLayout toolbar, @NonNull android.widget.ImageView ivBack, @NonNull android.widget.LinearLayout buttonBarLayout, @NonNull android.widget.TextView titleBarView, @NonNull android.widget.ImageView ivShare) {
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.ivHeader = ivHeader;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.collapse = collapse;
    this.titleView = titleView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.ivBack = ivBack;
    this.buttonBarLayout = buttonBarLayout;
    this.titleBarView = titleBarView;
    this.ivShare = ivShare;
  }

  /**
   * Returns the StateLayout root, which is the same object as the stateLayout field.
   */
  @Override
  @NonNull
  public com.welmenia.media.widget.statelayout.StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's own layout_ attributes, and the root comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so when attachToParent is true, the addView below is the only
    // attach. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.news_activity_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityTopicBinding bind(@NonNull View rootView) {
    // No lookup for stateLayout comes before this one, because that field is the root view.
    android.widget.ImageView ivHeader = rootView.findViewById(R.id.ivHeader);
    if (ivHeader == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivHeader));
    }
    com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
    if (refreshLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.refreshLayout));
    }
    androidx.core.widget.NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
    if (scrollView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.scrollView));
    }
    android.widget.LinearLayout collapse = rootView.findViewById(R.id.collapse);
    if (collapse == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.collapse));
    }
    android.widget.TextView titleView = rootView.findViewById(R.id.titleView);
    if (titleView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleView));
    }
    // Lookups run in field order. If ivShare were absent, for example, ten views would be found
    // and the eleventh check would throw "Missing required view with ID:" followed by a
    // package:id/ivShare resource name.
    androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recyclerView));
    }
    // findViewById is generic, so each assignment casts. A view with the right ID but another
    // class, such as a FrameLayout under toolbar, throws ClassCastException here rather than
    // NullPointerException.
    android.widget.LinearLayout toolbar = rootView.findViewById(R.id.toolbar);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
    }
    android.widget.ImageView ivBack = rootView.findViewById(R.id.ivBack);
    if (ivBack == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivBack));
    }
    android.widget.LinearLayout buttonBarLayout = rootView.findViewById(R.id.buttonBarLayout);
    if (buttonBarLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.buttonBarLayout));
    }
    // titleBarView and titleView are separate TextViews, found under different IDs.
    android.widget.TextView titleBarView = rootView.findViewById(R.id.titleBarView);
    if (titleBarView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleBarView));
    }
    android.widget.ImageView ivShare = rootView.findViewById(R.id.ivShare);
    if (ivShare == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivShare));
    }
    // The root is cast twice to StateLayout, once for each field. A root of any other type throws
    // ClassCastException before the binding is built.
    return new NewsActivityTopicBinding((com.welmenia.media.widget.statelayout.StateLayout) rootView, (com.welmenia.media.widget.statelayout.StateLayout) rootView, ivHeader, refreshLayout, scrollView, collapse, titleView, recyclerView, toolbar, ivBack, buttonBarLayout, titleBarView, ivShare);
  }
}
