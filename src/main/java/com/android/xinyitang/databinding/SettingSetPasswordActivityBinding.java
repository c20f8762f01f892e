/*
 * Binds the views of the set-password screen layout to typed fields, so callers need no manual
 * lookups. Either inflate overload builds the view tree and passes its root to bind. bind finds
 * eight required child views in a fixed order and passes them, with the root, to the private
 * constructor. A binding is created only when every view is present; otherwise bind throws before
 * any object exists, so each public field of a returned binding is non-null and set once.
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

public final class SettingSetPasswordActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts its argument to LinearLayout only
   * after all lookups succeed, so a root of another class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnForgetPassword;

  @NonNull
  public final NormalToolbar normalToolbar;

  @NonNull
  public final RegisterInputEditView rvForgetPasswordAgain;

  @NonNull
  public final RegisterInputEditView rvForgetPasswordCode;

  @NonNull
  public final RegisterInputEditView rvForgetPasswordPassword;

  @NonNull
  public final RegisterInputEditView rvForgetPasswordPhone;

  @NonNull
  public final TextView tvBindPhoneHint;

  @NonNull
  public final TextView tvForgetPasswordTitle;

  /**
   * Private so that instances come only from bind, after every lookup has returned a view.
   */
  private SettingSetPasswordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnForgetPassword, @NonNull NormalToolbar normalToolbar,
      @NonNull RegisterInputEditView rvForgetPasswordAgain,
      @NonNull RegisterInputEditView rvForgetPasswordCode,
      @NonNull RegisterInputEditView rvForgetPasswordPassword,
      @NonNull RegisterInputEditView rvForgetPasswordPhone, @NonNull TextView tvBindPhoneHint,
      @NonNull TextView tvForgetPasswordTitle) {
    this.rootView = rootView;
    this.btnForgetPassword = btnForgetPassword;
    this.normalToolbar = normalToolbar;
    this.rvForgetPasswordAgain = rvForgetPasswordAgain;
    this.rvForgetPasswordCode = rvForgetPasswordCode;
    this.rvForgetPasswordPassword = rvForgetPasswordPassword;
    this.rvForgetPasswordPhone = rvForgetPasswordPhone;
    this.tvBindPhoneHint = tvBindPhoneHint;
    this.tvForgetPasswordTitle = tvForgetPasswordTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must place getRoot into a hierarchy itself.
   */
  @NonNull
  public static SettingSetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingSetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below lets the parent supply layout params
    // while attachment stays under the flag; the inflated view is then always the layout root,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.setting_set_password_activity, parent, false);
    // A true flag needs a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingSetPasswordActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break out of this labelled block skips the constructor and jumps to the error path
    // below, with id still holding the lookup that failed.
    missingId: {
      // Lookups run in this order, so only the first missing view is reported; for example, if
      // btnForgetPassword is found but normalToolbar is not, id holds the toolbar's id at the
      // break.
      id = cn.xinyitang.android.R.id.btnForgetPassword;
      TextView btnForgetPassword = rootView.findViewById(id);
      if (btnForgetPassword == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.normalToolbar;
      NormalToolbar normalToolbar = rootView.findViewById(id);
      if (normalToolbar == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.rvForgetPasswordAgain;
      RegisterInputEditView rvForgetPasswordAgain = rootView.findViewById(id);
      if (rvForgetPasswordAgain == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.rvForgetPasswordCode;
      RegisterInputEditView rvForgetPasswordCode = rootView.findViewById(id);
      if (rvForgetPasswordCode == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.rvForgetPasswordPassword;
      RegisterInputEditView rvForgetPasswordPassword = rootView.findViewById(id);
      if (rvForgetPasswordPassword == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.rvForgetPasswordPhone;
      RegisterInputEditView rvForgetPasswordPhone = rootView.findViewById(id);
      if (rvForgetPasswordPhone == null) {
        break missingId;
      }

      id = R.id.tvBindPhoneHint;
      TextView tvBindPhoneHint = rootView.findViewById(id);
      if (tvBindPhoneHint == null) {
        break missingId;
      }

      id = R.id.tvForgetPasswordTitle;
      TextView tvForgetPasswordTitle = rootView.findViewById(id);
      if (tvForgetPasswordTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new SettingSetPasswordActivityBinding((LinearLayout) rootView, btnForgetPassword,
          normalToolbar, rvForgetPasswordAgain, rvForgetPasswordCode, rvForgetPasswordPassword,
          rvForgetPasswordPhone, tvBindPhoneHint, tvForgetPasswordTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; an id
    // these resources do not know makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
