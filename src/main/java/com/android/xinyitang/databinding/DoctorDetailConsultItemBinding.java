/*
 * Binds the doctor_detail_consult_item layout, a ConstraintLayout holding two text views, to typed
 * fields. Callers inflate through either overload or pass an existing root to bind. bind finds
 * both text views by ID and builds the binding only when both are present.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;

public final class DoctorDetailConsultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDoctorConsultTile;

  @NonNull
  public final TextView tvDoctorConsultType;

  private DoctorDetailConsultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDoctorConsultTile, @NonNull TextView tvDoctorConsultType) {
    this.rootView = rootView;
    this.tvDoctorConsultTile = tvDoctorConsultTile;
    this.tvDoctorConsultType = tvDoctorConsultType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoctorDetailConsultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoctorDetailConsultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate from attaching; the addView below does it, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.doctor_detail_consult_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoctorDetailConsultItemBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still naming it, so a missing tvDoctorConsultTile
    // is reported before tvDoctorConsultType is searched.
    missingId: {
      id = R.id.tvDoctorConsultTile;
      TextView tvDoctorConsultTile = rootView.findViewById(id);
      if (tvDoctorConsultTile == null) {
        break missingId;
      }

      id = R.id.tvDoctorConsultType;
      TextView tvDoctorConsultType = rootView.findViewById(id);
      if (tvDoctorConsultType == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new DoctorDetailConsultItemBinding((ConstraintLayout) rootView, tvDoctorConsultTile,
          tvDoctorConsultType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
