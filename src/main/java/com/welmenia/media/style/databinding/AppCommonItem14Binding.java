/*
 * Binds the app_common_item_14 layout: a LinearLayout root holding a divider, a nested header
 * binding and a RecyclerView. The inflate overloads inflate the layout and call bind. bind
 * resolves the divider, wraps the item_include subtree in its own binding type, then finds the
 * RecyclerView, and builds the instance only once all three are in hand.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.R;

/** Binding of layout app_common_item_14. */
public final class AppCommonItem14Binding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.view.View divider;

  /**
   * This field holds a binding over the included subtree rather than a plain view, so the header's
   * children are reached through it, not through fields of this class.
   */
  @NonNull
  public final com.welmenia.media.style.databinding.AppCommonItemHeaderBinding itemInclude;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleView;

  private AppCommonItem14Binding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View divider, @NonNull com.welmenia.media.style.databinding.AppCommonItemHeaderBinding itemInclude, @NonNull androidx.recyclerview.widget.RecyclerView recycleView) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemInclude = itemInclude;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem14Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem14Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root while attach stays false. The addView below
    // does the attaching and needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.app_common_item_14, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem14Binding bind(@NonNull View rootView) {
    android.view.View divider = rootView.findViewById(R.id.divider);
    if (divider == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.divider));
    }
    // The view found under item_include is passed straight to the nested binding's bind, which
    // resolves that subtree. The check below tests the returned binding, and its message uses the
    // literal ID rather than a resource lookup.
    com.welmenia.media.style.databinding.AppCommonItemHeaderBinding itemInclude = com.welmenia.media.style.databinding.AppCommonItemHeaderBinding.bind(rootView.findViewById(R.id.item_include));
    if (itemInclude == null) {
      throw new NullPointerException("Missing required view with ID: item_include");
    }
    androidx.recyclerview.widget.RecyclerView recycleView = rootView.findViewById(R.id.recycle_view);
    if (recycleView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycle_view));
    }
    // The root must be a LinearLayout for this cast to succeed.
    return new AppCommonItem14Binding((android.widget.LinearLayout) rootView, divider, itemInclude, recycleView);
  }
}
