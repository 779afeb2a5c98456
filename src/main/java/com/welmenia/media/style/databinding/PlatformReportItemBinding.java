/*
 * Gives typed access to the views of the platform_report_item layout: a LinearLayout root with an
 * avatar, name, time and status, text content, a nine-grid and a single image, a video player, a
 * location row, like, message and share controls, a follow control and a comment list. Callers
 * inflate the layout through either inflate overload or pass an existing root to bind. Both paths
 * end in bind, which finds 23 children by id, reuses the root as liAll and passes all of them to
 * the private constructor. If any child is absent, no binding is built and a NullPointerException
 * naming that id is thrown. The object holds only view references and keeps no other state.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.welmenia.media.expandabletextview.SpannableTextView;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.ninegridview.NineGridView;
import com.welmenia.media.style.R;
import com.welmenia.media.style.widget.followView.FollowView;
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer;

public final class PlatformReportItemBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy and the value getRoot returns; it is the same object as liAll.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bootRoot;

  @NonNull
  public final LottieAnimationView ivCollect;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final CircleImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivMessage;

  @NonNull
  public final RoundCornerImageView ivOnePic;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * Filled with the root view itself rather than a looked-up child, so it adds no separate view.
   */
  @NonNull
  public final LinearLayout liAll;

  @NonNull
  public final LinearLayoutCompat llMessage;

  @NonNull
  public final LinearLayoutCompat llShare;

  @NonNull
  public final NineGridView nineGridView;

  /**
   * bind only locates this list; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rclComment;

  @NonNull
  public final LinearLayoutCompat reLike;

  @NonNull
  public final RelativeLayout reLocation;

  @NonNull
  public final SpannableTextView tvContent;

  /**
   * Typed as FollowView despite the tv prefix; bind assigns whatever view carries tv_focus to this
   * type.
   */
  @NonNull
  public final FollowView tvFocus;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtShare;

  @NonNull
  public final EmptyVideoPlayer videoPlayer;

  /**
   * Private so the only way to get an instance is through bind, after each of the 24 views has
   * been checked or cast.
   */
  private PlatformReportItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bootRoot, @NonNull LottieAnimationView ivCollect,
      @NonNull CircleImageView ivHead, @NonNull CircleImageView ivLocation,
      @NonNull AppCompatImageView ivMessage, @NonNull RoundCornerImageView ivOnePic,
      @NonNull AppCompatImageView ivShare, @NonNull LinearLayout liAll,
      @NonNull LinearLayoutCompat llMessage, @NonNull LinearLayoutCompat llShare,
      @NonNull NineGridView nineGridView, @NonNull RecyclerView rclComment,
      @NonNull LinearLayoutCompat reLike, @NonNull RelativeLayout reLocation,
      @NonNull SpannableTextView tvContent, @NonNull FollowView tvFocus, @NonNull TextView tvLikeNum,
      @NonNull TextView tvLocation, @NonNull TextView tvName, @NonNull AppCompatTextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView txtMessage, @NonNull TextView txtShare,
      @NonNull EmptyVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.bootRoot = bootRoot;
    this.ivCollect = ivCollect;
    this.ivHead = ivHead;
    this.ivLocation = ivLocation;
    this.ivMessage = ivMessage;
    this.ivOnePic = ivOnePic;
    this.ivShare = ivShare;
    this.liAll = liAll;
    this.llMessage = llMessage;
    this.llShare = llShare;
    this.nineGridView = nineGridView;
    this.rclComment = rclComment;
    this.reLike = reLike;
    this.reLocation = reLocation;
    this.tvContent = tvContent;
    this.tvFocus = tvFocus;
    this.tvLikeNum = tvLikeNum;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.txtMessage = txtMessage;
    this.txtShare = txtShare;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is passed, so the root's layout params are not generated for
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than parent, which bind needs; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.platform_report_item, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformReportItemBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id for the error message.
    int id;
    // Lookups run in a fixed order, and the first null ends the block, so only one missing id is
    // ever reported; later views are not searched. findViewById also checks the root itself, so an
    // id placed on the root would satisfy its lookup. Each assignment casts the found view to the
    // field's type, so a view of the wrong class under a known id fails with ClassCastException
    // rather than the missing-view error.
    missingId: {
      RelativeLayout bootRoot = rootView.findViewById(R.id.boot_root);
      if (bootRoot == null) {
        id = R.id.boot_root;
        break missingId;
      }

      LottieAnimationView ivCollect = rootView.findViewById(R.id.iv_collect);
      if (ivCollect == null) {
        id = R.id.iv_collect;
        break missingId;
      }

      CircleImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        id = R.id.iv_head;
        break missingId;
      }

      CircleImageView ivLocation = rootView.findViewById(R.id.iv_location);
      if (ivLocation == null) {
        id = R.id.iv_location;
        break missingId;
      }

      AppCompatImageView ivMessage = rootView.findViewById(R.id.iv_message);
      if (ivMessage == null) {
        id = R.id.iv_message;
        break missingId;
      }

      RoundCornerImageView ivOnePic = rootView.findViewById(R.id.iv_one_pic);
      if (ivOnePic == null) {
        id = R.id.iv_one_pic;
        break missingId;
      }

      AppCompatImageView ivShare = rootView.findViewById(R.id.iv_share);
      if (ivShare == null) {
        id = R.id.iv_share;
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, but only after the
      // seven lookups above have succeeded.
      LinearLayout liAll = (LinearLayout) rootView;

      LinearLayoutCompat llMessage = rootView.findViewById(R.id.ll_message);
      if (llMessage == null) {
        id = R.id.ll_message;
        break missingId;
      }

      LinearLayoutCompat llShare = rootView.findViewById(R.id.ll_share);
      if (llShare == null) {
        id = R.id.ll_share;
        break missingId;
      }

      NineGridView nineGridView = rootView.findViewById(R.id.nineGridView);
      if (nineGridView == null) {
        id = R.id.nineGridView;
        break missingId;
      }

      RecyclerView rclComment = rootView.findViewById(R.id.rcl_comment);
      if (rclComment == null) {
        id = R.id.rcl_comment;
        break missingId;
      }

      LinearLayoutCompat reLike = rootView.findViewById(R.id.re_like);
      if (reLike == null) {
        id = R.id.re_like;
        break missingId;
      }

      RelativeLayout reLocation = rootView.findViewById(R.id.re_location);
      if (reLocation == null) {
        id = R.id.re_location;
        break missingId;
      }

      SpannableTextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        id = R.id.tv_content;
        break missingId;
      }

      // Failing this lookup means the layout has no tv_focus view at all; it is not about whether
      // the view is visible.
      FollowView tvFocus = rootView.findViewById(R.id.tv_focus);
      if (tvFocus == null) {
        id = R.id.tv_focus;
        break missingId;
      }

      TextView tvLikeNum = rootView.findViewById(R.id.tv_like_num);
      if (tvLikeNum == null) {
        id = R.id.tv_like_num;
        break missingId;
      }

      TextView tvLocation = rootView.findViewById(R.id.tv_location);
      if (tvLocation == null) {
        id = R.id.tv_location;
        break missingId;
      }

      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      AppCompatTextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        id = R.id.tv_status;
        break missingId;
      }

      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        id = R.id.tv_time;
        break missingId;
      }

      TextView txtMessage = rootView.findViewById(R.id.txt_message);
      if (txtMessage == null) {
        id = R.id.txt_message;
        break missingId;
      }

      TextView txtShare = rootView.findViewById(R.id.txt_share);
      if (txtShare == null) {
        id = R.id.txt_share;
        break missingId;
      }

      EmptyVideoPlayer videoPlayer = rootView.findViewById(R.id.video_player);
      if (videoPlayer == null) {
        id = R.id.video_player;
        break missingId;
      }

      // Reached only when all 23 lookups succeeded, so every argument passed here is non-null.
      return new PlatformReportItemBinding((LinearLayout) rootView, bootRoot, ivCollect, ivHead,
          ivLocation, ivMessage, ivOnePic, ivShare, liAll, llMessage, llShare, nineGridView,
          rclComment, reLike, reLocation, tvContent, tvFocus, tvLikeNum, tvLocation, tvName,
          tvStatus, tvTime, txtMessage, txtShare, videoPlayer);
    }
    // getResourceName expands the int id into its package:type/entry form; for a missing
    // rcl_comment the message ends in id/rcl_comment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
