/*
 * Binds the news_fragment_column layout, whose top view is a StateLayout, to a tab root frame, an
 * included tab layout and a ViewPager. The included part is not a plain view but its own
 * NewsIncludeTabLayoutBinding, built from the view under tabLayoutContainer. As in the
 * news_activity_topic binding, the root also fills the stateLayout field.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.news.R;

/** Binding of layout news_fragment_column. */
public final class NewsFragmentColumnBinding implements ViewBinding {
  @NonNull
  private final com.welmenia.media.widget.statelayout.StateLayout rootView;

  @NonNull
  public final com.welmenia.media.widget.statelayout.StateLayout stateLayout;

  @NonNull
  public final android.widget.FrameLayout tabLayoutRoot;

  /**
   * This is a nested binding, so the tab views inside the include are reached through this field's
   * own fields.
   */
  @NonNull
  public final com.welmenia.media.news.databinding.NewsIncludeTabLayoutBinding tabLayoutContainer;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  private NewsFragmentColumnBinding(@NonNull com.welmenia.media.widget.statelayout.StateLayout rootView, @NonNull com.welmenia.media.widget.statelayout.StateLayout stateLayout, @NonNull android.widget.FrameLayout tabLayoutRoot, @NonNull com.welmenia.media.news.databinding.NewsIncludeTabLayoutBinding tabLayoutContainer, @NonNull androidx.viewpager.widget.ViewPager viewPager) {
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.tabLayoutRoot = tabLayoutRoot;
    this.tabLayoutContainer = tabLayoutContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public com.welmenia.media.widget.statelayout.StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. attachToParent only decides whether the addView call below
    // runs.
    View root = inflater.inflate(R.layout.news_fragment_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentColumnBinding bind(@NonNull View rootView) {
    android.widget.FrameLayout tabLayoutRoot = rootView.findViewById(R.id.tabLayoutRoot);
    if (tabLayoutRoot == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tabLayoutRoot));
    }
    // Unlike the other fields, the view under tabLayoutContainer is passed straight to
    // NewsIncludeTabLayoutBinding.bind rather than being checked here first.
    com.welmenia.media.news.databinding.NewsIncludeTabLayoutBinding tabLayoutContainer = com.welmenia.media.news.databinding.NewsIncludeTabLayoutBinding.bind(rootView.findViewById(R.id.tabLayoutContainer));
    if (tabLayoutContainer == null) {
      // This message carries the plain field name instead of a resource name looked up from the
      // view.
      throw new NullPointerException("Missing required view with ID: tabLayoutContainer");
    }
    // This is the androidx.viewpager ViewPager, not ViewPager2, so pager code must use its API.
    androidx.viewpager.widget.ViewPager viewPager = rootView.findViewById(R.id.viewPager);
    if (viewPager == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.viewPager));
    }
    // The root is cast to StateLayout and passed as both rootView and stateLayout.
    return new NewsFragmentColumnBinding((com.welmenia.media.widget.statelayout.StateLayout) rootView, (com.welmenia.media.widget.statelayout.StateLayout) rootView, tabLayoutRoot, tabLayoutContainer, viewPager);
  }
}
