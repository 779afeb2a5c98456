/*
 * Wraps the list_video_item_bottom_text layout: a LinearLayout with a RoundCornerImageView, a news
 * title, a FrameLayout with id media_interact_root and an included app_common_item_include_3
 * block. bind resolves the three plain views first, then hands the included root to
 * AppCommonItemInclude3Binding.bind. A complete binding therefore also carries the ten share,
 * message, collect and like views of that block.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.R;

/** Binding of layout list_video_item_bottom_text. */
public final class ListVideoItemBottomTextBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.welmenia.media.imageview.RoundCornerImageView ivNews;

  @NonNull
  public final android.widget.TextView tvNewsTitle;

  @NonNull
  public final android.widget.FrameLayout mediaInteractRoot;

  /**
   * Nested binding whose getRoot is the view with id media_interact, separate from
   * mediaInteractRoot, which is bound by its own id.
   */
  @NonNull
  public final com.welmenia.media.style.databinding.AppCommonItemInclude3Binding mediaInteract;

  private ListVideoItemBottomTextBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.welmenia.media.imageview.RoundCornerImageView ivNews, @NonNull android.widget.TextView tvNewsTitle, @NonNull android.widget.FrameLayout mediaInteractRoot, @NonNull com.welmenia.media.style.databinding.AppCommonItemInclude3Binding mediaInteract) {
    this.rootView = rootView;
    this.ivNews = ivNews;
    this.tvNewsTitle = tvNewsTitle;
    this.mediaInteractRoot = mediaInteractRoot;
    this.mediaInteract = mediaInteract;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListVideoItemBottomTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListVideoItemBottomTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, which is what bind casts and
    // searches.
    View root = inflater.inflate(R.layout.list_video_item_bottom_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListVideoItemBottomTextBinding bind(@NonNull View rootView) {
    com.welmenia.media.imageview.RoundCornerImageView ivNews = rootView.findViewById(R.id.iv_news);
    if (ivNews == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_news));
    }
    android.widget.TextView tvNewsTitle = rootView.findViewById(R.id.tv_news_title);
    if (tvNewsTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_news_title));
    }
    // The frame and the included root have different ids, so both must exist in the layout for
    // bind to succeed.
    android.widget.FrameLayout mediaInteractRoot = rootView.findViewById(R.id.media_interact_root);
    if (mediaInteractRoot == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.media_interact_root));
    }
    // Delegates to the nested bind with the included root. That call searches only the included
    // subtree, checks its ten ids and casts that root to LinearLayout, so any failure there
    // surfaces from inside it.
    com.welmenia.media.style.databinding.AppCommonItemInclude3Binding mediaInteract = com.welmenia.media.style.databinding.AppCommonItemInclude3Binding.bind(rootView.findViewById(R.id.media_interact));
    if (mediaInteract == null) {
      throw new NullPointerException("Missing required view with ID: media_interact");
    }
    return new ListVideoItemBottomTextBinding((android.widget.LinearLayout) rootView, ivNews, tvNewsTitle, mediaInteractRoot, mediaInteract);
  }
}
