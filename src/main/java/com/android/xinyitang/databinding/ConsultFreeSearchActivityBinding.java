/*
 * Binds the consult_free_search_activity layout, a ConstraintLayout root with a CleanableEditText,
 * an EmptyFragment view and a TextView. inflate creates the tree and forwards its root to bind.
 * bind looks the three children up in order and either builds the instance through the private
 * constructor or throws for the first absent ID.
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
import com.android.xinyitang.widget.CleanableEditText;
import com.android.xinyitang.widget.refresh.EmptyFragment;

public final class ConsultFreeSearchActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CleanableEditText etConsultSearch;

  /**
   * Typed as EmptyFragment: bind assigns the findViewById result to this type, so the layout's
   * view with this ID must be one, or the assignment throws ClassCastException.
   */
  @NonNull
  public final EmptyFragment rvDoctorList;

  @NonNull
  public final TextView tvConsultSearchCancel;

  private ConsultFreeSearchActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CleanableEditText etConsultSearch, @NonNull EmptyFragment rvDoctorList,
      @NonNull TextView tvConsultSearchCancel) {
    this.rootView = rootView;
    this.etConsultSearch = etConsultSearch;
    this.rvDoctorList = rvDoctorList;
    this.tvConsultSearchCancel = tvConsultSearchCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultFreeSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultFreeSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with the parent only giving layout params, and is added
    // explicitly when asked, so bind gets the layout root. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.consult_free_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultFreeSearchActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = cn.xinyitang.android.R.id.etConsultSearch;
      CleanableEditText etConsultSearch = rootView.findViewById(id);
      if (etConsultSearch == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.rvDoctorList;
      EmptyFragment rvDoctorList = rootView.findViewById(id);
      if (rvDoctorList == null) {
        break missingId;
      }

      // Checked last, so it is named in the error only when both earlier views were found.
      id = cn.xinyitang.android.R.id.tvConsultSearchCancel;
      TextView tvConsultSearchCancel = rootView.findViewById(id);
      if (tvConsultSearchCancel == null) {
        break missingId;
      }

      // The root is cast only after all three lookups, so a root of another type fails here with
      // ClassCastException.
      return new ConsultFreeSearchActivityBinding((ConstraintLayout) rootView, etConsultSearch,
          rvDoctorList, tvConsultSearchCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
