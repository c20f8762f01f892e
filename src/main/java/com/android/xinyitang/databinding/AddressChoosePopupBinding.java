/*
 * Binds the address_choose_popup layout, whose close control is an ImageView, along with an add
 * button, an address RecyclerView and a title. Inflation delegates to bind, which resolves the
 * four children in order and returns a binding over the ConstraintLayout root, or throws
 * NullPointerException with the resource name of the first id it could not find.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;

/**
 * Holds the views that bind found once; getRoot returns the same root view that was passed to
 * bind.
 */
public final class AddressChoosePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnAddressAdd;

  @NonNull
  public final ImageView ivPopupClose;

  @NonNull
  public final RecyclerView rvAddressList;

  @NonNull
  public final TextView tvAddressTitle;

  private AddressChoosePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnAddressAdd, @NonNull ImageView ivPopupClose,
      @NonNull RecyclerView rvAddressList, @NonNull TextView tvAddressTitle) {
    this.rootView = rootView;
    this.btnAddressAdd = btnAddressAdd;
    this.ivPopupClose = ivPopupClose;
    this.rvAddressList = rvAddressList;
    this.tvAddressTitle = tvAddressTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressChoosePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressChoosePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached but with the parent takes layout parameters from it and returns the
    // inflated root, not the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.address_choose_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressChoosePopupBinding bind(@NonNull View rootView) {
    // Remembers the last looked-up id so a missing view can be reported by name.
    int id;
    // findViewById searches the root and its descendants; a null result breaks out here before the
    // constructor runs.
    missingId: {
      id = cn.xinyitang.android.R.id.btnAddressAdd;
      LinearLayout btnAddressAdd = (LinearLayout) rootView.findViewById(id);
      if (btnAddressAdd == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.ivPopupClose;
      // Cast to ImageView; if the view with this id is of another type, a ClassCastException is
      // thrown instead of the missing-view message.
      ImageView ivPopupClose = (ImageView) rootView.findViewById(id);
      if (ivPopupClose == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.rvAddressList;
      RecyclerView rvAddressList = (RecyclerView) rootView.findViewById(id);
      if (rvAddressList == null) {
        break missingId;
      }

      id = R.id.tvAddressTitle;
      TextView tvAddressTitle = (TextView) rootView.findViewById(id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      return new AddressChoosePopupBinding((ConstraintLayout) rootView, btnAddressAdd, ivPopupClose,
          rvAddressList, tvAddressTitle);
    }
    // Reached only after a break, with id naming the failed lookup; if btnAddressAdd exists but
    // ivPopupClose does not, the message carries the resource name of ivPopupClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
