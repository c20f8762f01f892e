/*
 * Gives typed access to the two children of the consult_me_doctor_list_activity layout, a toolbar
 * and a refreshable list view. The inflate overloads create the tree and pass it to bind. bind
 * finds both children by id and either builds the binding or throws, naming the first id it could
 * not find.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;
import com.android.xinyitang.widget.NormalToolbar;
import com.android.xinyitang.widget.refresh.CommonRefreshRecyclerView;

public final class ConsultMeDoctorListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalToolbar normalToolbar;

  @NonNull
  public final CommonRefreshRecyclerView rvConsulMeList;

  private ConsultMeDoctorListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull NormalToolbar normalToolbar,
      @NonNull CommonRefreshRecyclerView rvConsulMeList) {
    this.rootView = rootView;
    this.normalToolbar = normalToolbar;
    this.rvConsulMeList = rvConsulMeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultMeDoctorListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultMeDoctorListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so bind gets the layout root rather than the
    // parent; addView then attaches it when asked.
    View root = inflater.inflate(R.layout.consult_me_doctor_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultMeDoctorListActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id is written before each search, so on a break it names the missing view. If
    // normalToolbar is found but rvConsulMeList is not, id holds rvConsulMeList's id when the
    // block exits.
    missingId: {
      id = cn.xinyitang.android.R.id.normalToolbar;
      NormalToolbar normalToolbar = rootView.findViewById(id);
      if (normalToolbar == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.rvConsulMeList;
      CommonRefreshRecyclerView rvConsulMeList = rootView.findViewById(id);
      if (rvConsulMeList == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. The two children reached here are never
      // null.
      return new ConsultMeDoctorListActivityBinding((LinearLayout) rootView, normalToolbar,
          rvConsulMeList);
    }
    // The missing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
