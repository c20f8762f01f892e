/*
 * Binds a list-group item layout whose ConstraintLayout root holds a RecyclerView and two text
 * views. The inflate overloads create the tree and pass its top view to bind. bind finds the three
 * children, throws if one is absent and otherwise returns a binding whose fields callers read
 * directly.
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

public final class UserMenuGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The nested RecyclerView comes from the layout; this class sets no adapter or layout manager on
   * it, so that is left to the caller.
   */
  @NonNull
  public final RecyclerView rvUserMenuList;

  @NonNull
  public final TextView tvUserMenuLookMore;

  @NonNull
  public final TextView tvUserMenuTitle;

  private UserMenuGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvUserMenuList, @NonNull TextView tvUserMenuLookMore,
      @NonNull TextView tvUserMenuTitle) {
    this.rootView = rootView;
    this.rvUserMenuList = rvUserMenuList;
    this.tvUserMenuLookMore = tvUserMenuLookMore;
    this.tvUserMenuTitle = tvUserMenuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMenuGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMenuGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build the root's layout params for that
    // container type, as list adapters need, without adding the view.
    View root = inflater.inflate(R.layout.user_menu_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMenuGroupItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported below.
    int id;
    missingId: {
      id = cn.xinyitang.android.R.id.rvUserMenuList;
      RecyclerView rvUserMenuList = rootView.findViewById(id);
      if (rvUserMenuList == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvUserMenuLookMore;
      TextView tvUserMenuLookMore = rootView.findViewById(id);
      if (tvUserMenuLookMore == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvUserMenuTitle;
      TextView tvUserMenuTitle = rootView.findViewById(id);
      if (tvUserMenuTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind fails with ClassCastException for any other
      // view, even one containing all three ids.
      return new UserMenuGroupItemBinding((ConstraintLayout) rootView, rvUserMenuList,
          tvUserMenuLookMore, tvUserMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
