/*
 * Gives typed access to layout app_common_item_21: one ImageView under a FrameLayout root. inflate
 * builds the tree and passes it to bind, which finds iv_seal and hands it with the root to the
 * private constructor.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.R;

/** Binding of layout app_common_item_21. */
public final class AppCommonItem21Binding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.ImageView ivSeal;

  private AppCommonItem21Binding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView ivSeal) {
    this.rootView = rootView;
    this.ivSeal = ivSeal;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem21Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem21Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the layout root itself. It is added to parent
    // only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.app_common_item_21, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem21Binding bind(@NonNull View rootView) {
    // If iv_seal is absent, bind throws a NullPointerException carrying the full resource name, so
    // no instance is ever built with a null field.
    android.widget.ImageView ivSeal = rootView.findViewById(R.id.iv_seal);
    if (ivSeal == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_seal));
    }
    // Throws ClassCastException if the root is not a FrameLayout.
    return new AppCommonItem21Binding((android.widget.FrameLayout) rootView, ivSeal);
  }
}
