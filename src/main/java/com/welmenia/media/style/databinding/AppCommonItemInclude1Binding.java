/*
 * Wraps the app_common_item_include_1 layout, a LinearLayout holding five text views with ids
 * tv_top, tv_ad, tv_author, tv_time and tv_read, and exposes them as final fields. The
 * one-argument inflate passes a null parent and no attachment. The three-argument form inflates,
 * optionally adds the root to the parent, and hands it to bind, which looks up every id and
 * refuses to build a binding with any view missing.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.R;

/** Binding of layout app_common_item_include_1. */
public final class AppCommonItemInclude1Binding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView tvTop;

  @NonNull
  public final android.widget.TextView tvAd;

  @NonNull
  public final android.widget.TextView tvAuthor;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvRead;

  private AppCommonItemInclude1Binding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvTop, @NonNull android.widget.TextView tvAd, @NonNull android.widget.TextView tvAuthor, @NonNull android.widget.TextView tvTime, @NonNull android.widget.TextView tvRead) {
    this.rootView = rootView;
    this.tvTop = tvTop;
    this.tvAd = tvAd;
    this.tvAuthor = tvAuthor;
    this.tvTime = tvTime;
    this.tvRead = tvRead;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItemInclude1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItemInclude1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_common_item_include_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItemInclude1Binding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing id, and the exception names that
    // resource; for example, a layout without tv_top fails here before tv_ad is checked.
    android.widget.TextView tvTop = rootView.findViewById(R.id.tv_top);
    if (tvTop == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_top));
    }
    android.widget.TextView tvAd = rootView.findViewById(R.id.tv_ad);
    if (tvAd == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_ad));
    }
    android.widget.TextView tvAuthor = rootView.findViewById(R.id.tv_author);
    if (tvAuthor == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_author));
    }
    android.widget.TextView tvTime = rootView.findViewById(R.id.tv_time);
    if (tvTime == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_time));
    }
    android.widget.TextView tvRead = rootView.findViewById(R.id.tv_read);
    if (tvRead == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_read));
    }
    // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
    // after all five lookups succeed.
    return new AppCommonItemInclude1Binding((android.widget.LinearLayout) rootView, tvTop, tvAd, tvAuthor, tvTime, tvRead);
  }
}
