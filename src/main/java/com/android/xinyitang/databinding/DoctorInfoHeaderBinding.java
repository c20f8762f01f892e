/*
 * Wraps the doctor_info_header layout and holds its photo ImageView and two TextViews, under a
 * ConstraintLayout root. bind checks the views in field order: ivDoctorPhoto, tvDoctorLevel,
 * tvDoctorName. It stops at the first one that is missing, so the error names only that one, even
 * when later views are missing too. The inflate overloads both end in bind.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;

public final class DoctorInfoHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDoctorPhoto;

  @NonNull
  public final TextView tvDoctorLevel;

  @NonNull
  public final TextView tvDoctorName;

  private DoctorInfoHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDoctorPhoto, @NonNull TextView tvDoctorLevel,
      @NonNull TextView tvDoctorName) {
    this.rootView = rootView;
    this.ivDoctorPhoto = ivDoctorPhoto;
    this.tvDoctorLevel = tvDoctorLevel;
    this.tvDoctorName = tvDoctorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoctorInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoctorInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and is added by hand only when attachToParent is set,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.doctor_info_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoctorInfoHeaderBinding bind(@NonNull View rootView) {
    // id holds the first missing view for the error message.
    int id;
    // Each step first stores its id and then looks the view up, so at any break id points at the
    // view that failed. For example, if only tvDoctorLevel is missing, the photo is found, the
    // level check breaks, and the message names tvDoctorLevel.
    missingId: {
      id = cn.xinyitang.android.R.id.ivDoctorPhoto;
      ImageView ivDoctorPhoto = rootView.findViewById(id);
      if (ivDoctorPhoto == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvDoctorLevel;
      TextView tvDoctorLevel = rootView.findViewById(id);
      if (tvDoctorLevel == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvDoctorName;
      TextView tvDoctorName = rootView.findViewById(id);
      if (tvDoctorName == null) {
        break missingId;
      }

      // The constructor runs only once all three lookups have returned non-null; the root has to
      // be a ConstraintLayout.
      return new DoctorInfoHeaderBinding((ConstraintLayout) rootView, ivDoctorPhoto, tvDoctorLevel,
          tvDoctorName);
    }
    // The resource name of the failed id is appended to the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
