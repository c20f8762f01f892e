/*
 * Gives typed access to the views of the setting_bind_phone_activity layout: a toolbar, a TextView
 * used as a button, three RegisterInputEditView inputs and three text views. The static inflate
 * methods build the tree from the layout resource and pass it to bind. bind looks up the eight IDs
 * one after another and calls the private constructor only if each was found. Otherwise it raises
 * an exception naming the first missing ID. getRoot hands back the LinearLayout at the top of the
 * tree.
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

public final class SettingBindPhoneActivityBinding implements ViewBinding {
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

  /**
   * One of three input views of the same custom type; each is looked up by its own ID, so they
   * never share an instance.
   */
  @NonNull
  public final RegisterInputEditView rvOldBindPhoneCode;

  @NonNull
  public final TextView tvBindPhoneHint;

  @NonNull
  public final TextView tvBindPhoneTitle;

  @NonNull
  public final TextView tvOldPhone;

  private SettingBindPhoneActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBindPhone, @NonNull NormalToolbar normalToolbar,
      @NonNull RegisterInputEditView rvBindPhone, @NonNull RegisterInputEditView rvBindPhoneCode,
      @NonNull RegisterInputEditView rvOldBindPhoneCode, @NonNull TextView tvBindPhoneHint,
      @NonNull TextView tvBindPhoneTitle, @NonNull TextView tvOldPhone) {
    this.rootView = rootView;
    this.btnBindPhone = btnBindPhone;
    this.normalToolbar = normalToolbar;
    this.rvBindPhone = rvBindPhone;
    this.rvBindPhoneCode = rvBindPhoneCode;
    this.rvOldBindPhoneCode = rvOldBindPhoneCode;
    this.tvBindPhoneHint = tvBindPhoneHint;
    this.tvBindPhoneTitle = tvBindPhoneTitle;
    this.tvOldPhone = tvOldPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBindPhoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBindPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root, which
    // bind expects; the explicit addView afterwards fails on a null parent, so callers asking to
    // attach must supply one.
    View root = inflater.inflate(R.layout.setting_bind_phone_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBindPhoneActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so at any break it names exactly the view whose
    // lookup returned null; views after that point are never searched.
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

      // The search covers rootView and all its descendants, so this view may sit at any depth in
      // the layout.
      id = R.id.rvOldBindPhoneCode;
      RegisterInputEditView rvOldBindPhoneCode = rootView.findViewById(id);
      if (rvOldBindPhoneCode == null) {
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

      id = R.id.tvOldPhone;
      TextView tvOldPhone = rootView.findViewById(id);
      if (tvOldPhone == null) {
        break missingId;
      }

      // Reached only when all eight references are non-null; the root cast throws
      // ClassCastException if bind is handed a view that is not a LinearLayout.
      return new SettingBindPhoneActivityBinding((LinearLayout) rootView, btnBindPhone,
          normalToolbar, rvBindPhone, rvBindPhoneCode, rvOldBindPhoneCode, tvBindPhoneHint,
          tvBindPhoneTitle, tvOldPhone);
    }
    // The resource name has package:id/entry form, e.g. a missing tvOldPhone yields a message
    // ending in :id/tvOldPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
