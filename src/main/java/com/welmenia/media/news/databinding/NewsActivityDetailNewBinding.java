/*
 * Binds the views of the news_activity_detail_new layout to typed final fields so callers can
 * reach each view without their own id lookups. Control runs from either inflate overload into
 * bind, which looks up every required id under the root and hands the results to the private
 * constructor. The constructor only stores what bind resolved, and getRoot returns the outer
 * FrameLayout. The lookup stops at the first id it cannot find and throws a NullPointerException
 * naming that id, so a returned instance always has every field set. One included group, reFocus,
 * is exposed as its own NewsDetailGroupBinding rather than as a bare view.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.news.R;
import com.welmenia.media.style.widget.bottomToolView.BottomToolView;
import com.welmenia.media.style.widget.followView.FollowView;
import com.welmenia.media.style.widget.gsyvideo.player.AudioPlayer;
import com.welmenia.media.style.widget.gsyvideo.player.HeadVideoPlayer;
import com.welmenia.media.tbs.DWebView;
import com.welmenia.media.utils.Consecutive.ConsecutiveScrollerLayout;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class NewsActivityDetailNewBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout; bind casts the view it receives to FrameLayout before
   * storing it here.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AudioPlayer audioPlayer;

  @NonNull
  public final FrameLayout backRoot;

  @NonNull
  public final BottomToolView bottomView;

  /**
   * Kept as the ViewStub itself, so the empty-comment content is not in the hierarchy until the
   * stub is inflated.
   */
  @NonNull
  public final ViewStub commentEmptyViewStub;

  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBackPlayer;

  @NonNull
  public final AppCompatImageView ivListen;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final LinearLayoutCompat llEditorContainer;

  @NonNull
  public final CircleImageView mediaAvatar;

  @NonNull
  public final FollowView mediaFollow;

  @NonNull
  public final AppCompatTextView mediaName;

  @NonNull
  public final FrameLayout mediaRoot;

  @NonNull
  public final LinearLayoutCompat mediaTopRoot;

  @NonNull
  public final LinearLayout newsTagRoot;

  @NonNull
  public final AppCompatImageView placeholderImage;

  @NonNull
  public final FrameLayout playerPlaceholder;

  @NonNull
  public final FrameLayout playerRoot;

  /**
   * Nested binding for an included group; bind builds it from the view with id re_focus instead of
   * storing that view directly.
   */
  @NonNull
  public final NewsDetailGroupBinding reFocus;

  @NonNull
  public final RecyclerView recyclerViewRelated;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Typed as plain View, so bind accepts whatever view class carries the related_space id.
   */
  @NonNull
  public final View relatedSpace;

  @NonNull
  public final Space responsibilitySpace;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvAllComment;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvRelatedTitle;

  @NonNull
  public final AppCompatTextView tvResponsibility;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTopTitle;

  @NonNull
  public final HeadVideoPlayer videoPlayer;

  @NonNull
  public final DWebView webView;

  /**
   * Private so that bind is the only way to build an instance; it runs no checks of its own and
   * relies on bind having already resolved every view.
   */
  private NewsActivityDetailNewBinding(@NonNull FrameLayout rootView,
      @NonNull AudioPlayer audioPlayer, @NonNull FrameLayout backRoot,
      @NonNull BottomToolView bottomView, @NonNull ViewStub commentEmptyViewStub,
      @NonNull RecyclerView commentRecyclerView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBackPlayer, @NonNull AppCompatImageView ivListen,
      @NonNull AppCompatImageView ivMore, @NonNull LinearLayoutCompat llEditorContainer,
      @NonNull CircleImageView mediaAvatar, @NonNull FollowView mediaFollow,
      @NonNull AppCompatTextView mediaName, @NonNull FrameLayout mediaRoot,
      @NonNull LinearLayoutCompat mediaTopRoot, @NonNull LinearLayout newsTagRoot,
      @NonNull AppCompatImageView placeholderImage, @NonNull FrameLayout playerPlaceholder,
      @NonNull FrameLayout playerRoot, @NonNull NewsDetailGroupBinding reFocus,
      @NonNull RecyclerView recyclerViewRelated, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull View relatedSpace, @NonNull Space responsibilitySpace,
      @NonNull ConsecutiveScrollerLayout scrollerLayout, @NonNull StateLayout stateLayout,
      @NonNull ConstraintLayout titleBar, @NonNull TextView tvAllComment,
      @NonNull TextView tvReadCount, @NonNull TextView tvRelatedTitle,
      @NonNull AppCompatTextView tvResponsibility, @NonNull TextView tvTag,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull AppCompatTextView tvTopTitle,
      @NonNull HeadVideoPlayer videoPlayer, @NonNull DWebView webView) {
    this.rootView = rootView;
    this.audioPlayer = audioPlayer;
    this.backRoot = backRoot;
    this.bottomView = bottomView;
    this.commentEmptyViewStub = commentEmptyViewStub;
    this.commentRecyclerView = commentRecyclerView;
    this.ivBack = ivBack;
    this.ivBackPlayer = ivBackPlayer;
    this.ivListen = ivListen;
    this.ivMore = ivMore;
    this.llEditorContainer = llEditorContainer;
    this.mediaAvatar = mediaAvatar;
    this.mediaFollow = mediaFollow;
    this.mediaName = mediaName;
    this.mediaRoot = mediaRoot;
    this.mediaTopRoot = mediaTopRoot;
    this.newsTagRoot = newsTagRoot;
    this.placeholderImage = placeholderImage;
    this.playerPlaceholder = playerPlaceholder;
    this.playerRoot = playerRoot;
    this.reFocus = reFocus;
    this.recyclerViewRelated = recyclerViewRelated;
    this.refreshLayout = refreshLayout;
    this.relatedSpace = relatedSpace;
    this.responsibilitySpace = responsibilitySpace;
    this.scrollerLayout = scrollerLayout;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvAllComment = tvAllComment;
    this.tvReadCount = tvReadCount;
    this.tvRelatedTitle = tvRelatedTitle;
    this.tvResponsibility = tvResponsibility;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTopTitle = tvTopTitle;
    this.videoPlayer = videoPlayer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind was given, which is also the view inflate produced.
    return rootView;
  }

  @NonNull
  public static NewsActivityDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView would otherwise
   * throw a NullPointerException.
   */
  @NonNull
  public static NewsActivityDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params that suit
    // that parent, while the attachment itself is left to the explicit addView below.
    View root = inflater.inflate(R.layout.news_activity_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required id is missing the exception is thrown
    // after the view has already been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout holding every required id among its descendants. A missing id
   * throws a NullPointerException, and a root of any other class throws a ClassCastException at
   * the constructor call, only after all the lookups have passed.
   */
  @NonNull
  public static NewsActivityDetailNewBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so after a break it names the view that was
    // not found.
    int id;
    // Any break from this labeled block skips the return and falls through to the throw below.
    missingId: {
      id = R.id.audio_player;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type. A view with this id but a different class throws a ClassCastException rather than
      // reaching the missing-id path.
      AudioPlayer audioPlayer = rootView.findViewById(id);
      if (audioPlayer == null) {
        break missingId;
      }

      // The lookups run in a fixed order and stop at the first failure, so only one missing id is
      // reported. For example, if both iv_back and webView are absent, the message names iv_back
      // because it is checked first.
      id = R.id.back_root;
      FrameLayout backRoot = rootView.findViewById(id);
      if (backRoot == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      BottomToolView bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      // Inflating a ViewStub replaces it in the hierarchy, so bind finds this stub only on a root
      // where it has not yet been inflated.
      id = R.id.comment_empty_viewStub;
      ViewStub commentEmptyViewStub = rootView.findViewById(id);
      if (commentEmptyViewStub == null) {
        break missingId;
      }

      id = R.id.commentRecyclerView;
      RecyclerView commentRecyclerView = rootView.findViewById(id);
      if (commentRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_player;
      AppCompatImageView ivBackPlayer = rootView.findViewById(id);
      if (ivBackPlayer == null) {
        break missingId;
      }

      id = R.id.iv_listen;
      AppCompatImageView ivListen = rootView.findViewById(id);
      if (ivListen == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_editor_container;
      LinearLayoutCompat llEditorContainer = rootView.findViewById(id);
      if (llEditorContainer == null) {
        break missingId;
      }

      id = R.id.media_avatar;
      CircleImageView mediaAvatar = rootView.findViewById(id);
      if (mediaAvatar == null) {
        break missingId;
      }

      id = R.id.media_follow;
      FollowView mediaFollow = rootView.findViewById(id);
      if (mediaFollow == null) {
        break missingId;
      }

      id = R.id.media_name;
      AppCompatTextView mediaName = rootView.findViewById(id);
      if (mediaName == null) {
        break missingId;
      }

      id = R.id.media_root;
      FrameLayout mediaRoot = rootView.findViewById(id);
      if (mediaRoot == null) {
        break missingId;
      }

      id = R.id.media_top_root;
      LinearLayoutCompat mediaTopRoot = rootView.findViewById(id);
      if (mediaTopRoot == null) {
        break missingId;
      }

      id = R.id.news_tag_root;
      LinearLayout newsTagRoot = rootView.findViewById(id);
      if (newsTagRoot == null) {
        break missingId;
      }

      id = R.id.placeholder_image;
      AppCompatImageView placeholderImage = rootView.findViewById(id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = R.id.player_placeholder;
      FrameLayout playerPlaceholder = rootView.findViewById(id);
      if (playerPlaceholder == null) {
        break missingId;
      }

      id = R.id.player_root;
      FrameLayout playerRoot = rootView.findViewById(id);
      if (playerRoot == null) {
        break missingId;
      }

      id = R.id.re_focus;
      // Fetched as plain View because only its subtree matters here; the typed children are
      // resolved by the nested binding on the next step.
      View reFocus = rootView.findViewById(id);
      if (reFocus == null) {
        break missingId;
      }
      // Children missing inside the included group are handled by NewsDetailGroupBinding.bind, not
      // by the id tracking in this block, so that case is reported by the nested binding.
      NewsDetailGroupBinding binding_reFocus = NewsDetailGroupBinding.bind(reFocus);

      id = R.id.recyclerView_related;
      RecyclerView recyclerViewRelated = rootView.findViewById(id);
      if (recyclerViewRelated == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.related_space;
      // Checked against null only, with no class check, which matches the View type of the
      // relatedSpace field.
      View relatedSpace = rootView.findViewById(id);
      if (relatedSpace == null) {
        break missingId;
      }

      id = R.id.responsibility_space;
      Space responsibilitySpace = rootView.findViewById(id);
      if (responsibilitySpace == null) {
        break missingId;
      }

      id = R.id.scrollerLayout;
      ConsecutiveScrollerLayout scrollerLayout = rootView.findViewById(id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_all_comment;
      TextView tvAllComment = rootView.findViewById(id);
      if (tvAllComment == null) {
        break missingId;
      }

      id = R.id.tv_read_count;
      TextView tvReadCount = rootView.findViewById(id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = R.id.tv_related_title;
      TextView tvRelatedTitle = rootView.findViewById(id);
      if (tvRelatedTitle == null) {
        break missingId;
      }

      id = R.id.tv_responsibility;
      AppCompatTextView tvResponsibility = rootView.findViewById(id);
      if (tvResponsibility == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      AppCompatTextView tvTopTitle = rootView.findViewById(id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.video_player;
      HeadVideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.webView;
      // Last lookup, so reaching the return means that every required id resolved to a non-null
      // view.
      DWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after every lookup has succeeded.
      return new NewsActivityDetailNewBinding((FrameLayout) rootView, audioPlayer, backRoot,
          bottomView, commentEmptyViewStub, commentRecyclerView, ivBack, ivBackPlayer, ivListen,
          ivMore, llEditorContainer, mediaAvatar, mediaFollow, mediaName, mediaRoot, mediaTopRoot,
          newsTagRoot, placeholderImage, playerPlaceholder, playerRoot, binding_reFocus,
          recyclerViewRelated, refreshLayout, relatedSpace, responsibilitySpace, scrollerLayout,
          stateLayout, titleBar, tvAllComment, tvReadCount, tvRelatedTitle, tvResponsibility, tvTag,
          tvTime, tvTitle, tvTopTitle, videoPlayer, webView);
    }
    // getResourceName turns the numeric id into the package:type/entry form. For example, a
    // missing webView yields a message ending in ":id/webView", which is easier to trace than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown so that a layout lacking a required view fails at bind time
    // instead of leaving a null field for later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
