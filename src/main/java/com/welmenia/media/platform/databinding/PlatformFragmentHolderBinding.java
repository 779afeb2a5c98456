/*
 * Binds the holder layout's root, tab strip and pager. inflate builds the layout and passes it to
 * bind, which looks up each required view by id. If a view is absent, bind throws with the
 * resource name of the missing id.
 */
package com.welmenia.media.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.platform.R;

/** Binding of layout platform_fragment_holder. */
public final class PlatformFragmentHolderBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final com.welmenia.media.widget.tablayout.SlidingTabLayout tabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Private, so instances come only through bind, after every view has been checked.
   */
  private PlatformFragmentHolderBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.welmenia.media.widget.tablayout.SlidingTabLayout tabLayout, @NonNull androidx.viewpager.widget.ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    // Returns the root the binding was made from.
    return rootView;
  }

  @NonNull
  public static PlatformFragmentHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from the root's XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformFragmentHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding the root to it happens below, and
    // only when asked.
    View root = inflater.inflate(R.layout.platform_fragment_holder, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformFragmentHolderBinding bind(@NonNull View rootView) {
    com.welmenia.media.widget.tablayout.SlidingTabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
    // A missing view throws NullPointerException naming its id; a layout without tabLayout fails
    // here before viewPager is checked.
    if (tabLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tabLayout));
    }
    androidx.viewpager.widget.ViewPager viewPager = rootView.findViewById(R.id.viewPager);
    if (viewPager == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.viewPager));
    }
    // The root must itself be a LinearLayout, or the cast throws ClassCastException.
    return new PlatformFragmentHolderBinding((android.widget.LinearLayout) rootView, tabLayout, viewPager);
  }
}
