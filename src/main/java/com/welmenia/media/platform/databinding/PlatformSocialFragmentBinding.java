/*
 * Wraps the inflated platform_social_fragment layout and gives typed access to its FrameLayout
 * root and three child views: a SmartRefreshLayout, a StateLayout and a RecyclerView. Both inflate
 * overloads lead into bind. bind looks up each view by id and builds the instance through the
 * private constructor, so every binding holds non-null references that are fixed when it is
 * created.
 */
package com.welmenia.media.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.platform.R;

/** Binding of layout platform_social_fragment. */
public final class PlatformSocialFragmentBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final com.welmenia.media.widget.statelayout.StateLayout stateLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleView;

  private PlatformSocialFragmentBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, @NonNull com.welmenia.media.widget.statelayout.StateLayout stateLayout, @NonNull androidx.recyclerview.widget.RecyclerView recycleView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformSocialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformSocialFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so its layout params still come from parent, and then the
    // view is added by hand. Passing attachToParent as true with a null parent fails at
    // parent.addView with a NullPointerException.
    View root = inflater.inflate(R.layout.platform_social_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformSocialFragmentBinding bind(@NonNull View rootView) {
    // Each required view is resolved in turn. The first one missing from the tree stops binding
    // with a NullPointerException that names its resource id, so a layout change that drops or
    // renames an id fails here instead of later.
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
    // The root is cast to FrameLayout, so binding a tree whose root is another view type throws
    // ClassCastException.
    return new PlatformSocialFragmentBinding((android.widget.FrameLayout) rootView, refreshLayout, stateLayout, recycleView);
  }
}
