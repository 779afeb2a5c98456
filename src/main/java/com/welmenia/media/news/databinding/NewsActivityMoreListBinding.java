/*
 * Binds the news_activity_more_list layout, a LinearLayout holding a title bar, a
 * SmartRefreshLayout, a StateLayout and a RecyclerView, to typed fields. Callers inflate or bind
 * once and then use the public fields. bind checks each of them for null before the object is
 * created.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.news.R;

/** Binding of layout news_activity_more_list. */
public final class NewsActivityMoreListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.welmenia.media.widget.toolbar.TitleBar titleBar;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final com.welmenia.media.widget.statelayout.StateLayout stateLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleView;

  private NewsActivityMoreListBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.welmenia.media.widget.toolbar.TitleBar titleBar, @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, @NonNull com.welmenia.media.widget.statelayout.StateLayout stateLayout, @NonNull androidx.recyclerview.widget.RecyclerView recycleView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityMoreListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityMoreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, so it is added at most once,
    // below.
    View root = inflater.inflate(R.layout.news_activity_more_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityMoreListBinding bind(@NonNull View rootView) {
    // Views are looked up in a fixed order. The first one missing stops bind with a
    // NullPointerException that names its full resource name, for example a
    // package:id/refreshLayout string if refreshLayout is absent.
    com.welmenia.media.widget.toolbar.TitleBar titleBar = rootView.findViewById(R.id.titleBar);
    if (titleBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleBar));
    }
    com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
    if (refreshLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.refreshLayout));
    }
    com.welmenia.media.widget.statelayout.StateLayout stateLayout = rootView.findViewById(R.id.stateLayout);
    if (stateLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.stateLayout));
    }
    androidx.recyclerview.widget.RecyclerView recycleView = rootView.findViewById(R.id.recycleView);
    if (recycleView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycleView));
    }
    // Casting the root to LinearLayout throws ClassCastException if the layout's top view is of
    // another type. The children found are passed in lookup order.
    return new NewsActivityMoreListBinding((android.widget.LinearLayout) rootView, titleBar, refreshLayout, stateLayout, recycleView);
  }
}
