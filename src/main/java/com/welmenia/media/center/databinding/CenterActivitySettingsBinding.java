/*
 * Wraps the settings screen layout in typed references to its root ConstraintLayout and the
 * nineteen child views it names, among them the title bar, several row containers and several text
 * labels. Both inflate overloads lead into bind, which looks up each child id in turn and passes
 * the results to the private constructor. A binding therefore exists only once every one of those
 * views has been found. If the layout lacks any of the ids, bind throws a NullPointerException
 * naming the first id not found, rather than returning a partly filled object. The fields are
 * final and set once, so callers read views straight from them with no further lookups.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.center.R;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class CenterActivitySettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; it is
   * the same view object passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout aboutSettingsRoot;

  @NonNull
  public final ConstraintLayout accountSettingsRoot;

  @NonNull
  public final AppCompatTextView bindQQ;

  @NonNull
  public final AppCompatTextView bindWB;

  @NonNull
  public final AppCompatTextView bindWX;

  @NonNull
  public final ConstraintLayout cacheSettingsRoot;

  @NonNull
  public final AppCompatTextView cacheSizeTv;

  @NonNull
  public final AppCompatTextView cancellation;

  @NonNull
  public final ConstraintLayout changePhoneSettingsRoot;

  @NonNull
  public final ConstraintLayout fontSettingsRoot;

  @NonNull
  public final AppCompatTextView logout;

  @NonNull
  public final ConstraintLayout passwordSettingsRoot;

  @NonNull
  public final ConstraintLayout promoteSettingsRoot;

  @NonNull
  public final ConstraintLayout qqSettingsRoot;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvUpdateVersion;

  @NonNull
  public final ConstraintLayout updateSettingsRoot;

  @NonNull
  public final ConstraintLayout wbSettingsRoot;

  @NonNull
  public final ConstraintLayout wxSettingsRoot;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling this.
   */
  private CenterActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aboutSettingsRoot, @NonNull ConstraintLayout accountSettingsRoot,
      @NonNull AppCompatTextView bindQQ, @NonNull AppCompatTextView bindWB,
      @NonNull AppCompatTextView bindWX, @NonNull ConstraintLayout cacheSettingsRoot,
      @NonNull AppCompatTextView cacheSizeTv, @NonNull AppCompatTextView cancellation,
      @NonNull ConstraintLayout changePhoneSettingsRoot,
      @NonNull ConstraintLayout fontSettingsRoot, @NonNull AppCompatTextView logout,
      @NonNull ConstraintLayout passwordSettingsRoot,
      @NonNull ConstraintLayout promoteSettingsRoot, @NonNull ConstraintLayout qqSettingsRoot,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvUpdateVersion,
      @NonNull ConstraintLayout updateSettingsRoot, @NonNull ConstraintLayout wbSettingsRoot,
      @NonNull ConstraintLayout wxSettingsRoot) {
    this.rootView = rootView;
    this.aboutSettingsRoot = aboutSettingsRoot;
    this.accountSettingsRoot = accountSettingsRoot;
    this.bindQQ = bindQQ;
    this.bindWB = bindWB;
    this.bindWX = bindWX;
    this.cacheSettingsRoot = cacheSettingsRoot;
    this.cacheSizeTv = cacheSizeTv;
    this.cancellation = cancellation;
    this.changePhoneSettingsRoot = changePhoneSettingsRoot;
    this.fontSettingsRoot = fontSettingsRoot;
    this.logout = logout;
    this.passwordSettingsRoot = passwordSettingsRoot;
    this.promoteSettingsRoot = promoteSettingsRoot;
    this.qqSettingsRoot = qqSettingsRoot;
    this.titleBar = titleBar;
    this.tvUpdateVersion = tvUpdateVersion;
    this.updateSettingsRoot = updateSettingsRoot;
    this.wbSettingsRoot = wbSettingsRoot;
    this.wxSettingsRoot = wxSettingsRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without parent layout params and stays detached, so the
   * caller must attach it.
   */
  @NonNull
  public static CenterActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true: with true, LayoutInflater would
    // return the parent instead of the inflated root, and bind needs the root itself. Passing
    // parent still lets the root's layout params be built for it.
    View root = inflater.inflate(R.layout.center_activity_settings, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps the view added to parent the same one that bind
      // receives.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterActivitySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, leaving id set to the
    // lookup that failed so the code after the block can report it.
    missingId: {
      id = R.id.about_settings_root;
      // findViewById searches rootView and its descendants; the lookups have no side effects, so
      // their order only decides which missing id gets reported first.
      ConstraintLayout aboutSettingsRoot = rootView.findViewById(id);
      if (aboutSettingsRoot == null) {
        break missingId;
      }

      id = R.id.account_settings_root;
      ConstraintLayout accountSettingsRoot = rootView.findViewById(id);
      if (accountSettingsRoot == null) {
        break missingId;
      }

      id = R.id.bindQQ;
      AppCompatTextView bindQQ = rootView.findViewById(id);
      if (bindQQ == null) {
        break missingId;
      }

      id = R.id.bindWB;
      AppCompatTextView bindWB = rootView.findViewById(id);
      if (bindWB == null) {
        break missingId;
      }

      id = R.id.bindWX;
      AppCompatTextView bindWX = rootView.findViewById(id);
      if (bindWX == null) {
        break missingId;
      }

      id = R.id.cache_settings_root;
      ConstraintLayout cacheSettingsRoot = rootView.findViewById(id);
      if (cacheSettingsRoot == null) {
        break missingId;
      }

      id = R.id.cache_size_tv;
      AppCompatTextView cacheSizeTv = rootView.findViewById(id);
      if (cacheSizeTv == null) {
        break missingId;
      }

      id = R.id.cancellation;
      AppCompatTextView cancellation = rootView.findViewById(id);
      if (cancellation == null) {
        break missingId;
      }

      id = R.id.change_phone_settings_root;
      ConstraintLayout changePhoneSettingsRoot = rootView.findViewById(id);
      if (changePhoneSettingsRoot == null) {
        break missingId;
      }

      id = R.id.font_settings_root;
      ConstraintLayout fontSettingsRoot = rootView.findViewById(id);
      if (fontSettingsRoot == null) {
        break missingId;
      }

      id = R.id.logout;
      AppCompatTextView logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.password_settings_root;
      ConstraintLayout passwordSettingsRoot = rootView.findViewById(id);
      if (passwordSettingsRoot == null) {
        break missingId;
      }

      id = R.id.promote_settings_root;
      ConstraintLayout promoteSettingsRoot = rootView.findViewById(id);
      if (promoteSettingsRoot == null) {
        break missingId;
      }

      id = R.id.qq_settings_root;
      ConstraintLayout qqSettingsRoot = rootView.findViewById(id);
      if (qqSettingsRoot == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_update_version;
      AppCompatTextView tvUpdateVersion = rootView.findViewById(id);
      if (tvUpdateVersion == null) {
        break missingId;
      }

      id = R.id.update_settings_root;
      ConstraintLayout updateSettingsRoot = rootView.findViewById(id);
      if (updateSettingsRoot == null) {
        break missingId;
      }

      id = R.id.wb_settings_root;
      ConstraintLayout wbSettingsRoot = rootView.findViewById(id);
      if (wbSettingsRoot == null) {
        break missingId;
      }

      id = R.id.wx_settings_root;
      ConstraintLayout wxSettingsRoot = rootView.findViewById(id);
      if (wxSettingsRoot == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here even when every child id was found.
      return new CenterActivitySettingsBinding((ConstraintLayout) rootView, aboutSettingsRoot,
          accountSettingsRoot, bindQQ, bindWB, bindWX, cacheSettingsRoot, cacheSizeTv, cancellation,
          changePhoneSettingsRoot, fontSettingsRoot, logout, passwordSettingsRoot,
          promoteSettingsRoot, qqSettingsRoot, titleBar, tvUpdateVersion, updateSettingsRoot,
          wbSettingsRoot, wxSettingsRoot);
    }
    // Reached only through a break. For example, if bindWB is absent, the break at that check
    // leaves id equal to R.id.bindWB, and the message ends with its resource name in the form
    // package:id/bindWB.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
