/*
 * Binds the news_activity_media_personal_main layout to one final field per view: a StateLayout
 * root and twenty-six other views. inflate creates the tree detached, attaches it only on request,
 * then calls bind. bind resolves twenty-five of those views by id, in the declared order, before
 * building the binding through the private constructor. The remaining field, stateLayout, is the
 * root itself rather than a looked-up child. A missing id stops the lookups at once and becomes a
 * NullPointerException naming that id, so a partially filled binding is never returned.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.welmenia.media.expandabletextview.SpannableTextView;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.news.R;
import com.welmenia.media.style.widget.followView.FollowView;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 媒体号主页
 */
public final class NewsActivityMediaPersonalMainBinding implements ViewBinding {
  /**
   * Same object as stateLayout; getRoot hands it out typed as StateLayout instead of a plain View,
   * so callers can use its methods directly.
   */
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final CollapsingToolbarLayout collapse;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivHeaderRe;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final LinearLayoutCompat llCount;

  @NonNull
  public final LinearLayoutCompat llTitleLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Always the root view, cast in bind rather than found by id, so it is never a separate nested
   * widget.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final CircleImageView titleBarHeader;

  @NonNull
  public final AppCompatTextView titleBarView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SpannableTextView tvDescribe;

  @NonNull
  public final AppCompatTextView tvExposureNum;

  @NonNull
  public final AppCompatTextView tvFansNum;

  @NonNull
  public final FollowView tvFollow;

  @NonNull
  public final AppCompatTextView tvIp;

  @NonNull
  public final AppCompatTextView tvLikeNum;

  /**
   * Bound from R.id.view as a plain View, so any widget type at that id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever left null. The
   * argument order must match the call in bind exactly, because several parameters share a type
   * and a swap would still compile.
   */
  private NewsActivityMediaPersonalMainBinding(@NonNull StateLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CircleImageView avatar,
      @NonNull CollapsingToolbarLayout collapse, @NonNull CoordinatorLayout coordinator,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivHeader,
      @NonNull AppCompatImageView ivHeaderRe, @NonNull AppCompatImageView ivShare,
      @NonNull LinearLayoutCompat llContent, @NonNull LinearLayoutCompat llCount,
      @NonNull LinearLayoutCompat llTitleLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateLayout stateLayout, @NonNull SlidingTabLayout tabLayout,
      @NonNull CircleImageView titleBarHeader, @NonNull AppCompatTextView titleBarView,
      @NonNull TextView titleView, @NonNull Toolbar toolbar, @NonNull SpannableTextView tvDescribe,
      @NonNull AppCompatTextView tvExposureNum, @NonNull AppCompatTextView tvFansNum,
      @NonNull FollowView tvFollow, @NonNull AppCompatTextView tvIp,
      @NonNull AppCompatTextView tvLikeNum, @NonNull View view, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.avatar = avatar;
    this.collapse = collapse;
    this.coordinator = coordinator;
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.ivHeaderRe = ivHeaderRe;
    this.ivShare = ivShare;
    this.llContent = llContent;
    this.llCount = llCount;
    this.llTitleLayout = llTitleLayout;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.tabLayout = tabLayout;
    this.titleBarHeader = titleBarHeader;
    this.titleBarView = titleBarView;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.tvDescribe = tvDescribe;
    this.tvExposureNum = tvExposureNum;
    this.tvFansNum = tvFansNum;
    this.tvFollow = tvFollow;
    this.tvIp = tvIp;
    this.tvLikeNum = tvLikeNum;
    this.view = view;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityMediaPersonalMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout attributes on the XML root are ignored and the view is left
    // unattached; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityMediaPersonalMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce fitting layout params. Attaching is
    // left to the addView below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.news_activity_media_personal_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityMediaPersonalMainBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so that a break from any step can report which id
    // failed.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      // findViewById searches the root and its descendants and returns the first match. A view of
      // the wrong type at this id throws ClassCastException on assignment instead of producing
      // null.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.collapse;
      CollapsingToolbarLayout collapse = rootView.findViewById(id);
      if (collapse == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_header;
      AppCompatImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_header_re;
      AppCompatImageView ivHeaderRe = rootView.findViewById(id);
      if (ivHeaderRe == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayoutCompat llCount = rootView.findViewById(id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_title_layout;
      LinearLayoutCompat llTitleLayout = rootView.findViewById(id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // No lookup here: the root is taken as the state layout, so this cast fails if the layout's
      // root is of any other type.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.tabLayout;
      // The target type is SlidingTabLayout, while the channel binding casts its own
      // R.id.tabLayout to CommonTabLayout; each binding follows only its own layout.
      SlidingTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBarHeader;
      CircleImageView titleBarHeader = rootView.findViewById(id);
      if (titleBarHeader == null) {
        break missingId;
      }

      id = R.id.titleBarView;
      AppCompatTextView titleBarView = rootView.findViewById(id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      // Typed as SpannableTextView, so a plain TextView declared at tv_describe would fail the
      // cast rather than bind.
      SpannableTextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_exposure_num;
      AppCompatTextView tvExposureNum = rootView.findViewById(id);
      if (tvExposureNum == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      AppCompatTextView tvFansNum = rootView.findViewById(id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      FollowView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      AppCompatTextView tvIp = rootView.findViewById(id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      AppCompatTextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The last lookup; once it passes, all twenty-five looked-up views exist and the block
      // returns.
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, giving the same object already passed as
      // stateLayout.
      return new NewsActivityMediaPersonalMainBinding((StateLayout) rootView, appBarLayout, avatar,
          collapse, coordinator, ivBack, ivHeader, ivHeaderRe, ivShare, llContent, llCount,
          llTitleLayout, refreshLayout, stateLayout, tabLayout, titleBarHeader, titleBarView,
          titleView, toolbar, tvDescribe, tvExposureNum, tvFansNum, tvFollow, tvIp, tvLikeNum,
          view, viewPager);
    }
    // Only a break reaches this line. For example, a layout without tv_ip ends here with that id's
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
