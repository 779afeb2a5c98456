/*
 * Gives typed, non-null access to the views of the news_fragment_channel layout, whose root is a
 * StateLayout. Either inflate overload builds the view tree and passes it to bind. bind looks up
 * each required child by id in a fixed order. It returns a binding holding all of them, or throws
 * on the first one that is absent. The root and the stateLayout field refer to the same object,
 * because bind casts the root for both.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.news.R;
import com.welmenia.media.style.widget.gsyvideo.player.TelecastPlayer;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.tablayout.CommonTabLayout;

/**
 * 频道
 */
public final class NewsFragmentChannelBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same cast root here and to stateLayout, so both names
   * point to one view.
   */
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final FrameLayout channelContainer;

  @NonNull
  public final LinearLayoutCompat channelLl;

  @NonNull
  public final TelecastPlayer player;

  @NonNull
  public final FrameLayout programContainer;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final CommonTabLayout tabLayout;

  private NewsFragmentChannelBinding(@NonNull StateLayout rootView,
      @NonNull FrameLayout channelContainer, @NonNull LinearLayoutCompat channelLl,
      @NonNull TelecastPlayer player, @NonNull FrameLayout programContainer,
      @NonNull StateLayout stateLayout, @NonNull CommonTabLayout tabLayout) {
    this.rootView = rootView;
    this.channelContainer = channelContainer;
    this.channelLl = channelLl;
    this.player = player;
    this.programContainer = programContainer;
    this.stateLayout = stateLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so layout
    // attributes declared on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done separately below. Passing
    // true for attachToParent with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.news_fragment_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentChannelBinding bind(@NonNull View rootView) {
    // Holds the id last tried, so that after any break the error below can name exactly the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.channel_container;
      FrameLayout channelContainer = rootView.findViewById(id);
      if (channelContainer == null) {
        break missingId;
      }

      id = R.id.channel_ll;
      LinearLayoutCompat channelLl = rootView.findViewById(id);
      if (channelLl == null) {
        break missingId;
      }

      id = R.id.player;
      TelecastPlayer player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.program_container;
      FrameLayout programContainer = rootView.findViewById(id);
      if (programContainer == null) {
        break missingId;
      }

      // Not looked up: the root itself serves as the state layout, so a root of any other type
      // fails here with ClassCastException.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.tabLayout;
      CommonTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      return new NewsFragmentChannelBinding((StateLayout) rootView, channelContainer, channelLl,
          player, programContainer, stateLayout, tabLayout);
    }
    // Reached only through a break. For example, a layout lacking R.id.player produces that id's
    // full resource name (package:id/entry) in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
