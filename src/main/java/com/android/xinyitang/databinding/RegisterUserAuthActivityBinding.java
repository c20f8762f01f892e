/*
 * Holds typed references to the views of the register_user_auth_activity layout: two buttons given
 * as text views, a NormalToolbar, two RegisterInputEditView fields and a title text view. The
 * inflate overloads create the tree and route its root through bind. bind looks up the six
 * children by id in field order, throws on the first that is absent, and hands them with the root
 * to the private constructor. getRoot returns the LinearLayout root.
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

public final class RegisterUserAuthActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAuthSkip;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final NormalToolbar normalToolbar;

  @NonNull
  public final RegisterInputEditView rvAuthRealCode;

  @NonNull
  public final RegisterInputEditView rvAuthRealName;

  @NonNull
  public final TextView tvAuthTitle;

  /**
   * Called only from bind once every child has been found, so all six public fields hold non-null
   * views.
   */
  private RegisterUserAuthActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAuthSkip, @NonNull TextView btnSubmit,
      @NonNull NormalToolbar normalToolbar, @NonNull RegisterInputEditView rvAuthRealCode,
      @NonNull RegisterInputEditView rvAuthRealName, @NonNull TextView tvAuthTitle) {
    this.rootView = rootView;
    this.btnAuthSkip = btnAuthSkip;
    this.btnSubmit = btnSubmit;
    this.normalToolbar = normalToolbar;
    this.rvAuthRealCode = rvAuthRealCode;
    this.rvAuthRealName = rvAuthRealName;
    this.tvAuthTitle = tvAuthTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterUserAuthActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterUserAuthActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but left detached; the separate addView attaches
    // it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.register_user_auth_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterUserAuthActivityBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that failed. E.g. if only
      // btnSubmit is absent, btnAuthSkip passes, the break happens with id equal to btnSubmit, and
      // the rest are skipped.
      id = cn.xinyitang.android.R.id.btnAuthSkip;
      TextView btnAuthSkip = rootView.findViewById(cn.xinyitang.android.R.id.btnAuthSkip);
      if (btnAuthSkip == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.btnSubmit;
      TextView btnSubmit = rootView.findViewById(cn.xinyitang.android.R.id.btnSubmit);
      if (btnSubmit == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.normalToolbar;
      NormalToolbar normalToolbar = rootView.findViewById(cn.xinyitang.android.R.id.normalToolbar);
      if (normalToolbar == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.rvAuthRealCode;
      // A view under this id that is not a RegisterInputEditView fails with ClassCastException at
      // this assignment rather than through the missing-id path.
      RegisterInputEditView rvAuthRealCode = rootView.findViewById(cn.xinyitang.android.R.id.rvAuthRealCode);
      if (rvAuthRealCode == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.rvAuthRealName;
      RegisterInputEditView rvAuthRealName = rootView.findViewById(cn.xinyitang.android.R.id.rvAuthRealName);
      if (rvAuthRealName == null) {
        break missingId;
      }

      // This id comes from the imported R, while the five before it come from
      // cn.xinyitang.android.R.
      id = R.id.tvAuthTitle;
      TextView tvAuthTitle = rootView.findViewById(R.id.tvAuthTitle);
      if (tvAuthTitle == null) {
        break missingId;
      }

      // Only reached once all six lookups have succeeded. The root is cast to LinearLayout, and
      // any other root type throws ClassCastException.
      return new RegisterUserAuthActivityBinding((LinearLayout) rootView, btnAuthSkip, btnSubmit,
          normalToolbar, rvAuthRealCode, rvAuthRealName, tvAuthTitle);
    }
    // Turns the failing int id into its resource name so the NullPointerException message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
