/*
 * Binds the consult_search_item layout, a ConstraintLayout root with an ImageView and five
 * TextViews. inflate creates the tree without attaching it, optionally adds it to the parent, and
 * passes the root to bind. bind searches the six children in the order the fields are declared. It
 * either returns a fully populated instance or throws a NullPointerException carrying the resource
 * name of the first id it could not find.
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

public final class ConsultSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDoctorPhoto;

  @NonNull
  public final TextView tvConsult;

  @NonNull
  public final TextView tvConsultFee;

  @NonNull
  public final TextView tvDoctorContent;

  @NonNull
  public final TextView tvDoctorLevel;

  @NonNull
  public final TextView tvDoctorName;

  private ConsultSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDoctorPhoto, @NonNull TextView tvConsult,
      @NonNull TextView tvConsultFee, @NonNull TextView tvDoctorContent,
      @NonNull TextView tvDoctorLevel, @NonNull TextView tvDoctorName) {
    this.rootView = rootView;
    this.ivDoctorPhoto = ivDoctorPhoto;
    this.tvConsult = tvConsult;
    this.tvConsultFee = tvConsultFee;
    this.tvDoctorContent = tvDoctorContent;
    this.tvDoctorLevel = tvDoctorLevel;
    this.tvDoctorName = tvDoctorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the parent only sets layout parameters. Attaching is left to the addView
    // call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.consult_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultSearchItemBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Each step reassigns id before its search, so a break leaves the failed id in place. For
    // example, if ivDoctorPhoto and tvConsult are found but tvConsultFee is missing, the message
    // reports tvConsultFee and the remaining three lookups are skipped.
    missingId: {
      id = cn.xinyitang.android.R.id.ivDoctorPhoto;
      ImageView ivDoctorPhoto = rootView.findViewById(id);
      if (ivDoctorPhoto == null) {
        break missingId;
      }

      id = R.id.tvConsult;
      TextView tvConsult = rootView.findViewById(id);
      if (tvConsult == null) {
        break missingId;
      }

      id = R.id.tvConsultFee;
      TextView tvConsultFee = rootView.findViewById(id);
      if (tvConsultFee == null) {
        break missingId;
      }

      id = R.id.tvDoctorContent;
      TextView tvDoctorContent = rootView.findViewById(id);
      if (tvDoctorContent == null) {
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

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ConsultSearchItemBinding((ConstraintLayout) rootView, ivDoctorPhoto, tvConsult,
          tvConsultFee, tvDoctorContent, tvDoctorLevel, tvDoctorName);
    }
    // Resolves the leftover id to package:type/name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
