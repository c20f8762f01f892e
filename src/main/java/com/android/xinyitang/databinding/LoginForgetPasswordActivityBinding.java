/*
 * Gives typed access to the seven required children of the login_forget_password_activity layout,
 * whose root is a LinearLayout. inflate creates the layout and passes its root to bind. bind looks
 * up each id in turn and throws, naming the first one that is absent; otherwise it builds the
 * binding through the private constructor. After construction the fields never change, and getRoot
 * returns the LinearLayout that bind received.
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

public final class LoginForgetPasswordActivityBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind.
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
  public final TextView tvForgetPasswordTitle;

  /**
   * Reachable only from bind, which passes only references it has checked as non-null.
   */
  private LoginForgetPasswordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnForgetPassword, @NonNull NormalToolbar normalToolbar,
      @NonNull RegisterInputEditView rvForgetPasswordAgain,
      @NonNull RegisterInputEditView rvForgetPasswordCode,
      @NonNull RegisterInputEditView rvForgetPasswordPassword,
      @NonNull RegisterInputEditView rvForgetPasswordPhone,
      @NonNull TextView tvForgetPasswordTitle) {
    this.rootView = rootView;
    this.btnForgetPassword = btnForgetPassword;
    this.normalToolbar = normalToolbar;
    this.rvForgetPasswordAgain = rvForgetPasswordAgain;
    this.rvForgetPasswordCode = rvForgetPasswordCode;
    this.rvForgetPasswordPassword = rvForgetPasswordPassword;
    this.rvForgetPasswordPhone = rvForgetPasswordPhone;
    this.tvForgetPasswordTitle = tvForgetPasswordTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginForgetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginForgetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because inflate with true returns
    // the parent and bind would then receive the parent as its root.
    View root = inflater.inflate(R.layout.login_forget_password_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginForgetPasswordActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With seven lookups, a layout missing only rvForgetPasswordCode passes three checks and exits
    // on the fourth with that id. rvForgetPasswordPassword, rvForgetPasswordPhone and
    // tvForgetPasswordTitle are then never looked up.
    missingId: {
      id = R.id.btnForgetPassword;
      TextView btnForgetPassword = rootView.findViewById(id);
      if (btnForgetPassword == null) {
        break missingId;
      }

      id = R.id.normalToolbar;
      NormalToolbar normalToolbar = rootView.findViewById(id);
      if (normalToolbar == null) {
        break missingId;
      }

      id = R.id.rvForgetPasswordAgain;
      RegisterInputEditView rvForgetPasswordAgain = rootView.findViewById(id);
      if (rvForgetPasswordAgain == null) {
        break missingId;
      }

      id = R.id.rvForgetPasswordCode;
      RegisterInputEditView rvForgetPasswordCode = rootView.findViewById(id);
      if (rvForgetPasswordCode == null) {
        break missingId;
      }

      id = R.id.rvForgetPasswordPassword;
      RegisterInputEditView rvForgetPasswordPassword = rootView.findViewById(id);
      if (rvForgetPasswordPassword == null) {
        break missingId;
      }

      id = R.id.rvForgetPasswordPhone;
      RegisterInputEditView rvForgetPasswordPhone = rootView.findViewById(id);
      if (rvForgetPasswordPhone == null) {
        break missingId;
      }

      id = R.id.tvForgetPasswordTitle;
      TextView tvForgetPasswordTitle = rootView.findViewById(id);
      if (tvForgetPasswordTitle == null) {
        break missingId;
      }

      // The cast assumes the root element is a LinearLayout; another type throws a
      // ClassCastException.
      return new LoginForgetPasswordActivityBinding((LinearLayout) rootView, btnForgetPassword,
          normalToolbar, rvForgetPasswordAgain, rvForgetPasswordCode, rvForgetPasswordPassword,
          rvForgetPasswordPhone, tvForgetPasswordTitle);
    }
    // Resolves the id stored at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
