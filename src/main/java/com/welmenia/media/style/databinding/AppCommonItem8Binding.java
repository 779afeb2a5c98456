/*
 * Gives typed access to layout app_common_item_8: a FrameLayout, a nested
 * AppCommonItemHeaderBinding and a RecyclerView under a LinearLayout root. inflate builds the tree
 * unattached and passes it to bind. bind finds each part in turn, failing on the first missing
 * one, and the private constructor stores them in final fields.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.R;

/** Binding of layout app_common_item_8. */
public final class AppCommonItem8Binding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.FrameLayout includeRoot;

  /**
   * Unlike the other item layouts that use id item_include, this one binds that view as an
   * AppCommonItemHeaderBinding, not an AppCommonItemInclude1Binding.
   */
  @NonNull
  public final com.welmenia.media.style.databinding.AppCommonItemHeaderBinding itemInclude;

  /**
   * Only the reference is stored; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView cusRecycleView;

  private AppCommonItem8Binding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.FrameLayout includeRoot, @NonNull com.welmenia.media.style.databinding.AppCommonItemHeaderBinding itemInclude, @NonNull androidx.recyclerview.widget.RecyclerView cusRecycleView) {
    this.rootView = rootView;
    this.includeRoot = includeRoot;
    this.itemInclude = itemInclude;
    this.cusRecycleView = cusRecycleView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own root. The optional addView follows.
    View root = inflater.inflate(R.layout.app_common_item_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem8Binding bind(@NonNull View rootView) {
    // include_root is checked first, then item_include, then cus_recycle_view; only the first
    // missing one is reported.
    android.widget.FrameLayout includeRoot = rootView.findViewById(R.id.include_root);
    if (includeRoot == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.include_root));
    }
    // The header binding is built from whatever view is found under item_include. Its message
    // gives the literal id name.
    com.welmenia.media.style.databinding.AppCommonItemHeaderBinding itemInclude = com.welmenia.media.style.databinding.AppCommonItemHeaderBinding.bind(rootView.findViewById(R.id.item_include));
    if (itemInclude == null) {
      throw new NullPointerException("Missing required view with ID: item_include");
    }
    androidx.recyclerview.widget.RecyclerView cusRecycleView = rootView.findViewById(R.id.cus_recycle_view);
    if (cusRecycleView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cus_recycle_view));
    }
    // Throws ClassCastException unless the root is a LinearLayout.
    return new AppCommonItem8Binding((android.widget.LinearLayout) rootView, includeRoot, itemInclude, cusRecycleView);
  }
}
