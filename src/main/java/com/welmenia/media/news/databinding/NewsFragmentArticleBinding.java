/*
 * Binds news_fragment_article to typed view fields. Its FrameLayout root also serves as the
 * container field. inflate makes the tree detached, attaches it on request, and hands it to bind.
 * bind resolves the other five views by id in order, casting each to its declared type, and throws
 * on the first one missing.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.news.R;
import com.welmenia.media.widget.CustomRefreshLayout;
import com.welmenia.media.widget.recycleview.GestureRecyclerView;
import com.welmenia.media.widget.statelayout.StateLayout;

public final class NewsFragmentArticleBinding implements ViewBinding {
  /**
   * Same object as container; both come from casting the root in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnLayer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final GestureRecyclerView recyclerView;

  @NonNull
  public final CustomRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout rootLayer;

  @NonNull
  public final StateLayout stateLayout;

  private NewsFragmentArticleBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnLayer, @NonNull FrameLayout container,
      @NonNull GestureRecyclerView recyclerView, @NonNull CustomRefreshLayout refreshLayout,
      @NonNull FrameLayout rootLayer, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.btnLayer = btnLayer;
    this.container = container;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootLayer = rootLayer;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means layout attributes on the XML root are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the only attach is addView below. A true attachToParent with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.news_fragment_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_layer;
      AppCompatImageView btnLayer = rootView.findViewById(id);
      if (btnLayer == null) {
        break missingId;
      }

      // No lookup: the root is the container, so a root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.recyclerView;
      GestureRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      CustomRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.root_layer;
      FrameLayout rootLayer = rootView.findViewById(id);
      if (rootLayer == null) {
        break missingId;
      }

      // Unlike the channel binding, the state layout here is a child found by id, not the root.
      id = R.id.stateLayout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      return new NewsFragmentArticleBinding((FrameLayout) rootView, btnLayer, container,
          recyclerView, refreshLayout, rootLayer, stateLayout);
    }
    // Reached only after a break, while id still holds the failing lookup. For example, a missing
    // root_layer puts its resource name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
