/*
 * Binds the news_fragment_course layout, a LinearLayout holding a ListVideoPlayer, a StateLayout,
 * a SmartRefreshLayout and a RecyclerView, to typed fields. Here the StateLayout is a child found
 * by ID, not the root. inflate creates the tree detached, attaches it only on request, and hands
 * it to bind, which fails on the first missing child.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.news.R;

/** Binding of layout news_fragment_course. */
public final class NewsFragmentCourseBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Held as the concrete ListVideoPlayer type, so its own methods can be called without a cast.
   */
  @NonNull
  public final com.welmenia.media.style.widget.gsyvideo.player.ListVideoPlayer videoPlayer;

  @NonNull
  public final com.welmenia.media.widget.statelayout.StateLayout stateLayout;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Reached only through bind, so no field is ever null on a live binding.
   */
  private NewsFragmentCourseBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.welmenia.media.style.widget.gsyvideo.player.ListVideoPlayer videoPlayer, @NonNull com.welmenia.media.widget.statelayout.StateLayout stateLayout, @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
    this.stateLayout = stateLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    // Returns the LinearLayout root for the caller to place on screen.
    return rootView;
  }

  @NonNull
  public static NewsFragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed here and addView is called below, a null parent must come with
    // attachToParent false.
    View root = inflater.inflate(R.layout.news_fragment_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentCourseBinding bind(@NonNull View rootView) {
    // The video player is looked up first. If news_fragment_course lacked it, bind would throw at
    // once, naming the videoPlayer ID, before any other lookup.
    com.welmenia.media.style.widget.gsyvideo.player.ListVideoPlayer videoPlayer = rootView.findViewById(R.id.videoPlayer);
    if (videoPlayer == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.videoPlayer));
    }
    com.welmenia.media.widget.statelayout.StateLayout stateLayout = rootView.findViewById(R.id.stateLayout);
    if (stateLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.stateLayout));
    }
    com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
    if (refreshLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.refreshLayout));
    }
    androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recyclerView));
    }
    // Cast to LinearLayout; a root of another type throws ClassCastException.
    return new NewsFragmentCourseBinding((android.widget.LinearLayout) rootView, videoPlayer, stateLayout, refreshLayout, recyclerView);
  }
}
