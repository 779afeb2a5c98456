/*
 * Gives typed access to the views of one news_item_pie_grid cell: colorView, textStatus and
 * textNumber under a LinearLayout root. The inflate overloads inflate the layout and pass its root
 * to bind. bind finds the three children by id in a fixed order and builds the instance only when
 * all are present, so its fields are never null after construction.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.news.R;

/** Binding of layout news_item_pie_grid. */
public final class NewsItemPieGridBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * Typed as plain View, so the layout may place any view class under color_view.
   */
  @NonNull
  public final android.view.View colorView;

  @NonNull
  public final android.widget.TextView textStatus;

  @NonNull
  public final android.widget.TextView textNumber;

  private NewsItemPieGridBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.view.View colorView, @NonNull android.widget.TextView textStatus, @NonNull android.widget.TextView textNumber) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.textStatus = textStatus;
    this.textNumber = textNumber;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemPieGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemPieGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that it happens only when attachToParent is true; the
    // parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.news_item_pie_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemPieGridBinding bind(@NonNull View rootView) {
    // Lookups go color_view, text_status, text_number; the first one missing throws
    // NullPointerException naming its resource, and the rest are skipped.
    android.view.View colorView = rootView.findViewById(R.id.color_view);
    if (colorView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.color_view));
    }
    android.widget.TextView textStatus = rootView.findViewById(R.id.text_status);
    if (textStatus == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_status));
    }
    android.widget.TextView textNumber = rootView.findViewById(R.id.text_number);
    if (textNumber == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.text_number));
    }
    // The cast fails with ClassCastException when bind is given a root that is not a LinearLayout.
    return new NewsItemPieGridBinding((android.widget.LinearLayout) rootView, colorView, textStatus, textNumber);
  }
}
