/*
 * Holds typed references to the views of the register_activity layout: two buttons given as text
 * views, a NormalToolbar, four RegisterInputEditView fields and two text views. The inflate
 * overloads build the tree and send its root to bind. bind looks up all eight children by id in
 * field order, throws on the first that is absent, and passes them with the root to the private
 * constructor. getRoot returns the LinearLayout root.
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

public final class RegisterActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final NormalToolbar normalToolbar;

  @NonNull
  public final RegisterInputEditView rvRegisterAgain;

  @NonNull
  public final RegisterInputEditView rvRegisterCode;

  @NonNull
  public final RegisterInputEditView rvRegisterPassword;

  @NonNull
  public final RegisterInputEditView rvRegisterPhone;

  @NonNull
  public final TextView tvRegisterLogin;

  @NonNull
  public final TextView tvRegisterTitle;

  /**
   * Private and only called from bind, after all eight lookups have returned non-null. So none of
   * the public fields can be null.
   */
  private RegisterActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRegister,
      @NonNull NormalToolbar normalToolbar, @NonNull RegisterInputEditView rvRegisterAgain,
      @NonNull RegisterInputEditView rvRegisterCode,
      @NonNull RegisterInputEditView rvRegisterPassword,
      @NonNull RegisterInputEditView rvRegisterPhone, @NonNull TextView tvRegisterLogin,
      @NonNull TextView tvRegisterTitle) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.normalToolbar = normalToolbar;
    this.rvRegisterAgain = rvRegisterAgain;
    this.rvRegisterCode = rvRegisterCode;
    this.rvRegisterPassword = rvRegisterPassword;
    this.rvRegisterPhone = rvRegisterPhone;
    this.tvRegisterLogin = tvRegisterLogin;
    this.tvRegisterTitle = tvRegisterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent only for layout params; attaching is a separate addView step, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.register_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterActivityBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Each step sets id before its lookup, so the throw after the block reports the first absent
      // view. E.g. with only rvRegisterCode absent, the break happens while id holds
      // rvRegisterCode, and the later ids are never checked.
      id = cn.xinyitang.android.R.id.btnRegister;
      TextView btnRegister = rootView.findViewById(cn.xinyitang.android.R.id.btnRegister);
      if (btnRegister == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.normalToolbar;
      // A view with this id that is not a NormalToolbar throws ClassCastException on assignment,
      // not the missing-id NullPointerException. The same applies to each RegisterInputEditView
      // lookup below.
      NormalToolbar normalToolbar = rootView.findViewById(cn.xinyitang.android.R.id.normalToolbar);
      if (normalToolbar == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.rvRegisterAgain;
      RegisterInputEditView rvRegisterAgain = rootView.findViewById(cn.xinyitang.android.R.id.rvRegisterAgain);
      if (rvRegisterAgain == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.rvRegisterCode;
      RegisterInputEditView rvRegisterCode = rootView.findViewById(cn.xinyitang.android.R.id.rvRegisterCode);
      if (rvRegisterCode == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.rvRegisterPassword;
      RegisterInputEditView rvRegisterPassword = rootView.findViewById(cn.xinyitang.android.R.id.rvRegisterPassword);
      if (rvRegisterPassword == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.rvRegisterPhone;
      RegisterInputEditView rvRegisterPhone = rootView.findViewById(cn.xinyitang.android.R.id.rvRegisterPhone);
      if (rvRegisterPhone == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvRegisterLogin;
      TextView tvRegisterLogin = rootView.findViewById(cn.xinyitang.android.R.id.tvRegisterLogin);
      if (tvRegisterLogin == null) {
        break missingId;
      }

      // Unlike the seven ids above, which come from cn.xinyitang.android.R, this one comes from
      // the imported R; both are searched in the same tree.
      id = R.id.tvRegisterTitle;
      TextView tvRegisterTitle = rootView.findViewById(R.id.tvRegisterTitle);
      if (tvRegisterTitle == null) {
        break missingId;
      }

      // Runs only if every lookup succeeded. The cast requires a LinearLayout root, and a
      // different root type throws ClassCastException.
      return new RegisterActivityBinding((LinearLayout) rootView, btnRegister, normalToolbar,
          rvRegisterAgain, rvRegisterCode, rvRegisterPassword, rvRegisterPhone, tvRegisterLogin,
          tvRegisterTitle);
    }
    // Resolves the int id left by the failed step into its resource name, so the message shows
    // which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
