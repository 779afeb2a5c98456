/*
 * Wraps the item_video_rectangle layout, a LinearLayout holding a RoundCornerImageView with id
 * iv_cover and a title text view. Its fields and lookups match ItemVideoStaggerBinding, and only
 * the inflated layout resource differs, so code can read ivCover and tvTitle the same way from
 * either.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.R;

/** Binding of layout item_video_rectangle. */
public final class ItemVideoRectangleBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.welmenia.media.imageview.RoundCornerImageView ivCover;

  @NonNull
  public final android.widget.TextView tvTitle;

  private ItemVideoRectangleBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.welmenia.media.imageview.RoundCornerImageView ivCover, @NonNull android.widget.TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoRectangleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is this layout's root; the parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_video_rectangle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoRectangleBinding bind(@NonNull View rootView) {
    // iv_cover is checked before tv_title; the first id not found throws NullPointerException
    // naming it, and a view of the wrong class throws ClassCastException at this assignment.
    com.welmenia.media.imageview.RoundCornerImageView ivCover = rootView.findViewById(R.id.iv_cover);
    if (ivCover == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_cover));
    }
    android.widget.TextView tvTitle = rootView.findViewById(R.id.tv_title);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
    }
    return new ItemVideoRectangleBinding((android.widget.LinearLayout) rootView, ivCover, tvTitle);
  }
}
