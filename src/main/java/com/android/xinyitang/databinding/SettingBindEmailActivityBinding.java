/*
 * Gives typed access to the views of the setting_bind_email_activity layout: a toolbar, two
 * RegisterInputEditView inputs, two text views and a TextView used as a button. inflate builds the
 * tree and delegates to bind, which looks up the six IDs in order and builds the binding only when
 * all of them are present. Otherwise it throws with the resource name of the first absent ID.
 * getRoot returns the LinearLayout that bind received.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;
import com.android.xinyitang.widget.NormalToolbar;
import com.android.xinyitang.widget.RegisterInputEditView;

public final class SettingBindEmailActivityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind obtains it by casting the root it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBindPhone;

  @NonNull
  public final NormalToolbar normalToolbar;

  @NonNull
  public final RegisterInputEditView rvBindPhone;

  @NonNull
  public final RegisterInputEditView rvBindPhoneCode;

  @NonNull
  public final TextView tvBindPhoneHint;

  @NonNull
  public final TextView tvBindPhoneTitle;

  private SettingBindEmailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBindPhone, @NonNull NormalToolbar normalToolbar,
      @NonNull RegisterInputEditView rvBindPhone, @NonNull RegisterInputEditView rvBindPhoneCode,
      @NonNull TextView tvBindPhoneHint, @NonNull TextView tvBindPhoneTitle) {
    this.rootView = rootView;
    this.btnBindPhone = btnBindPhone;
    this.normalToolbar = normalToolbar;
    this.rvBindPhone = rvBindPhone;
    this.rvBindPhoneCode = rvBindPhoneCode;
    this.tvBindPhoneHint = tvBindPhoneHint;
    this.tvBindPhoneTitle = tvBindPhoneTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBindEmailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBindEmailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself; attaching, when
    // requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_bind_email_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBindEmailActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id holding
    // the ID that was not found.
    missingId: {
      id = R.id.btnBindPhone;
      TextView btnBindPhone = rootView.findViewById(id);
      if (btnBindPhone == null) {
        break missingId;
      }

      id = R.id.normalToolbar;
      NormalToolbar normalToolbar = rootView.findViewById(id);
      if (normalToolbar == null) {
        break missingId;
      }

      id = R.id.rvBindPhone;
      RegisterInputEditView rvBindPhone = rootView.findViewById(id);
      if (rvBindPhone == null) {
        break missingId;
      }

      id = R.id.rvBindPhoneCode;
      RegisterInputEditView rvBindPhoneCode = rootView.findViewById(id);
      if (rvBindPhoneCode == null) {
        break missingId;
      }

      id = R.id.tvBindPhoneHint;
      TextView tvBindPhoneHint = rootView.findViewById(id);
      if (tvBindPhoneHint == null) {
        break missingId;
      }

      id = R.id.tvBindPhoneTitle;
      TextView tvBindPhoneTitle = rootView.findViewById(id);
      if (tvBindPhoneTitle == null) {
        break missingId;
      }

      // Runs only after all six lookups returned non-null; a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new SettingBindEmailActivityBinding((LinearLayout) rootView, btnBindPhone,
          normalToolbar, rvBindPhone, rvBindPhoneCode, tvBindPhoneHint, tvBindPhoneTitle);
    }
    // Converts the integer ID into its package:id/name resource name so the exception shows which
    // view is absent, e.g. the name ending in :id/rvBindPhoneCode if that input is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
