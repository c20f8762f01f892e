/*
 * Binds one address_item row: TextViews used as default, delete and edit buttons, a divider
 * ImageView, and TextViews for address, name and phone, under a ConstraintLayout root. bind looks
 * up the seven children in order and either wraps them or throws a NullPointerException naming the
 * first missing id; inflation only creates the tree and passes its root to bind.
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

public final class AddressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btDefault;

  @NonNull
  public final TextView btDel;

  @NonNull
  public final TextView btEdit;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private; only bind constructs it, after every lookup has succeeded, so no public field is
   * null.
   */
  private AddressItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btDefault,
      @NonNull TextView btDel, @NonNull TextView btEdit, @NonNull ImageView ivLine,
      @NonNull TextView tvAddress, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btDefault = btDefault;
    this.btDel = btDel;
    this.btEdit = btEdit;
    this.ivLine = ivLine;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while the returned view stays the inflated row root,
    // which bind needs; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressItemBinding bind(@NonNull View rootView) {
    // Remembers the last looked-up id so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the error path with id still holding that view's id; if only tvPhone
    // is missing, the six earlier checks pass and tvPhone is named.
    missingId: {
      id = cn.xinyitang.android.R.id.btDefault;
      TextView btDefault = (TextView) rootView.findViewById(id);
      if (btDefault == null) {
        break missingId;
      }

      id = R.id.btDel;
      TextView btDel = (TextView) rootView.findViewById(id);
      if (btDel == null) {
        break missingId;
      }

      id = R.id.btEdit;
      TextView btEdit = (TextView) rootView.findViewById(id);
      if (btEdit == null) {
        break missingId;
      }

      // The resource id is iv_line while the field is named ivLine.
      id = R.id.iv_line;
      ImageView ivLine = (ImageView) rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvAddress;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // Casting to ConstraintLayout means a root of another type throws ClassCastException here.
      return new AddressItemBinding((ConstraintLayout) rootView, btDefault, btDel, btEdit, ivLine,
          tvAddress, tvName, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
