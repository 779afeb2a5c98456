/*
 * Binds the app_common_item_1 layout: a LinearLayout root containing plain views and three nested
 * bindings. The plain views include a title text, several FrameLayout and LinearLayout containers,
 * a news image and a text view under iv_video. The nested bindings are a header, an include
 * section and an interaction section. The inflate overloads inflate the layout and call bind. bind
 * resolves each plain view by ID, passes each include's root view to that include's own bind, and
 * builds the instance only after all twelve have been gathered. Callers reach the nested sections'
 * children through mediaHeader, itemInclude and mediaInteract rather than through fields of this
 * class.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.R;

/** Binding of layout app_common_item_1. */
public final class AppCommonItem1Binding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * mediaHeaderRoot is a FrameLayout found under media_header_root. The nested mediaHeader binding
   * is built from a different ID, media_header, so the two are resolved independently.
   */
  @NonNull
  public final android.widget.FrameLayout mediaHeaderRoot;

  @NonNull
  public final com.welmenia.media.style.databinding.AppCommonItemInclude6Binding mediaHeader;

  @NonNull
  public final android.widget.TextView tvNewsTitle;

  @NonNull
  public final android.widget.LinearLayout bootRoot;

  @NonNull
  public final com.welmenia.media.style.databinding.AppCommonItemInclude1Binding itemInclude;

  @NonNull
  public final android.widget.FrameLayout hotRoot;

  @NonNull
  public final android.widget.FrameLayout cvImg;

  @NonNull
  public final android.widget.ImageView ivNews;

  @NonNull
  public final android.widget.FrameLayout reType;

  /**
   * Although the field name begins like the image fields, the view under iv_video is declared and
   * looked up as a TextView. A non-TextView there throws ClassCastException during bind.
   */
  @NonNull
  public final android.widget.TextView ivVideo;

  @NonNull
  public final android.widget.FrameLayout mediaInteractRoot;

  @NonNull
  public final com.welmenia.media.style.databinding.AppCommonItemInclude3Binding mediaInteract;

  private AppCommonItem1Binding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.FrameLayout mediaHeaderRoot, @NonNull com.welmenia.media.style.databinding.AppCommonItemInclude6Binding mediaHeader, @NonNull android.widget.TextView tvNewsTitle, @NonNull android.widget.LinearLayout bootRoot, @NonNull com.welmenia.media.style.databinding.AppCommonItemInclude1Binding itemInclude, @NonNull android.widget.FrameLayout hotRoot, @NonNull android.widget.FrameLayout cvImg, @NonNull android.widget.ImageView ivNews, @NonNull android.widget.FrameLayout reType, @NonNull android.widget.TextView ivVideo, @NonNull android.widget.FrameLayout mediaInteractRoot, @NonNull com.welmenia.media.style.databinding.AppCommonItemInclude3Binding mediaInteract) {
    this.rootView = rootView;
    this.mediaHeaderRoot = mediaHeaderRoot;
    this.mediaHeader = mediaHeader;
    this.tvNewsTitle = tvNewsTitle;
    this.bootRoot = bootRoot;
    this.itemInclude = itemInclude;
    this.hotRoot = hotRoot;
    this.cvImg = cvImg;
    this.ivNews = ivNews;
    this.reType = reType;
    this.ivVideo = ivVideo;
    this.mediaInteractRoot = mediaInteractRoot;
    this.mediaInteract = mediaInteract;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without container-derived LayoutParams until a
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's LayoutParams while attach stays false. The addView below then
    // attaches, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_common_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem1Binding bind(@NonNull View rootView) {
    // Lookups run top to bottom in field order, and the first failure ends bind. For example, if
    // both hot_root and iv_news are missing, the exception names hot_root.
    android.widget.FrameLayout mediaHeaderRoot = rootView.findViewById(R.id.media_header_root);
    if (mediaHeaderRoot == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.media_header_root));
    }
    // The view under media_header goes straight to the Include6 binding's bind. The check below
    // tests that call's result and reports the literal ID, not a resource name.
    com.welmenia.media.style.databinding.AppCommonItemInclude6Binding mediaHeader = com.welmenia.media.style.databinding.AppCommonItemInclude6Binding.bind(rootView.findViewById(R.id.media_header));
    if (mediaHeader == null) {
      throw new NullPointerException("Missing required view with ID: media_header");
    }
    android.widget.TextView tvNewsTitle = rootView.findViewById(R.id.tv_news_title);
    if (tvNewsTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_news_title));
    }
    android.widget.LinearLayout bootRoot = rootView.findViewById(R.id.boot_root);
    if (bootRoot == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.boot_root));
    }
    // The include section is wrapped by AppCommonItemInclude1Binding, the same type that
    // AppCommonItem16Binding in this package uses for its item_include.
    com.welmenia.media.style.databinding.AppCommonItemInclude1Binding itemInclude = com.welmenia.media.style.databinding.AppCommonItemInclude1Binding.bind(rootView.findViewById(R.id.item_include));
    if (itemInclude == null) {
      throw new NullPointerException("Missing required view with ID: item_include");
    }
    android.widget.FrameLayout hotRoot = rootView.findViewById(R.id.hot_root);
    if (hotRoot == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.hot_root));
    }
    android.widget.FrameLayout cvImg = rootView.findViewById(R.id.cv_img);
    if (cvImg == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cv_img));
    }
    android.widget.ImageView ivNews = rootView.findViewById(R.id.iv_news);
    if (ivNews == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_news));
    }
    android.widget.FrameLayout reType = rootView.findViewById(R.id.re_type);
    if (reType == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.re_type));
    }
    android.widget.TextView ivVideo = rootView.findViewById(R.id.iv_video);
    if (ivVideo == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_video));
    }
    android.widget.FrameLayout mediaInteractRoot = rootView.findViewById(R.id.media_interact_root);
    if (mediaInteractRoot == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.media_interact_root));
    }
    // The interaction section is bound last among the nested parts, so its failure is reported
    // only after every earlier view has been found.
    com.welmenia.media.style.databinding.AppCommonItemInclude3Binding mediaInteract = com.welmenia.media.style.databinding.AppCommonItemInclude3Binding.bind(rootView.findViewById(R.id.media_interact));
    if (mediaInteract == null) {
      throw new NullPointerException("Missing required view with ID: media_interact");
    }
    // The root must be a LinearLayout for this cast; otherwise ClassCastException is thrown after
    // all lookups and nested binds have run.
    return new AppCommonItem1Binding((android.widget.LinearLayout) rootView, mediaHeaderRoot, mediaHeader, tvNewsTitle, bootRoot, itemInclude, hotRoot, cvImg, ivNews, reType, ivVideo, mediaInteractRoot, mediaInteract);
  }
}
