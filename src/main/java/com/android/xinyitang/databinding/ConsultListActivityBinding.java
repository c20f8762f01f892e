/*
 * Gives typed access to the consult_list_activity layout, a LinearLayout root holding a
 * NormalToolbar and a RecyclerView. The inflate overloads inflate the layout and pass its root to
 * bind. bind resolves the toolbar first and then the list, throwing with the resource name of the
 * first absent view, and only then runs the private constructor.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;
import com.android.xinyitang.widget.NormalToolbar;

public final class ConsultListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalToolbar normalToolbar;

  @NonNull
  public final RecyclerView rvConsulList;

  private ConsultListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull NormalToolbar normalToolbar, @NonNull RecyclerView rvConsulList) {
    this.rootView = rootView;
    this.normalToolbar = normalToolbar;
    this.rvConsulList = rvConsulList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no layout params from a
    // container, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, not the parent. Attachment,
    // when requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.consult_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultListActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = cn.xinyitang.android.R.id.normalToolbar;
      NormalToolbar normalToolbar = rootView.findViewById(id);
      if (normalToolbar == null) {
        break missingId;
      }

      id = R.id.rvConsulList;
      RecyclerView rvConsulList = rootView.findViewById(id);
      if (rvConsulList == null) {
        break missingId;
      }

      // Because the cast happens here, a root that is not a LinearLayout fails with
      // ClassCastException only after both views were found.
      return new ConsultListActivityBinding((LinearLayout) rootView, normalToolbar, rvConsulList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
