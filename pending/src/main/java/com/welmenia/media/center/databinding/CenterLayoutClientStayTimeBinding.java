/*
 * Holds typed references to the views of the center_layout_client_stay_time layout. Both inflate
 * overloads inflate the layout and hand its root to bind, which finds each required child by ID in
 * a fixed order. If every child is found, bind builds an instance; if one is missing, it throws.
 * The root itself is cast to BLConstraintLayout and exposed both through getRoot and as
 * clClientStayTime.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.background.view.BLConstraintLayout;
import com.welmenia.media.center.R;

/**
 * Every field is final and set once in the constructor, so an instance only records which views
 * were found at bind time.
 */
public final class CenterLayoutClientStayTimeBinding implements ViewBinding {
  /**
   * Same object as clClientStayTime, because bind passes the root view in both positions.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout clClientStayTime;

  @NonNull
  public final LinearLayoutCompat llIntegral;

  @NonNull
  public final ProgressBar pbLineProgress1;

  @NonNull
  public final ProgressBar pbLineProgress2;

  @NonNull
  public final ProgressBar pbStayTimeProgress;

  @NonNull
  public final AppCompatTextView tv10Mins;

  @NonNull
  public final AppCompatTextView tv20Mins;

  @NonNull
  public final AppCompatTextView tv30Mins;

  @NonNull
  public final AppCompatTextView tvFirstIntegral;

  @NonNull
  public final AppCompatTextView tvSecondIntegral;

  @NonNull
  public final AppCompatTextView tvStayTimeProgress;

  @NonNull
  public final AppCompatTextView tvThirdIntegral;

  @NonNull
  public final AppCompatTextView tvTop;

  @NonNull
  public final AppCompatTextView tvTop2;

  /**
   * Private, so bind is the only way to build an instance, and each argument has already passed a
   * null check there.
   */
  private CenterLayoutClientStayTimeBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLConstraintLayout clClientStayTime, @NonNull LinearLayoutCompat llIntegral,
      @NonNull ProgressBar pbLineProgress1, @NonNull ProgressBar pbLineProgress2,
      @NonNull ProgressBar pbStayTimeProgress, @NonNull AppCompatTextView tv10Mins,
      @NonNull AppCompatTextView tv20Mins, @NonNull AppCompatTextView tv30Mins,
      @NonNull AppCompatTextView tvFirstIntegral, @NonNull AppCompatTextView tvSecondIntegral,
      @NonNull AppCompatTextView tvStayTimeProgress, @NonNull AppCompatTextView tvThirdIntegral,
      @NonNull AppCompatTextView tvTop, @NonNull AppCompatTextView tvTop2) {
    this.rootView = rootView;
    this.clClientStayTime = clClientStayTime;
    this.llIntegral = llIntegral;
    this.pbLineProgress1 = pbLineProgress1;
    this.pbLineProgress2 = pbLineProgress2;
    this.pbStayTimeProgress = pbStayTimeProgress;
    this.tv10Mins = tv10Mins;
    this.tv20Mins = tv20Mins;
    this.tv30Mins = tv30Mins;
    this.tvFirstIntegral = tvFirstIntegral;
    this.tvSecondIntegral = tvSecondIntegral;
    this.tvStayTimeProgress = tvStayTimeProgress;
    this.tvThirdIntegral = tvThirdIntegral;
    this.tvTop = tvTop;
    this.tvTop2 = tvTop2;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterLayoutClientStayTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root has no parent and the caller must add
    // it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterLayoutClientStayTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. This way the
    // inflater returns the layout root rather than the parent, and that root is what bind must
    // receive. The parent is still passed so the root gets layout params suited to it. If
    // attachToParent is true while parent is null, the addView call below throws.
    View root = inflater.inflate(R.layout.center_layout_client_stay_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterLayoutClientStayTimeBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup. After a break it names the view that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the constructor call and
    // falls through to the exception.
    missingId: {
      // Unchecked cast: a root of another type fails here with a ClassCastException, not the
      // missing-ID error.
      BLConstraintLayout clClientStayTime = (BLConstraintLayout) rootView;

      id = R.id.ll_integral;
      // findViewById searches the root and all its descendants. A view with this ID but a
      // different class fails at the cast, not at the null check.
      LinearLayoutCompat llIntegral = (LinearLayoutCompat) rootView.findViewById(id);
      if (llIntegral == null) {
        break missingId;
      }

      id = R.id.pb_line_progress_1;
      ProgressBar pbLineProgress1 = (ProgressBar) rootView.findViewById(id);
      if (pbLineProgress1 == null) {
        break missingId;
      }

      id = R.id.pb_line_progress_2;
      ProgressBar pbLineProgress2 = (ProgressBar) rootView.findViewById(id);
      if (pbLineProgress2 == null) {
        break missingId;
      }

      id = R.id.pb_stay_time_progress;
      ProgressBar pbStayTimeProgress = (ProgressBar) rootView.findViewById(id);
      if (pbStayTimeProgress == null) {
        break missingId;
      }

      id = R.id.tv_10_mins;
      AppCompatTextView tv10Mins = (AppCompatTextView) rootView.findViewById(id);
      if (tv10Mins == null) {
        break missingId;
      }

      id = R.id.tv_20_mins;
      AppCompatTextView tv20Mins = (AppCompatTextView) rootView.findViewById(id);
      if (tv20Mins == null) {
        break missingId;
      }

      id = R.id.tv_30_mins;
      AppCompatTextView tv30Mins = (AppCompatTextView) rootView.findViewById(id);
      if (tv30Mins == null) {
        break missingId;
      }

      id = R.id.tv_first_integral;
      AppCompatTextView tvFirstIntegral = (AppCompatTextView) rootView.findViewById(id);
      if (tvFirstIntegral == null) {
        break missingId;
      }

      id = R.id.tv_second_integral;
      AppCompatTextView tvSecondIntegral = (AppCompatTextView) rootView.findViewById(id);
      if (tvSecondIntegral == null) {
        break missingId;
      }

      id = R.id.tv_stay_time_progress;
      AppCompatTextView tvStayTimeProgress = (AppCompatTextView) rootView.findViewById(id);
      if (tvStayTimeProgress == null) {
        break missingId;
      }

      // For example, if tv_third_integral is absent, id holds R.id.tv_third_integral when the
      // break runs. The exception message then ends with that ID's full resource name, in the form
      // package:id/tv_third_integral.
      id = R.id.tv_third_integral;
      AppCompatTextView tvThirdIntegral = (AppCompatTextView) rootView.findViewById(id);
      if (tvThirdIntegral == null) {
        break missingId;
      }

      id = R.id.tv_top;
      AppCompatTextView tvTop = (AppCompatTextView) rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_top_2;
      AppCompatTextView tvTop2 = (AppCompatTextView) rootView.findViewById(id);
      if (tvTop2 == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups returned non-null.
      return new CenterLayoutClientStayTimeBinding((BLConstraintLayout) rootView,
          clClientStayTime, llIntegral, pbLineProgress1, pbLineProgress2, pbStayTimeProgress,
          tv10Mins, tv20Mins, tv30Mins, tvFirstIntegral, tvSecondIntegral, tvStayTimeProgress,
          tvThirdIntegral, tvTop, tvTop2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a binding with some views unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
