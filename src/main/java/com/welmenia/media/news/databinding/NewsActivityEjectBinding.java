/*
 * Holds direct references to the title bar and the container frame of the news_activity_eject
 * layout, so an activity can reach them without repeated lookups. The inflate overloads create the
 * view tree and pass it to bind, which finds each required child and fails fast if one is absent.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.news.R;

/** Binding of layout news_activity_eject. */
public final class NewsActivityEjectBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.welmenia.media.widget.toolbar.TitleBar titleBar;

  @NonNull
  public final android.widget.FrameLayout container;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private NewsActivityEjectBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.welmenia.media.widget.toolbar.TitleBar titleBar, @NonNull android.widget.FrameLayout container) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.container = container;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityEjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root, so the parent only supplies layout params. When
   * attachToParent is true the root is added by hand, and parent must then be non-null.
   */
  @NonNull
  public static NewsActivityEjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_activity_eject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityEjectBinding bind(@NonNull View rootView) {
    com.welmenia.media.widget.toolbar.TitleBar titleBar = rootView.findViewById(R.id.titleBar);
    if (titleBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleBar));
    }
    android.widget.FrameLayout container = rootView.findViewById(R.id.container);
    if (container == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.container));
    }
    // The root must itself be a LinearLayout, or this cast throws ClassCastException.
    return new NewsActivityEjectBinding((android.widget.LinearLayout) rootView, titleBar, container);
  }
}
