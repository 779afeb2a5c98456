/*
 * Gives typed access to layout app_common_item_22: an ImageView and a TextView under a FrameLayout
 * root. inflate builds the tree unattached and passes it to bind. bind finds both views, stopping
 * at the first missing one, and the private constructor stores them as final fields.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.R;

/** Binding of layout app_common_item_22. */
public final class AppCommonItem22Binding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.ImageView ivNews;

  @NonNull
  public final android.widget.TextView tvNewsTitle;

  /**
   * Only bind calls this, after both views have passed their null checks.
   */
  private AppCommonItem22Binding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView ivNews, @NonNull android.widget.TextView tvNewsTitle) {
    this.rootView = rootView;
    this.ivNews = ivNews;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem22Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem22Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root and not the parent; the optional addView
    // follows.
    View root = inflater.inflate(R.layout.app_common_item_22, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem22Binding bind(@NonNull View rootView) {
    // iv_news is checked before tv_news_title. When both are absent, only iv_news appears in the
    // exception message.
    android.widget.ImageView ivNews = rootView.findViewById(R.id.iv_news);
    if (ivNews == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_news));
    }
    android.widget.TextView tvNewsTitle = rootView.findViewById(R.id.tv_news_title);
    if (tvNewsTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_news_title));
    }
    // Expects a FrameLayout root; any other root type throws ClassCastException.
    return new AppCommonItem22Binding((android.widget.FrameLayout) rootView, ivNews, tvNewsTitle);
  }
}
