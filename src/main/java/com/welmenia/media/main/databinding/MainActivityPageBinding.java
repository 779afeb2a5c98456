/*
 * View binding for the main_activity_page layout, whose root is a StateLayout holding the bottom
 * navigation and a ViewPager2. Inflation always inflates unattached and then adds the root to the
 * parent if asked. bind looks up each child by id and fails at once with the missing id's resource
 * name.
 */
package com.welmenia.media.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.media.main.R;
import com.welmenia.media.navigation.PageNavigationView;
import com.welmenia.media.widget.statelayout.StateLayout;

public final class MainActivityPageBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final PageNavigationView navigation;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private MainActivityPageBinding(@NonNull StateLayout rootView,
      @NonNull PageNavigationView navigation, @NonNull StateLayout stateLayout,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.stateLayout = stateLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params but
    // returns the root itself; attaching happens on the next line.
    View root = inflater.inflate(R.layout.main_activity_page, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityPageBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: a missing view breaks out with id still holding the id last looked up, for
    // the error message.
    missingId: {
      id = R.id.navigation;
      PageNavigationView navigation = rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      // The root itself is the stateLayout, so it needs no lookup; a root of any other type throws
      // ClassCastException.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // rootView goes in twice, as the root and as stateLayout.
      return new MainActivityPageBinding((StateLayout) rootView, navigation, stateLayout,
          viewPager2);
    }
    // getResourceName gives the full name in the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
