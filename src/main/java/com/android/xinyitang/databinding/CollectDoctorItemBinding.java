/*
 * Binds the collect_doctor_item layout, a ConstraintLayout root holding a photo ImageView and two
 * TextViews for level and name. Callers obtain an instance through inflate or bind, never the
 * private constructor, so every instance has all three children present. bind checks the children
 * in a fixed order (photo, level, then name), and the first missing one decides which name appears
 * in the exception.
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

public final class CollectDoctorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDoctorPhoto;

  @NonNull
  public final TextView tvDoctorLevel;

  @NonNull
  public final TextView tvDoctorName;

  private CollectDoctorItemBinding(@NonNull ConstraintLayout rootView,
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
  public static CollectDoctorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater without attaching lets the root receive parent-based layout
   * parameters; when attachToParent is true the root is then added explicitly, so parent must not
   * be null in that case.
   */
  @NonNull
  public static CollectDoctorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collect_doctor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectDoctorItemBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, report its ID.
    int id;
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

      // Example: if photo and level are found but this lookup returns null, the break leaves id
      // equal to the tvDoctorName ID and the message names that view.
      id = cn.xinyitang.android.R.id.tvDoctorName;
      TextView tvDoctorName = rootView.findViewById(id);
      if (tvDoctorName == null) {
        break missingId;
      }

      return new CollectDoctorItemBinding((ConstraintLayout) rootView, ivDoctorPhoto,
          tvDoctorLevel, tvDoctorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
