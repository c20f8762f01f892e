/*
 * Binds the agreement row: a LinearLayout root with a CheckBox and a TextView. Its
 * lyRegisterAgreement field is the root itself, so getRoot and lyRegisterAgreement return the same
 * object. bind finds the checkbox and the text by id, and throws naming the id when either is
 * absent.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;

public final class LayoutAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbRegisterAgreement;

  /**
   * Same instance as rootView; bind sets it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout lyRegisterAgreement;

  @NonNull
  public final TextView tvRegisterAgreement;

  private LayoutAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbRegisterAgreement, @NonNull LinearLayout lyRegisterAgreement,
      @NonNull TextView tvRegisterAgreement) {
    this.rootView = rootView;
    this.cbRegisterAgreement = cbRegisterAgreement;
    this.lyRegisterAgreement = lyRegisterAgreement;
    this.tvRegisterAgreement = tvRegisterAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = cn.xinyitang.android.R.id.cbRegisterAgreement;
      CheckBox cbRegisterAgreement = rootView.findViewById(id);
      if (cbRegisterAgreement == null) {
        break missingId;
      }

      // No findViewById here: the root is this view, so it cannot be missing. id keeps the
      // checkbox's value, and the next step reassigns it before any later break.
      LinearLayout lyRegisterAgreement = (LinearLayout) rootView;

      id = cn.xinyitang.android.R.id.tvRegisterAgreement;
      TextView tvRegisterAgreement = rootView.findViewById(id);
      if (tvRegisterAgreement == null) {
        break missingId;
      }

      return new LayoutAgreementBinding((LinearLayout) rootView, cbRegisterAgreement,
          lyRegisterAgreement, tvRegisterAgreement);
    }
    // Reached only through break. getResourceName turns the numeric id into its resource name for
    // the message, so a missing text view reports the tvRegisterAgreement entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
