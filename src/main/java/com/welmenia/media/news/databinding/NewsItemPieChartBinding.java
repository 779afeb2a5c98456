/*
 * Gives typed access to the views of the news_item_pie_chart layout, whose root must be a
 * LinearLayout. inflate builds the tree detached and adds it to parent only when asked. bind looks
 * up pie_chart, then recycler_view, and throws a NullPointerException naming the first one not
 * found.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.news.R;
import com.welmenia.media.widget.pieView.PieView;

/**
 * <pre>
 *     饼图
 * </pre>
 *
 */
public final class NewsItemPieChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieView pieChart;

  @NonNull
  public final RecyclerView recyclerView;

  private NewsItemPieChartBinding(@NonNull LinearLayout rootView, @NonNull PieView pieChart,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.pieChart = pieChart;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemPieChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. The view is added after inflation rather
   * than by the inflater.
   */
  @NonNull
  public static NewsItemPieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_pie_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If pie_chart is missing, recycler_view is never looked up and the message names pie_chart. The
   * root is cast to LinearLayout only once both are found, so a root of another type fails there
   * with a ClassCastException.
   */
  @NonNull
  public static NewsItemPieChartBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.pie_chart;
      PieView pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new NewsItemPieChartBinding((LinearLayout) rootView, pieChart, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
