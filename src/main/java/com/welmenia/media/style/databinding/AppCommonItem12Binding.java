/*
 * Binds the app_common_item_12 layout and exposes its LinearLayout root plus nine child views as
 * final fields: an avatar image, three text views, a sliding tab strip, a divider, a space, a
 * ViewPager and a "more" text view. The one-argument inflate delegates to the three-argument form
 * with no parent. That form inflates the layout and calls bind, which resolves every child by ID
 * before the private constructor runs. The fields are set once, so each binding stays tied to the
 * single tree it was built from. It neither configures the tab strip nor the pager, which is left
 * to callers.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.R;

/** Binding of layout app_common_item_12. */
public final class AppCommonItem12Binding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  /**
   * The view with ID iv_avatar must be a RoundCornerImageView or a subclass of it. Otherwise the
   * assignment from findViewById in bind throws ClassCastException instead of the missing-view
   * exception.
   */
  @NonNull
  public final com.welmenia.media.imageview.RoundCornerImageView ivAvatar;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvPosition;

  @NonNull
  public final android.widget.TextView tvIntroduceMore;

  /**
   * As with ivAvatar, the view behind tab_layout must be a SlidingTabLayout. This binding only
   * holds the reference; any link between the tab strip and viewPager has to be made by the
   * caller.
   */
  @NonNull
  public final com.welmenia.media.widget.tablayout.SlidingTabLayout tabLayout;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.widget.Space space;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  @NonNull
  public final android.widget.TextView more;

  private AppCommonItem12Binding(@NonNull android.widget.LinearLayout rootView, @NonNull com.welmenia.media.imageview.RoundCornerImageView ivAvatar, @NonNull android.widget.TextView tvName, @NonNull android.widget.TextView tvPosition, @NonNull android.widget.TextView tvIntroduceMore, @NonNull com.welmenia.media.widget.tablayout.SlidingTabLayout tabLayout, @NonNull android.view.View divider, @NonNull android.widget.Space space, @NonNull androidx.viewpager.widget.ViewPager viewPager, @NonNull android.widget.TextView more) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvIntroduceMore = tvIntroduceMore;
    this.tabLayout = tabLayout;
    this.divider = divider;
    this.space = space;
    this.viewPager = viewPager;
    this.more = more;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem12Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so whoever adds
    // the returned root to a parent later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem12Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's LayoutParams here; the real attach happens through
    // addView, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_common_item_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem12Binding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first absent child. For example, if both
    // tab_layout and more are missing, the exception names tab_layout, because its check comes
    // first.
    com.welmenia.media.imageview.RoundCornerImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
    if (ivAvatar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_avatar));
    }
    android.widget.TextView tvName = rootView.findViewById(R.id.tv_name);
    if (tvName == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_name));
    }
    android.widget.TextView tvPosition = rootView.findViewById(R.id.tv_position);
    if (tvPosition == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_position));
    }
    android.widget.TextView tvIntroduceMore = rootView.findViewById(R.id.tv_introduce_more);
    if (tvIntroduceMore == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_introduce_more));
    }
    com.welmenia.media.widget.tablayout.SlidingTabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
    if (tabLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tab_layout));
    }
    android.view.View divider = rootView.findViewById(R.id.divider);
    if (divider == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.divider));
    }
    android.widget.Space space = rootView.findViewById(R.id.space);
    if (space == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.space));
    }
    androidx.viewpager.widget.ViewPager viewPager = rootView.findViewById(R.id.view_pager);
    if (viewPager == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_pager));
    }
    android.widget.TextView more = rootView.findViewById(R.id.more);
    if (more == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.more));
    }
    // The root must be a LinearLayout for this cast to succeed. A layout whose root is some other
    // ViewGroup binds every child and then fails here with ClassCastException.
    return new AppCommonItem12Binding((android.widget.LinearLayout) rootView, ivAvatar, tvName, tvPosition, tvIntroduceMore, tabLayout, divider, space, viewPager, more);
  }
}
