/*
 * Gives typed access to layout app_common_item_6: an ImageView, two TextViews, a FrameLayout and a
 * nested AppCommonItemInclude1Binding, all under a LinearLayout root. A caller obtains an instance
 * from inflate, which builds the tree unattached, or from bind on an existing tree. bind looks up
 * each view once, in a fixed order, and throws on the first one it cannot find. The private
 * constructor only stores the references, and every field is final.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.R;

/** Binding of layout app_common_item_6. */
public final class AppCommonItem6Binding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView ivNews;

  @NonNull
  public final android.widget.TextView tvLiveStatus;

  /**
   * A FrameLayout found under id hot_root. This id is also used in layout
   * app_common_item_1_other2.
   */
  @NonNull
  public final android.widget.FrameLayout hotRoot;

  @NonNull
  public final android.widget.TextView tvNewsTitle;

  @NonNull
  public final com.welmenia.media.style.databinding.AppCommonItemInclude1Binding itemInclude;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private AppCommonItem6Binding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.ImageView ivNews, @NonNull android.widget.TextView tvLiveStatus, @NonNull android.widget.FrameLayout hotRoot, @NonNull android.widget.TextView tvNewsTitle, @NonNull com.welmenia.media.style.databinding.AppCommonItemInclude1Binding itemInclude) {
    this.rootView = rootView;
    this.ivNews = ivNews;
    this.tvLiveStatus = tvLiveStatus;
    this.hotRoot = hotRoot;
    this.tvNewsTitle = tvNewsTitle;
    this.itemInclude = itemInclude;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout root. It is added to parent by
    // hand when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.app_common_item_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order: iv_news, tv_live_status, hot_root, tv_news_title, item_include. For example, if
   * hot_root and tv_news_title were both absent, the NullPointerException would name only
   * hot_root.
   */
  @NonNull
  public static AppCommonItem6Binding bind(@NonNull View rootView) {
    android.widget.ImageView ivNews = rootView.findViewById(R.id.iv_news);
    if (ivNews == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_news));
    }
    android.widget.TextView tvLiveStatus = rootView.findViewById(R.id.tv_live_status);
    if (tvLiveStatus == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_live_status));
    }
    android.widget.FrameLayout hotRoot = rootView.findViewById(R.id.hot_root);
    if (hotRoot == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.hot_root));
    }
    android.widget.TextView tvNewsTitle = rootView.findViewById(R.id.tv_news_title);
    if (tvNewsTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_news_title));
    }
    // The nested binding is built from the item_include view. Its message names the id as a
    // literal.
    com.welmenia.media.style.databinding.AppCommonItemInclude1Binding itemInclude = com.welmenia.media.style.databinding.AppCommonItemInclude1Binding.bind(rootView.findViewById(R.id.item_include));
    if (itemInclude == null) {
      throw new NullPointerException("Missing required view with ID: item_include");
    }
    // A root that is not a LinearLayout throws ClassCastException after all lookups have passed.
    return new AppCommonItem6Binding((android.widget.LinearLayout) rootView, ivNews, tvLiveStatus, hotRoot, tvNewsTitle, itemInclude);
  }
}
