/*
 * Wraps the doctor_detail_title_item layout, a ConstraintLayout root with one TextView, which bind
 * finds by id. Both inflate overloads inflate the layout and then call bind. When the TextView is
 * absent, bind throws a NullPointerException that carries that view's resource name.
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

public final class DoctorDetailTitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDoctorDetailTile;

  private DoctorDetailTitleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDoctorDetailTile) {
    this.rootView = rootView;
    this.tvDoctorDetailTile = tvDoctorDetailTile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoctorDetailTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoctorDetailTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that parent only provides layout params; attaching is
    // done below, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.doctor_detail_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoctorDetailTitleItemBinding bind(@NonNull View rootView) {
    // id holds the first missing view for the error message.
    int id;
    // A failed lookup breaks out of this block with id left at that view, so the code after it can
    // name the view in the exception.
    missingId: {
      id = R.id.tvDoctorDetailTile;
      TextView tvDoctorDetailTile = rootView.findViewById(id);
      if (tvDoctorDetailTile == null) {
        break missingId;
      }

      // Reached only after the lookup succeeds; the root must be a ConstraintLayout for this cast
      // to pass.
      return new DoctorDetailTitleItemBinding((ConstraintLayout) rootView, tvDoctorDetailTile);
    }
    // getResources().getResourceName turns the numeric id into a package:type/name string, and it
    // throws NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
