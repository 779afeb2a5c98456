/*
 * Gives typed access to the views of the news_item_component_apply_marquee layout, whose root must
 * be a LinearLayout. inflate builds the tree detached, adds it to parent only when asked, and
 * passes it to bind. bind looks up each id in order and throws a NullPointerException naming the
 * first one missing.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.news.R;
import com.youth.banner.Banner;

/**
 * <pre>
 *     跑马灯
 * </pre>
 *
 */
public final class NewsItemComponentApplyMarqueeBinding implements ViewBinding {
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
   * Only bind calls this, and only after all four lookups returned non-null views.
   */
  private NewsItemComponentApplyMarqueeBinding(@NonNull LinearLayout rootView,
      @NonNull Banner banner, @NonNull View div, @NonNull RoundCornerImageView ivIcon,
      @NonNull AppCompatImageView ivRight) {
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
  public static NewsItemComponentApplyMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for LayoutParams only. With attachToParent true it must be non-null, since
   * addView is then called on it.
   */
  @NonNull
  public static NewsItemComponentApplyMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_component_apply_marquee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing id. If both banner and div are absent, the message names banner and
   * div is never looked up. The root is cast to LinearLayout only after all lookups pass.
   */
  @NonNull
  public static NewsItemComponentApplyMarqueeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and its id is reported.
    int id;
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

      return new NewsItemComponentApplyMarqueeBinding((LinearLayout) rootView, banner, div, ivIcon,
          ivRight);
    }
    // id still holds the value of the failed lookup, because the block is left only by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
