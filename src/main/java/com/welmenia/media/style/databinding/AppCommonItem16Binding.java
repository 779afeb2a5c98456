/*
 * Binds the app_common_item_16 layout: a LinearLayout root with a nested include binding, a news
 * image and a title text. The inflate overloads inflate and then bind. bind uses one labeled block
 * in which each lookup either continues or breaks out. A single exception after the block reports
 * whichever ID was being looked up when the break happened.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.R;

public final class AppCommonItem16Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCommonItemInclude1Binding itemInclude;

  @NonNull
  public final ImageView ivNews;

  @NonNull
  public final TextView tvNewsTitle;

  private AppCommonItem16Binding(@NonNull LinearLayout rootView,
      @NonNull AppCommonItemInclude1Binding itemInclude, @NonNull ImageView ivNews,
      @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.itemInclude = itemInclude;
    this.ivNews = ivNews;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem16Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem16Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_common_item_16, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem16Binding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so a break leaves it holding the missing
    // one. For example, if item_include and iv_news are found but tv_news_title is not, id is
    // R.id.tv_news_title at the break, and the message ends with that resource's name.
    int id;
    missingId: {
      id = R.id.item_include;
      View itemInclude = rootView.findViewById(id);
      if (itemInclude == null) {
        break missingId;
      }
      // The include's subtree is bound as soon as its root view is found, before iv_news and
      // tv_news_title are checked, so a failure in the nested bind comes first.
      AppCommonItemInclude1Binding binding_itemInclude = AppCommonItemInclude1Binding.bind(itemInclude);

      id = R.id.iv_news;
      ImageView ivNews = rootView.findViewById(id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // The only normal exit is this return inside the block. The code after the block therefore
      // runs only after a break, meaning a lookup came back null.
      return new AppCommonItem16Binding((LinearLayout) rootView, binding_itemInclude, ivNews,
          tvNewsTitle);
    }
    // getResourceName turns the numeric ID left in id into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
