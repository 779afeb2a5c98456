/*
 * Gives typed access to the single SlidingTabLayout, tabLayout, inside the news_include_tab_layout
 * layout, whose root is a FrameLayout. The inflate overloads inflate the layout and pass its root
 * to bind. bind finds the tab layout by id and fails at once if it is absent.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.news.R;

/** Binding of layout news_include_tab_layout. */
public final class NewsIncludeTabLayoutBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final com.welmenia.media.widget.tablayout.SlidingTabLayout tabLayout;

  private NewsIncludeTabLayoutBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.welmenia.media.widget.tablayout.SlidingTabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsIncludeTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsIncludeTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.news_include_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsIncludeTabLayoutBinding bind(@NonNull View rootView) {
    // A missing tabLayout id throws NullPointerException carrying the resource name, so a wrong
    // layout fails at bind time rather than on first use.
    com.welmenia.media.widget.tablayout.SlidingTabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
    if (tabLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tabLayout));
    }
    // The cast throws ClassCastException when the given root is not a FrameLayout.
    return new NewsIncludeTabLayoutBinding((android.widget.FrameLayout) rootView, tabLayout);
  }
}
