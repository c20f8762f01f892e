/*
 * Wraps the doctor_detail_content_item layout, whose root is a ConstraintLayout, and exposes its
 * single TextView as a field. Both inflate overloads lead to bind. bind looks the TextView up by
 * id and either builds the wrapper or throws an error that names the missing id.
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

public final class DoctorDetailContentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDoctorDetailTile;

  private DoctorDetailContentItemBinding(@NonNull ConstraintLayout rootView,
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
  public static DoctorDetailContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoctorDetailContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params without adding the view; the add
    // happens only in the branch below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.doctor_detail_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoctorDetailContentItemBinding bind(@NonNull View rootView) {
    // id holds the first missing view for the error message.
    int id;
    // Breaking out of this labeled block skips the return and reaches the error path, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.tvDoctorDetailTile;
      TextView tvDoctorDetailTile = rootView.findViewById(id);
      if (tvDoctorDetailTile == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new DoctorDetailContentItemBinding((ConstraintLayout) rootView, tvDoctorDetailTile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
