/*
 * Gives typed access to the views of the news_item_component_apply_tab layout: a CommonTabLayout,
 * applyTabLayout, and a TextView, myApply, under a LinearLayout root. Both inflate overloads
 * inflate the layout and then call bind, which finds the two views by id before building the
 * instance. A bound instance always holds both views, since bind throws before construction if
 * either is missing.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.news.R;

/** Binding of layout news_item_component_apply_tab. */
public final class NewsItemComponentApplyTabBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.welmenia.media.widget.tablayout.CommonTabLayout applyTabLayout;

  @NonNull
  public final android.widget.TextView myApply;

  /**
   * Private; bind is the only caller, once both lookups have succeeded.
   */
  private NewsItemComponentApplyTabBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.welmenia.media.widget.tablayout.CommonTabLayout applyTabLayout, @NonNull android.widget.TextView myApply) {
    this.rootView = rootView;
    this.applyTabLayout = applyTabLayout;
    this.myApply = myApply;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemComponentApplyTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemComponentApplyTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params but the root is attached only through addView below;
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.news_item_component_apply_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemComponentApplyTabBinding bind(@NonNull View rootView) {
    // The ids are apply_tab_layout and my_apply, which differ in form from the field names; a
    // missing one throws with its resource name, and the check order means apply_tab_layout is
    // reported first.
    com.welmenia.media.widget.tablayout.CommonTabLayout applyTabLayout = rootView.findViewById(R.id.apply_tab_layout);
    if (applyTabLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.apply_tab_layout));
    }
    android.widget.TextView myApply = rootView.findViewById(R.id.my_apply);
    if (myApply == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.my_apply));
    }
    // Throws ClassCastException if the root is not a LinearLayout.
    return new NewsItemComponentApplyTabBinding((android.widget.LinearLayout) rootView, applyTabLayout, myApply);
  }
}
