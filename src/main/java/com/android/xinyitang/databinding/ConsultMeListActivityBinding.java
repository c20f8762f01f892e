/*
 * Binds the consult_me_list_activity layout: a LinearLayout root holding a NormalToolbar and a
 * CommonRefreshRecyclerView. inflate creates the tree and delegates to bind. bind fetches both
 * views by id and builds the instance only if neither is null; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ConsultMeListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalToolbar normalToolbar;

  @NonNull
  public final CommonRefreshRecyclerView rvConsulMeList;

  private ConsultMeListActivityBinding(@NonNull LinearLayout rootView,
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
  public static ConsultMeListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultMeListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent is used only for layout
    // parameters. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.consult_me_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultMeListActivityBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Lookups run the toolbar first, so if both views are absent the error names normalToolbar.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ConsultMeListActivityBinding((LinearLayout) rootView, normalToolbar,
          rvConsulMeList);
    }
    // The id left from the failed step is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
