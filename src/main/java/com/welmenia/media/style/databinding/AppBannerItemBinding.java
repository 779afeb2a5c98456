/*
 * Gives a typed reference to the banner in the app_banner_item layout. bind finds the banner by
 * id, throws if it is missing, and casts the root to FrameLayout. Both inflate overloads inflate
 * without attaching, add the root by hand when asked, and then call bind.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.R;

/** Binding of layout app_banner_item. */
public final class AppBannerItemBinding implements ViewBinding {
  @NonNull
  private final android.widget.FrameLayout rootView;

  @NonNull
  public final com.youth.banner.Banner banner;

  private AppBannerItemBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.youth.banner.Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the item's own root, not the parent.
    View root = inflater.inflate(R.layout.app_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBannerItemBinding bind(@NonNull View rootView) {
    com.youth.banner.Banner banner = rootView.findViewById(R.id.banner);
    if (banner == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.banner));
    }
    // This throws ClassCastException if the layout's top tag is not a FrameLayout.
    return new AppBannerItemBinding((android.widget.FrameLayout) rootView, banner);
  }
}
