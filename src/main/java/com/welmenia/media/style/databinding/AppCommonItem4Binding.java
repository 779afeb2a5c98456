/*
 * Gives typed access to layout app_common_item_4: a title TextView, three ImageViews and a nested
 * AppCommonItemInclude1Binding under a LinearLayout root. A caller gets an instance from inflate
 * or from bind on an existing tree. bind resolves each view once, in a fixed order, and fails on
 * the first missing one. The private constructor only stores the results, and every field is
 * final.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.welmenia.media.style.R;

/** Binding of layout app_common_item_4. */
public final class AppCommonItem4Binding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView tvNewsTitle;

  /**
   * ivImage1, ivImage2 and ivImage3 are separate fields found by separate ids, not an array. Code
   * that loops over the images has to list all three.
   */
  @NonNull
  public final android.widget.ImageView ivImage1;

  @NonNull
  public final android.widget.ImageView ivImage2;

  @NonNull
  public final android.widget.ImageView ivImage3;

  @NonNull
  public final com.welmenia.media.style.databinding.AppCommonItemInclude1Binding itemInclude;

  /**
   * Called only from bind, once every view and the nested binding have passed their null checks.
   */
  private AppCommonItem4Binding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvNewsTitle, @NonNull android.widget.ImageView ivImage1, @NonNull android.widget.ImageView ivImage2, @NonNull android.widget.ImageView ivImage3, @NonNull com.welmenia.media.style.databinding.AppCommonItemInclude1Binding itemInclude) {
    this.rootView = rootView;
    this.tvNewsTitle = tvNewsTitle;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.itemInclude = itemInclude;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the layout root. It is then added to parent by
    // hand when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.app_common_item_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks: tv_news_title, iv_image1, iv_image2, iv_image3, item_include. For example, if
   * iv_image2 and iv_image3 were both absent, the exception would name only iv_image2.
   */
  @NonNull
  public static AppCommonItem4Binding bind(@NonNull View rootView) {
    android.widget.TextView tvNewsTitle = rootView.findViewById(R.id.tv_news_title);
    if (tvNewsTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_news_title));
    }
    android.widget.ImageView ivImage1 = rootView.findViewById(R.id.iv_image1);
    if (ivImage1 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_image1));
    }
    android.widget.ImageView ivImage2 = rootView.findViewById(R.id.iv_image2);
    if (ivImage2 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_image2));
    }
    android.widget.ImageView ivImage3 = rootView.findViewById(R.id.iv_image3);
    if (ivImage3 == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_image3));
    }
    // The nested binding is built from the view found under item_include. Its failure message
    // names the id as a literal instead of through getResourceName.
    com.welmenia.media.style.databinding.AppCommonItemInclude1Binding itemInclude = com.welmenia.media.style.databinding.AppCommonItemInclude1Binding.bind(rootView.findViewById(R.id.item_include));
    if (itemInclude == null) {
      throw new NullPointerException("Missing required view with ID: item_include");
    }
    // The cast requires a LinearLayout root; a root of any other type throws ClassCastException.
    return new AppCommonItem4Binding((android.widget.LinearLayout) rootView, tvNewsTitle, ivImage1, ivImage2, ivImage3, itemInclude);
  }
}
