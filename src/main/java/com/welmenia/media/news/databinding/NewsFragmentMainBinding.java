/*
 * Gives typed access to the views of the news_fragment_main layout: a LinearLayout root holding
 * barLayout, topImage, titleBar and container. Both inflate overloads inflate the layout and then
 * pass its root to bind, which finds each child by id and builds the instance. Code that already
 * holds an inflated view calls bind directly. The fields are final, so a binding keeps pointing at
 * the views it was built with.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.news.R;

/** Binding of layout news_fragment_main. */
public final class NewsFragmentMainBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, typed as the LinearLayout the layout's root
   * must be.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.FrameLayout barLayout;

  @NonNull
  public final android.widget.ImageView topImage;

  @NonNull
  public final com.welmenia.media.widget.toolbar.TitleBarMultiLayout titleBar;

  @NonNull
  public final android.widget.FrameLayout container;

  /**
   * Private, so every instance comes from bind, after all four views were found.
   */
  private NewsFragmentMainBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.FrameLayout barLayout, @NonNull android.widget.ImageView topImage, @NonNull com.welmenia.media.widget.toolbar.TitleBarMultiLayout titleBar, @NonNull android.widget.FrameLayout container) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.topImage = topImage;
    this.titleBar = titleBar;
    this.container = container;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a parent and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but false, so the root takes layout params from the parent
    // without being attached; adding it below keeps attaching under attachToParent. Passing true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.news_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentMainBinding bind(@NonNull View rootView) {
    // Lookups run in order and search only rootView's subtree; the first missing id stops the bind
    // with an exception naming that resource, and later views are not looked up.
    android.widget.FrameLayout barLayout = rootView.findViewById(R.id.barLayout);
    if (barLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.barLayout));
    }
    android.widget.ImageView topImage = rootView.findViewById(R.id.topImage);
    if (topImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.topImage));
    }
    com.welmenia.media.widget.toolbar.TitleBarMultiLayout titleBar = rootView.findViewById(R.id.titleBar);
    if (titleBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleBar));
    }
    android.widget.FrameLayout container = rootView.findViewById(R.id.container);
    if (container == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.container));
    }
    // Throws ClassCastException if the view given to bind has a root that is not a LinearLayout.
    return new NewsFragmentMainBinding((android.widget.LinearLayout) rootView, barLayout, topImage, titleBar, container);
  }
}
