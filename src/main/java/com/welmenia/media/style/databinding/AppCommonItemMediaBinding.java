/*
 * Wraps the app_common_item_media layout, a LinearLayout holding an avatar of type
 * CircleImageView, a news title text view and a FollowView, and exposes them as final fields.
 * inflate and bind work as in the other bindings here: inflate without attaching, optionally add
 * to the parent, then bind checks each id and throws on the first one missing.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.R;

/** Binding of layout app_common_item_media. */
public final class AppCommonItemMediaBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.welmenia.media.imageview.CircleImageView avatar;

  @NonNull
  public final android.widget.TextView tvNewsTitle;

  @NonNull
  public final com.welmenia.media.style.widget.followView.FollowView tvFollow;

  private AppCommonItemMediaBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.welmenia.media.imageview.CircleImageView avatar, @NonNull android.widget.TextView tvNewsTitle, @NonNull com.welmenia.media.style.widget.followView.FollowView tvFollow) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.tvNewsTitle = tvNewsTitle;
    this.tvFollow = tvFollow;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItemMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root that bind expects, instead
    // of the parent.
    View root = inflater.inflate(R.layout.app_common_item_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItemMediaBinding bind(@NonNull View rootView) {
    // The local's declared type is a project view class, so a view with id avatar of some other
    // class throws ClassCastException at this assignment rather than the missing-view
    // NullPointerException.
    com.welmenia.media.imageview.CircleImageView avatar = rootView.findViewById(R.id.avatar);
    if (avatar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.avatar));
    }
    android.widget.TextView tvNewsTitle = rootView.findViewById(R.id.tv_news_title);
    if (tvNewsTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_news_title));
    }
    // The view with id tv_follow must be a FollowView or a subclass for this assignment to
    // succeed.
    com.welmenia.media.style.widget.followView.FollowView tvFollow = rootView.findViewById(R.id.tv_follow);
    if (tvFollow == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_follow));
    }
    return new AppCommonItemMediaBinding((android.widget.LinearLayout) rootView, avatar, tvNewsTitle, tvFollow);
  }
}
