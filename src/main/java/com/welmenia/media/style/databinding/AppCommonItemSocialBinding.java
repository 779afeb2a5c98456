/*
 * Holds typed references to the views of the app_common_item_social layout, so callers need no
 * repeated lookups. That includes the avatar, name, text, single image, nine-grid, video player,
 * location, topic titles and an included interaction layout. Callers either call inflate, which
 * builds the layout and hands its root to bind, or call bind on a root inflated elsewhere. bind
 * resolves each id in turn, wraps the include in its own AppCommonItemInclude3Binding, and calls
 * the private constructor only once every lookup has succeeded. The first missing id aborts
 * binding with a NullPointerException that names it.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.expandabletextview.SpannableTextView;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.ninegridview.NineGridView;
import com.welmenia.media.style.R;
import com.welmenia.media.style.widget.followView.FollowView;
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer;

public final class AppCommonItemSocialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final View divider;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final RoundCornerImageView ivOnePic;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same LinearLayout
   * that getRoot returns.
   */
  @NonNull
  public final LinearLayout liAll;

  @NonNull
  public final ConstraintLayout llTopicTitle;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final LinearLayoutCompat rootLocation;

  /**
   * Built by AppCommonItemInclude3Binding.bind from the view with id social_interact; the
   * include's children are reached through this object.
   */
  @NonNull
  public final AppCommonItemInclude3Binding socialInteract;

  /**
   * Found by its own id, so it is a different view object from the socialInteract root.
   */
  @NonNull
  public final FrameLayout socialInteractRoot;

  @NonNull
  public final SpannableTextView tvContent;

  @NonNull
  public final FollowView tvFocus;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTopicTitle;

  @NonNull
  public final AppCompatTextView tvTopicTitle1;

  @NonNull
  public final EmptyVideoPlayer videoPlayer;

  /**
   * Private, so instances come only from bind, which passes views it has already checked.
   */
  private AppCommonItemSocialBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLocation, @NonNull View divider, @NonNull CircleImageView ivHead,
      @NonNull AppCompatImageView ivLocation, @NonNull RoundCornerImageView ivOnePic,
      @NonNull LinearLayout liAll, @NonNull ConstraintLayout llTopicTitle,
      @NonNull NineGridView nineGridView, @NonNull LinearLayoutCompat rootLocation,
      @NonNull AppCommonItemInclude3Binding socialInteract,
      @NonNull FrameLayout socialInteractRoot, @NonNull SpannableTextView tvContent,
      @NonNull FollowView tvFocus, @NonNull AppCompatTextView tvLocation, @NonNull TextView tvName,
      @NonNull AppCompatTextView tvStatus, @NonNull TextView tvTime, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTopicTitle, @NonNull AppCompatTextView tvTopicTitle1,
      @NonNull EmptyVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.clLocation = clLocation;
    this.divider = divider;
    this.ivHead = ivHead;
    this.ivLocation = ivLocation;
    this.ivOnePic = ivOnePic;
    this.liAll = liAll;
    this.llTopicTitle = llTopicTitle;
    this.nineGridView = nineGridView;
    this.rootLocation = rootLocation;
    this.socialInteract = socialInteract;
    this.socialInteractRoot = socialInteractRoot;
    this.tvContent = tvContent;
    this.tvFocus = tvFocus;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTopicTitle = tvTopicTitle;
    this.tvTopicTitle1 = tvTopicTitle1;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItemSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no parent LayoutParams until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItemSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested, because with true the inflater
    // would return the parent and bind needs the layout's own root; passing parent still yields
    // matching LayoutParams.
    View root = inflater.inflate(R.layout.app_common_item_social, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItemSocialBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first missing id, so only that one is reported.
    missingId: {
      id = R.id.cl_location;
      // findViewById searches the root and its descendants and casts the result to the declared
      // type, so a view of another class under this id throws ClassCastException rather than
      // reaching the null check.
      ConstraintLayout clLocation = rootView.findViewById(id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_location;
      AppCompatImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_one_pic;
      RoundCornerImageView ivOnePic = rootView.findViewById(id);
      if (ivOnePic == null) {
        break missingId;
      }

      // The cast comes before the remaining lookups, so a root that is not a LinearLayout fails
      // here with ClassCastException.
      LinearLayout liAll = (LinearLayout) rootView;

      id = R.id.ll_topic_title;
      ConstraintLayout llTopicTitle = rootView.findViewById(id);
      if (llTopicTitle == null) {
        break missingId;
      }

      id = R.id.nineGridView;
      NineGridView nineGridView = rootView.findViewById(id);
      if (nineGridView == null) {
        break missingId;
      }

      id = R.id.root_location;
      LinearLayoutCompat rootLocation = rootView.findViewById(id);
      if (rootLocation == null) {
        break missingId;
      }

      id = R.id.social_interact;
      View socialInteract = rootView.findViewById(id);
      if (socialInteract == null) {
        break missingId;
      }
      // The include is bound at once, so any failure inside it surfaces before
      // social_interact_root and the later ids are checked.
      AppCommonItemInclude3Binding binding_socialInteract = AppCommonItemInclude3Binding.bind(socialInteract);

      id = R.id.social_interact_root;
      FrameLayout socialInteractRoot = rootView.findViewById(id);
      if (socialInteractRoot == null) {
        break missingId;
      }

      id = R.id.tv_content;
      SpannableTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      FollowView tvFocus = rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      AppCompatTextView tvTopicTitle = rootView.findViewById(id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic_title_1;
      AppCompatTextView tvTopicTitle1 = rootView.findViewById(id);
      if (tvTopicTitle1 == null) {
        break missingId;
      }

      id = R.id.video_player;
      EmptyVideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // rootView is cast again for the private field, giving the same object as liAll.
      return new AppCommonItemSocialBinding((LinearLayout) rootView, clLocation, divider, ivHead,
          ivLocation, ivOnePic, liAll, llTopicTitle, nineGridView, rootLocation,
          binding_socialInteract, socialInteractRoot, tvContent, tvFocus, tvLocation, tvName,
          tvStatus, tvTime, tvTitle, tvTopicTitle, tvTopicTitle1, videoPlayer);
    }
    // id still holds the value set before the failing lookup; getResourceName turns it into a
    // package:type/entry name, so an absent tv_time gives a message ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so callers never get a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
