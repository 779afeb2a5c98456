/*
 * Connects the app_common_item_3 layout, a LinearLayout root holding a Banner, the view under div,
 * and two image views. inflate creates the tree, and bind checks the four IDs in turn. It returns
 * a binding only when all four are present and otherwise throws with the missing ID's name.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;
import com.youth.banner.Banner;

public final class AppCommonItem3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final View div;

  @NonNull
  public final RoundCornerImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivRight;

  /**
   * Private: only bind creates instances, after all four lookups succeed.
   */
  private AppCommonItem3Binding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull View div, @NonNull RoundCornerImageView ivIcon, @NonNull AppCompatImageView ivRight) {
    this.rootView = rootView;
    this.banner = banner;
    this.div = div;
    this.ivIcon = ivIcon;
    this.ivRight = ivRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.app_common_item_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem3Binding bind(@NonNull View rootView) {
    int id;
    // No include is nested here. Each break leaves id set to the absent view, and the root is cast
    // to LinearLayout only in the constructor call below.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.div;
      View div = rootView.findViewById(id);
      if (div == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      RoundCornerImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      // Reached only when all four views exist; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new AppCommonItem3Binding((LinearLayout) rootView, banner, div, ivIcon, ivRight);
    }
    // Resolves the ID to its name; for example, an absent iv_right gives a message ending in
    // id/iv_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
