/*
 * Binds the consult_user_info_group_item layout, a ConstraintLayout root with a title TextView and
 * a nested RecyclerView. inflate creates the tree and passes it to bind. bind looks up the list
 * first and the title second, and throws a NullPointerException naming the first id not found.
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

public final class ConsultUserInfoGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvUserMenuList;

  @NonNull
  public final TextView tvUserTitle;

  private ConsultUserInfoGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvUserMenuList, @NonNull TextView tvUserTitle) {
    this.rootView = rootView;
    this.rvUserMenuList = rvUserMenuList;
    this.tvUserTitle = tvUserTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultUserInfoGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultUserInfoGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.consult_user_info_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultUserInfoGroupItemBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // If both views are absent the message names rvUserMenuList, since it is searched first.
    missingId: {
      id = cn.xinyitang.android.R.id.rvUserMenuList;
      RecyclerView rvUserMenuList = rootView.findViewById(id);
      if (rvUserMenuList == null) {
        break missingId;
      }

      id = R.id.tvUserTitle;
      TextView tvUserTitle = rootView.findViewById(id);
      if (tvUserTitle == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the root is a ConstraintLayout.
      return new ConsultUserInfoGroupItemBinding((ConstraintLayout) rootView, rvUserMenuList,
          tvUserTitle);
    }
    // The id from the failed step becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
