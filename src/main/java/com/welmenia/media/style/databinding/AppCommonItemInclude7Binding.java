/*
 * Wraps the app_common_item_include_7 layout, a LinearLayout holding an image view with id iv_head
 * and text views for name, time and focus. It shares the iv_head, tv_name and tv_focus ids with
 * AppCommonItemInclude6Binding but has tv_time in place of rl_header, so the two bindings expose
 * different fields. Inflation and binding follow the same path: inflate detached, optionally add
 * to the parent, then bind checks each id.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.R;

/** Binding of layout app_common_item_include_7. */
public final class AppCommonItemInclude7Binding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView ivHead;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvFocus;

  private AppCommonItemInclude7Binding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivHead, @NonNull android.widget.TextView tvName, @NonNull android.widget.TextView tvTime, @NonNull android.widget.TextView tvFocus) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvFocus = tvFocus;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItemInclude7Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItemInclude7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back and is passed to bind.
    View root = inflater.inflate(R.layout.app_common_item_include_7, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItemInclude7Binding bind(@NonNull View rootView) {
    // Each lookup searches rootView and its descendants, and the first missing id throws, naming
    // that resource, before the binding is built.
    android.widget.ImageView ivHead = rootView.findViewById(R.id.iv_head);
    if (ivHead == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_head));
    }
    android.widget.TextView tvName = rootView.findViewById(R.id.tv_name);
    if (tvName == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_name));
    }
    android.widget.TextView tvTime = rootView.findViewById(R.id.tv_time);
    if (tvTime == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_time));
    }
    android.widget.TextView tvFocus = rootView.findViewById(R.id.tv_focus);
    if (tvFocus == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_focus));
    }
    return new AppCommonItemInclude7Binding((android.widget.LinearLayout) rootView, ivHead, tvName, tvTime, tvFocus);
  }
}
