/*
 * Binds the consult_user_info_dialog layout: a ConstraintLayout root with two TextView buttons, an
 * ImageView, a plain View and a RecyclerView. inflate produces the tree, and bind resolves the
 * five children by id in field order. bind builds the instance only after all are non-null;
 * otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;

public final class ConsultUserInfoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final ImageView ivPopupClose;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvAddressList;

  private ConsultUserInfoDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOk,
      @NonNull TextView btnReset, @NonNull ImageView ivPopupClose, @NonNull View line,
      @NonNull RecyclerView rvAddressList) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnReset = btnReset;
    this.ivPopupClose = ivPopupClose;
    this.line = line;
    this.rvAddressList = rvAddressList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultUserInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultUserInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. attachToParent true adds it explicitly and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.consult_user_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultUserInfoDialogBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // All five checks break to the shared error path, and the value left in id decides the
    // reported view. For example, if both buttons are found but ivPopupClose is missing, the
    // message reports ivPopupClose.
    missingId: {
      id = cn.xinyitang.android.R.id.btnOk;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.btnReset;
      TextView btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.ivPopupClose;
      ImageView ivPopupClose = rootView.findViewById(id);
      if (ivPopupClose == null) {
        break missingId;
      }

      // line is looked up as a plain View, so any view type carrying this id satisfies it.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.rvAddressList;
      RecyclerView rvAddressList = rootView.findViewById(id);
      if (rvAddressList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ConsultUserInfoDialogBinding((ConstraintLayout) rootView, btnOk, btnReset,
          ivPopupClose, line, rvAddressList);
    }
    // getResourceName converts the failing int id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
