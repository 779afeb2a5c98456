/*
 * Wraps the list_video_item_not_play layout, a LinearLayout holding a header include, a news
 * title, a RoundCornerImageView and an interaction include, each include paired with a FrameLayout
 * field under its own id. bind finds the views in field order and builds the nested
 * AppCommonItemInclude6Binding for media_header and AppCommonItemInclude3Binding for
 * media_interact from the include roots. A complete binding thus reaches every child of both
 * blocks through mediaHeader and mediaInteract.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.R;

/** Binding of layout list_video_item_not_play. */
public final class ListVideoItemNotPlayBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.FrameLayout mediaHeaderRoot;

  /**
   * Nested binding rooted at the view with id media_header; its fields cover the rl_header,
   * iv_head, tv_name and tv_focus views.
   */
  @NonNull
  public final com.welmenia.media.style.databinding.AppCommonItemInclude6Binding mediaHeader;

  @NonNull
  public final android.widget.TextView tvNewsTitle;

  @NonNull
  public final com.welmenia.media.imageview.RoundCornerImageView ivNews;

  @NonNull
  public final android.widget.FrameLayout mediaInteractRoot;

  @NonNull
  public final com.welmenia.media.style.databinding.AppCommonItemInclude3Binding mediaInteract;

  private ListVideoItemNotPlayBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.FrameLayout mediaHeaderRoot, @NonNull com.welmenia.media.style.databinding.AppCommonItemInclude6Binding mediaHeader, @NonNull android.widget.TextView tvNewsTitle, @NonNull com.welmenia.media.imageview.RoundCornerImageView ivNews, @NonNull android.widget.FrameLayout mediaInteractRoot, @NonNull com.welmenia.media.style.databinding.AppCommonItemInclude3Binding mediaInteract) {
    this.rootView = rootView;
    this.mediaHeaderRoot = mediaHeaderRoot;
    this.mediaHeader = mediaHeader;
    this.tvNewsTitle = tvNewsTitle;
    this.ivNews = ivNews;
    this.mediaInteractRoot = mediaInteractRoot;
    this.mediaInteract = mediaInteract;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListVideoItemNotPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListVideoItemNotPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not the parent, is returned and passed to
    // bind.
    View root = inflater.inflate(R.layout.list_video_item_not_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListVideoItemNotPlayBinding bind(@NonNull View rootView) {
    // Lookups follow field order, so a missing media_header_root is reported before either nested
    // block is bound.
    android.widget.FrameLayout mediaHeaderRoot = rootView.findViewById(R.id.media_header_root);
    if (mediaHeaderRoot == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.media_header_root));
    }
    // The nested bind receives the include root and searches only inside it, which keeps its
    // iv_head and tv_name ids local to the header block; a missing child there throws from within
    // that call.
    com.welmenia.media.style.databinding.AppCommonItemInclude6Binding mediaHeader = com.welmenia.media.style.databinding.AppCommonItemInclude6Binding.bind(rootView.findViewById(R.id.media_header));
    if (mediaHeader == null) {
      throw new NullPointerException("Missing required view with ID: media_header");
    }
    // This search covers the whole tree, including both included blocks, and findViewById returns
    // the first view with tv_news_title in depth-first order.
    android.widget.TextView tvNewsTitle = rootView.findViewById(R.id.tv_news_title);
    if (tvNewsTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_news_title));
    }
    com.welmenia.media.imageview.RoundCornerImageView ivNews = rootView.findViewById(R.id.iv_news);
    if (ivNews == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_news));
    }
    android.widget.FrameLayout mediaInteractRoot = rootView.findViewById(R.id.media_interact_root);
    if (mediaInteractRoot == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.media_interact_root));
    }
    // Bound last; the interaction block's ten ids are checked only after the header, title, image
    // and frame have all been found.
    com.welmenia.media.style.databinding.AppCommonItemInclude3Binding mediaInteract = com.welmenia.media.style.databinding.AppCommonItemInclude3Binding.bind(rootView.findViewById(R.id.media_interact));
    if (mediaInteract == null) {
      throw new NullPointerException("Missing required view with ID: media_interact");
    }
    return new ListVideoItemNotPlayBinding((android.widget.LinearLayout) rootView, mediaHeaderRoot, mediaHeader, tvNewsTitle, ivNews, mediaInteractRoot, mediaInteract);
  }
}
