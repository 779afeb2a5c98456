/*
 * Connects the app_common_headlines_single_image_item layout to typed fields: one
 * RoundCornerImageView, the content text, a divider, and the shared header, interaction and
 * include sub-layouts. inflate produces the view tree, and bind looks up every required view. bind
 * wraps the three includes in nested bindings before calling the private constructor. Any absent
 * view stops bind with an exception naming its ID.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.expandabletextview.SpannableTextView;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;

public final class AppCommonHeadlinesSingleImageItemBinding implements ViewBinding {
  /**
   * Same object as liAll; exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCommonItemInclude1Binding itemInclude;

  /**
   * Typed as RoundCornerImageView, so the view under iv_image must be that class or a subclass, or
   * the implicit cast in bind throws.
   */
  @NonNull
  public final RoundCornerImageView ivImage;

  /**
   * Filled by casting the root, not by a lookup, so it and getRoot return one LinearLayout.
   */
  @NonNull
  public final LinearLayout liAll;

  @NonNull
  public final LinearLayout llInclude;

  @NonNull
  public final AppCommonItemInclude7Binding mediaHeader;

  @NonNull
  public final RelativeLayout mediaHeaderRoot;

  @NonNull
  public final AppCommonItemInclude3Binding mediaInteract;

  @NonNull
  public final FrameLayout mediaInteractRoot;

  @NonNull
  public final SpannableTextView tvContent;

  /**
   * Private; bind is the only caller, and it calls only once every argument has been found.
   */
  private AppCommonHeadlinesSingleImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull AppCommonItemInclude1Binding itemInclude,
      @NonNull RoundCornerImageView ivImage, @NonNull LinearLayout liAll,
      @NonNull LinearLayout llInclude, @NonNull AppCommonItemInclude7Binding mediaHeader,
      @NonNull RelativeLayout mediaHeaderRoot, @NonNull AppCommonItemInclude3Binding mediaInteract,
      @NonNull FrameLayout mediaInteractRoot, @NonNull SpannableTextView tvContent) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemInclude = itemInclude;
    this.ivImage = ivImage;
    this.liAll = liAll;
    this.llInclude = llInclude;
    this.mediaHeader = mediaHeader;
    this.mediaHeaderRoot = mediaHeaderRoot;
    this.mediaInteract = mediaInteract;
    this.mediaInteractRoot = mediaInteractRoot;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonHeadlinesSingleImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonHeadlinesSingleImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView does the attaching, so bind gets the layout
    // root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.app_common_headlines_single_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonHeadlinesSingleImageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the first absent view and the
    // constructor is skipped.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_include;
      View itemInclude = rootView.findViewById(id);
      if (itemInclude == null) {
        break missingId;
      }
      // The nested binding is built right after its include is found, before any later lookup.
      AppCommonItemInclude1Binding binding_itemInclude = AppCommonItemInclude1Binding.bind(itemInclude);

      // Checked before the root cast and the later IDs, so if iv_image and a later view are both
      // absent, iv_image is the one reported.
      id = R.id.iv_image;
      RoundCornerImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      LinearLayout liAll = (LinearLayout) rootView;

      id = R.id.ll_include;
      LinearLayout llInclude = rootView.findViewById(id);
      if (llInclude == null) {
        break missingId;
      }

      id = R.id.media_header;
      View mediaHeader = rootView.findViewById(id);
      if (mediaHeader == null) {
        break missingId;
      }
      AppCommonItemInclude7Binding binding_mediaHeader = AppCommonItemInclude7Binding.bind(mediaHeader);

      id = R.id.media_header_root;
      RelativeLayout mediaHeaderRoot = rootView.findViewById(id);
      if (mediaHeaderRoot == null) {
        break missingId;
      }

      id = R.id.media_interact;
      View mediaInteract = rootView.findViewById(id);
      if (mediaInteract == null) {
        break missingId;
      }
      // Wraps the include found under media_interact; callers reach its inner views through this
      // nested binding.
      AppCommonItemInclude3Binding binding_mediaInteract = AppCommonItemInclude3Binding.bind(mediaInteract);

      id = R.id.media_interact_root;
      FrameLayout mediaInteractRoot = rootView.findViewById(id);
      if (mediaInteractRoot == null) {
        break missingId;
      }

      id = R.id.tv_content;
      SpannableTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new AppCommonHeadlinesSingleImageItemBinding((LinearLayout) rootView, divider,
          binding_itemInclude, ivImage, liAll, llInclude, binding_mediaHeader, mediaHeaderRoot,
          binding_mediaInteract, mediaInteractRoot, tvContent);
    }
    // Turns the ID into its resource name; for example, a missing iv_image produces a message
    // ending in id/iv_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
