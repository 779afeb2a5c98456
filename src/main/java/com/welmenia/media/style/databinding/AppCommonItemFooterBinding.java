/*
 * Gives typed access to layout app_common_item_footer: one TextView under a FrameLayout root.
 * inflate builds the tree unattached and passes it to bind, which finds tv_more and hands it with
 * the root to the private constructor.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.R;

/** Binding of layout app_common_item_footer. */
public final class AppCommonItemFooterBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.TextView tvMore;

  private AppCommonItemFooterBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.TextView tvMore) {
    this.rootView = rootView;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItemFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes root the layout's own root. It is added to parent only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.app_common_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItemFooterBinding bind(@NonNull View rootView) {
    // If tv_more is absent, bind throws NullPointerException with its full resource name, so no
    // instance holds a null field.
    android.widget.TextView tvMore = rootView.findViewById(R.id.tv_more);
    if (tvMore == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_more));
    }
    // Throws ClassCastException if the root is not a FrameLayout.
    return new AppCommonItemFooterBinding((android.widget.FrameLayout) rootView, tvMore);
  }
}
