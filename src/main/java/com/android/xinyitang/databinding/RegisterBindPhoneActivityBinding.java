/*
 * Holds typed references to the views of the register_bind_phone_activity layout: a button given
 * as a text view, a NormalToolbar, three RegisterInputEditView fields and two text views. The
 * inflate overloads produce the tree and pass its root to bind. bind finds the seven children by
 * id in field order, throws naming the first absent one, and builds the object from them and the
 * root. getRoot returns the LinearLayout root.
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

public final class RegisterBindPhoneActivityBinding implements ViewBinding {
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
  public final RegisterInputEditView rvRegisterPassword;

  @NonNull
  public final TextView tvBindPhoneHint;

  @NonNull
  public final TextView tvBindPhoneTitle;

  /**
   * Private, so instances exist only after bind has proven all seven children present.
   */
  private RegisterBindPhoneActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBindPhone, @NonNull NormalToolbar normalToolbar,
      @NonNull RegisterInputEditView rvBindPhone, @NonNull RegisterInputEditView rvBindPhoneCode,
      @NonNull RegisterInputEditView rvRegisterPassword, @NonNull TextView tvBindPhoneHint,
      @NonNull TextView tvBindPhoneTitle) {
    this.rootView = rootView;
    this.btnBindPhone = btnBindPhone;
    this.normalToolbar = normalToolbar;
    this.rvBindPhone = rvBindPhone;
    this.rvBindPhoneCode = rvBindPhoneCode;
    this.rvRegisterPassword = rvRegisterPassword;
    this.tvBindPhoneHint = tvBindPhoneHint;
    this.tvBindPhoneTitle = tvBindPhoneTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBindPhoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterBindPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against parent but not attached to it; the optional addView below does the
    // attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.register_bind_phone_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterBindPhoneActivityBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups stop at the first null: e.g. if rvBindPhone and tvBindPhoneHint are both absent,
      // the break happens with id set to rvBindPhone, and that is the only name reported.
      id = cn.xinyitang.android.R.id.btnBindPhone;
      TextView btnBindPhone = rootView.findViewById(cn.xinyitang.android.R.id.btnBindPhone);
      if (btnBindPhone == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.normalToolbar;
      NormalToolbar normalToolbar = rootView.findViewById(cn.xinyitang.android.R.id.normalToolbar);
      if (normalToolbar == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.rvBindPhone;
      RegisterInputEditView rvBindPhone = rootView.findViewById(cn.xinyitang.android.R.id.rvBindPhone);
      if (rvBindPhone == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.rvBindPhoneCode;
      RegisterInputEditView rvBindPhoneCode = rootView.findViewById(cn.xinyitang.android.R.id.rvBindPhoneCode);
      if (rvBindPhoneCode == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.rvRegisterPassword;
      // This is the same id constant RegisterActivityBinding uses for its password field; each
      // binding searches only the tree it is given, so the two do not interfere.
      RegisterInputEditView rvRegisterPassword = rootView.findViewById(cn.xinyitang.android.R.id.rvRegisterPassword);
      if (rvRegisterPassword == null) {
        break missingId;
      }

      // This id and the next come from the imported R; the five above come from
      // cn.xinyitang.android.R.
      id = R.id.tvBindPhoneHint;
      TextView tvBindPhoneHint = rootView.findViewById(R.id.tvBindPhoneHint);
      if (tvBindPhoneHint == null) {
        break missingId;
      }

      id = R.id.tvBindPhoneTitle;
      TextView tvBindPhoneTitle = rootView.findViewById(R.id.tvBindPhoneTitle);
      if (tvBindPhoneTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups are non-null. The root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new RegisterBindPhoneActivityBinding((LinearLayout) rootView, btnBindPhone,
          normalToolbar, rvBindPhone, rvBindPhoneCode, rvRegisterPassword, tvBindPhoneHint,
          tvBindPhoneTitle);
    }
    // getResourceName converts the int left in id into the resource's full name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
