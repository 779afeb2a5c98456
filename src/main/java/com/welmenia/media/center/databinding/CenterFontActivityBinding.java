/*
 * Holds typed references to the font screen's root LinearLayout, its title bar and three text
 * views. The inflate overloads inflate the layout and pass its root to bind, which resolves the
 * four child ids in turn. It builds the binding only when all four views are present and otherwise
 * throws a NullPointerException naming the first id not found.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.center.R;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class CenterFontActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView fontSerifStatus;

  @NonNull
  public final AppCompatTextView fontSerifUninstall;

  @NonNull
  public final AppCompatTextView fontSystemStatus;

  @NonNull
  public final TitleBar titleBar;

  private CenterFontActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView fontSerifStatus, @NonNull AppCompatTextView fontSerifUninstall,
      @NonNull AppCompatTextView fontSystemStatus, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.fontSerifStatus = fontSerifStatus;
    this.fontSerifUninstall = fontSerifUninstall;
    this.fontSystemStatus = fontSystemStatus;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterFontActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterFontActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout itself rather than parent; attaching,
    // when asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.center_font_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterFontActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed check breaks out here with id still naming that view; for example, a missing
    // font_serif_uninstall gives a message ending in id/font_serif_uninstall.
    missingId: {
      id = R.id.font_serif_status;
      AppCompatTextView fontSerifStatus = rootView.findViewById(id);
      if (fontSerifStatus == null) {
        break missingId;
      }

      id = R.id.font_serif_uninstall;
      AppCompatTextView fontSerifUninstall = rootView.findViewById(id);
      if (fontSerifUninstall == null) {
        break missingId;
      }

      id = R.id.font_system_status;
      AppCompatTextView fontSystemStatus = rootView.findViewById(id);
      if (fontSystemStatus == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; any other root type fails
      // with ClassCastException.
      return new CenterFontActivityBinding((LinearLayout) rootView, fontSerifStatus,
          fontSerifUninstall, fontSystemStatus, titleBar);
    }
    // Only reached by a break, so id holds the last id looked up, which is the one whose view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
