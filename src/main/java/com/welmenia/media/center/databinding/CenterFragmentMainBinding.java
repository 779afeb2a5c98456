/*
 * Holds direct references to the views of the center_fragment_main layout, so callers avoid
 * repeated lookups. inflate() builds the layout and hands its root to bind(). bind() finds each of
 * the 25 child views by ID and fails fast with a NullPointerException naming the first missing ID.
 * It then passes all the views, together with the root, to the private constructor. getRoot()
 * returns that root, which bind() requires to be a FrameLayout.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.center.R;

/** Binding of layout center_fragment_main. */
public final class CenterFragmentMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(). It is typed as FrameLayout to match the cast
   * in bind().
   */
  @NonNull
  private final android.widget.FrameLayout rootView;

  /**
   * Every public field is final and set once in the constructor, so a binding always refers to the
   * views of the one layout instance it was bound to.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;

  /**
   * The binding holds strong references to these views for as long as it lives, so any holder that
   * outlives the view keeps the whole tree in memory.
   */
  @NonNull
  public final android.widget.ImageView ivHeader;

  @NonNull
  public final android.widget.LinearLayout loginRoot;

  @NonNull
  public final android.widget.ImageView avatarImageView;

  @NonNull
  public final android.widget.TextView userNameTextView;

  @NonNull
  public final android.widget.TextView currentIntegralTv;

  @NonNull
  public final android.widget.TextView integralBtn;

  /**
   * A custom view from the app's widget package. Its class must match the one the layout declares
   * under this ID, because bind() assigns the lookup result to this type.
   */
  @NonNull
  public final com.welmenia.media.widget.statelayout.StateLayout stateLayout;

  @NonNull
  public final android.widget.TextView appointment;

  @NonNull
  public final android.widget.TextView favorites;

  @NonNull
  public final android.widget.TextView comment;

  @NonNull
  public final android.widget.TextView history;

  /**
   * Field names match the layout IDs exactly, including recycleView, so renaming an ID in the XML
   * changes the field name that callers use.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleView;

  @NonNull
  public final android.widget.LinearLayout toolbar;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.LinearLayout titleRoot;

  @NonNull
  public final android.widget.ImageView titleBarHeader;

  @NonNull
  public final android.widget.TextView titleView;

  @NonNull
  public final android.widget.LinearLayout rlMy;

  @NonNull
  public final android.widget.ImageView ivNews;

  @NonNull
  public final android.widget.ImageView ivMall;

  @NonNull
  public final android.widget.ImageView adbBtn;

  @NonNull
  public final android.widget.ImageView inform;

  @NonNull
  public final android.widget.ImageView settings;

  /**
   * Private so that instances come only from bind(), which guarantees every argument was found.
   * The parameters are in the same order as the lookups in bind().
   */
  private CenterFragmentMainBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, @NonNull androidx.core.widget.NestedScrollView scrollView, @NonNull android.widget.ImageView ivHeader, @NonNull android.widget.LinearLayout loginRoot, @NonNull android.widget.ImageView avatarImageView, @NonNull android.widget.TextView userNameTextView, @NonNull android.widget.TextView currentIntegralTv, @NonNull android.widget.TextView integralBtn, @NonNull com.welmenia.media.widget.statelayout.StateLayout stateLayout, @NonNull android.widget.TextView appointment, @NonNull android.widget.TextView favorites, @NonNull android.widget.TextView comment, @NonNull android.widget.TextView history, @NonNull androidx.recyclerview.widget.RecyclerView recycleView, @NonNull android.widget.LinearLayout toolbar, @NonNull android.widget.ImageView ivBack, @NonNull android.widget.LinearLayout titleRoot, @NonNull android.widget.ImageView titleBarHeader, @NonNull android.widget.TextView titleView, @NonNull android.widget.LinearLayout rlMy, @NonNull android.widget.ImageView ivNews, @NonNull android.widget.ImageView ivMall, @NonNull android.widget.ImageView adbBtn, @NonNull android.widget.ImageView inform, @NonNull android.widget.ImageView settings) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.ivHeader = ivHeader;
    this.loginRoot = loginRoot;
    this.avatarImageView = avatarImageView;
    this.userNameTextView = userNameTextView;
    this.currentIntegralTv = currentIntegralTv;
    this.integralBtn = integralBtn;
    this.stateLayout = stateLayout;
    this.appointment = appointment;
    this.favorites = favorites;
    this.comment = comment;
    this.history = history;
    this.recycleView = recycleView;
    this.toolbar = toolbar;
    this.ivBack = ivBack;
    this.titleRoot = titleRoot;
    this.titleBarHeader = titleBarHeader;
    this.titleView = titleView;
    this.rlMy = rlMy;
    this.ivNews = ivNews;
    this.ivMall = ivMall;
    this.adbBtn = adbBtn;
    this.inform = inform;
    this.settings = settings;
  }

  /**
   * Implements ViewBinding.getRoot with the narrower FrameLayout return type, which Java allows as
   * a covariant override.
   */
  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    // Returns the view passed to bind(), whether or not it is attached to a parent.
    return rootView;
  }

  /**
   * Produces a detached view tree. The caller must add getRoot() to a window or parent before any
   * of the bound views are displayed.
   */
  @NonNull
  public static CenterFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes in the XML get no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterFragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the root itself below. This way the result
    // is the layout root rather than the parent, so bind() receives the right view. The parent,
    // when given, still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.center_fragment_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // bind() runs after the optional addView, so a missing ID throws while the new root is already
    // inside the parent.
    return bind(root);
  }

  /**
   * Can also wrap a view inflated elsewhere, as long as it comes from this layout. It does no
   * inflation and keeps no reference to a LayoutInflater.
   */
  @NonNull
  public static CenterFragmentMainBinding bind(@NonNull View rootView) {
    // Each lookup searches the whole tree under rootView, so an ID repeated in an included layout
    // resolves to the first match found.
    com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
    if (refreshLayout == null) {
      // getResourceName gives the package-qualified ID name, so the message says which view is
      // absent. For example, a layout without refreshLayout stops here before any later view is
      // checked.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.refreshLayout));
    }
    androidx.core.widget.NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
    if (scrollView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.scrollView));
    }
    android.widget.ImageView ivHeader = rootView.findViewById(R.id.ivHeader);
    if (ivHeader == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivHeader));
    }
    android.widget.LinearLayout loginRoot = rootView.findViewById(R.id.loginRoot);
    if (loginRoot == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loginRoot));
    }
    android.widget.ImageView avatarImageView = rootView.findViewById(R.id.avatarImageView);
    if (avatarImageView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.avatarImageView));
    }
    android.widget.TextView userNameTextView = rootView.findViewById(R.id.userNameTextView);
    if (userNameTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.userNameTextView));
    }
    // Lookups run in field order and stop at the first absent view. A layout missing both
    // currentIntegralTv and settings therefore reports only currentIntegralTv.
    android.widget.TextView currentIntegralTv = rootView.findViewById(R.id.currentIntegralTv);
    if (currentIntegralTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.currentIntegralTv));
    }
    android.widget.TextView integralBtn = rootView.findViewById(R.id.integralBtn);
    if (integralBtn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.integralBtn));
    }
    // The declared type drives the unchecked generic cast of findViewById. A view of another class
    // under this ID throws ClassCastException here instead of reaching the null check.
    com.welmenia.media.widget.statelayout.StateLayout stateLayout = rootView.findViewById(R.id.stateLayout);
    if (stateLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.stateLayout));
    }
    android.widget.TextView appointment = rootView.findViewById(R.id.appointment);
    if (appointment == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.appointment));
    }
    android.widget.TextView favorites = rootView.findViewById(R.id.favorites);
    if (favorites == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.favorites));
    }
    android.widget.TextView comment = rootView.findViewById(R.id.comment);
    if (comment == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.comment));
    }
    android.widget.TextView history = rootView.findViewById(R.id.history);
    if (history == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.history));
    }
    androidx.recyclerview.widget.RecyclerView recycleView = rootView.findViewById(R.id.recycleView);
    if (recycleView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycleView));
    }
    android.widget.LinearLayout toolbar = rootView.findViewById(R.id.toolbar);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
    }
    android.widget.ImageView ivBack = rootView.findViewById(R.id.ivBack);
    if (ivBack == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivBack));
    }
    android.widget.LinearLayout titleRoot = rootView.findViewById(R.id.titleRoot);
    if (titleRoot == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleRoot));
    }
    // The views are only read here. Their visibility, text and listeners stay as the layout
    // defines them until callers set them.
    android.widget.ImageView titleBarHeader = rootView.findViewById(R.id.titleBarHeader);
    if (titleBarHeader == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleBarHeader));
    }
    android.widget.TextView titleView = rootView.findViewById(R.id.titleView);
    if (titleView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleView));
    }
    android.widget.LinearLayout rlMy = rootView.findViewById(R.id.rlMy);
    if (rlMy == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rlMy));
    }
    android.widget.ImageView ivNews = rootView.findViewById(R.id.ivNews);
    if (ivNews == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivNews));
    }
    android.widget.ImageView ivMall = rootView.findViewById(R.id.ivMall);
    if (ivMall == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ivMall));
    }
    android.widget.ImageView adbBtn = rootView.findViewById(R.id.adbBtn);
    if (adbBtn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.adbBtn));
    }
    android.widget.ImageView inform = rootView.findViewById(R.id.inform);
    if (inform == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.inform));
    }
    android.widget.ImageView settings = rootView.findViewById(R.id.settings);
    if (settings == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.settings));
    }
    // The cast requires the layout's root element to be a FrameLayout. Any other root throws
    // ClassCastException, and only after all 25 lookups have passed.
    return new CenterFragmentMainBinding((android.widget.FrameLayout) rootView, refreshLayout, scrollView, ivHeader, loginRoot, avatarImageView, userNameTextView, currentIntegralTv, integralBtn, stateLayout, appointment, favorites, comment, history, recycleView, toolbar, ivBack, titleRoot, titleBarHeader, titleView, rlMy, ivNews, ivMall, adbBtn, inform, settings);
  }
}
