/*
 * Binds the doctor_detail_activity layout to typed fields: a ConstraintLayout with a text view, a
 * NormalToolbar, a RecyclerView and a MultipleStatusView. The inflate overloads build the tree and
 * pass its root to bind; bind can also wrap a root created elsewhere. Children are found by ID in
 * a fixed order. The binding is built only once all four are found; otherwise a
 * NullPointerException names the first missing ID.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;
import com.android.xinyitang.widget.MultipleStatusView;
import com.android.xinyitang.widget.NormalToolbar;

public final class DoctorDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDoctorConsult;

  @NonNull
  public final NormalToolbar normalToolbar;

  @NonNull
  public final RecyclerView rvDoctorList;

  @NonNull
  public final MultipleStatusView statusView;

  private DoctorDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDoctorConsult, @NonNull NormalToolbar normalToolbar,
      @NonNull RecyclerView rvDoctorList, @NonNull MultipleStatusView statusView) {
    this.rootView = rootView;
    this.btnDoctorConsult = btnDoctorConsult;
    this.normalToolbar = normalToolbar;
    this.rvDoctorList = rvDoctorList;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoctorDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoctorDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; the parent only supplies layout params, and a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.doctor_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoctorDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress; e.g. if statusView is absent the first three succeed, the
    // break leaves id at statusView, and that name ends up in the message.
    missingId: {
      id = cn.xinyitang.android.R.id.btnDoctorConsult;
      TextView btnDoctorConsult = rootView.findViewById(id);
      if (btnDoctorConsult == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.normalToolbar;
      NormalToolbar normalToolbar = rootView.findViewById(id);
      if (normalToolbar == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.rvDoctorList;
      RecyclerView rvDoctorList = rootView.findViewById(id);
      if (rvDoctorList == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.statusView;
      MultipleStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new DoctorDetailActivityBinding((ConstraintLayout) rootView, btnDoctorConsult,
          normalToolbar, rvDoctorList, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
