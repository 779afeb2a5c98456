/*
 * Wraps an inflated app_common_item_11 tree so callers can read its LinearLayout root, one
 * ImageView and two TextViews through final fields instead of searching the tree again. Both
 * inflate overloads end in bind, and bind can also be called on a view inflated elsewhere. Either
 * way, bind finds every child first and only then builds the instance, so a binding never exists
 * with a missing child.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.R;

/** Binding of layout app_common_item_11. */
public final class AppCommonItem11Binding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView ivNews;

  @NonNull
  public final android.widget.TextView tvTag;

  @NonNull
  public final android.widget.TextView tvNewsTitle;

  private AppCommonItem11Binding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivNews, @NonNull android.widget.TextView tvTag, @NonNull android.widget.TextView tvNewsTitle) {
    this.rootView = rootView;
    this.ivNews = ivNews;
    this.tvTag = tvTag;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem11Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's LayoutParams from the
    // layout's own attributes. Attaching is left false here and done by addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.app_common_item_11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem11Binding bind(@NonNull View rootView) {
    // findViewById searches rootView and all its descendants. The first absent ID throws an
    // exception naming that resource, so later lookups never run.
    android.widget.ImageView ivNews = rootView.findViewById(R.id.iv_news);
    if (ivNews == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_news));
    }
    android.widget.TextView tvTag = rootView.findViewById(R.id.tv_tag);
    if (tvTag == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_tag));
    }
    android.widget.TextView tvNewsTitle = rootView.findViewById(R.id.tv_news_title);
    if (tvNewsTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_news_title));
    }
    // The cast requires the bound root to be a LinearLayout; any other root type throws
    // ClassCastException, and only after all three lookups have succeeded.
    return new AppCommonItem11Binding((android.widget.LinearLayout) rootView, ivNews, tvTag, tvNewsTitle);
  }
}
