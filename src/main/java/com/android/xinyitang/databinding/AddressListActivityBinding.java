/*
 * Gives the address list screen typed access to its add button, address container, toolbar and
 * refreshable list. Both inflate overloads build the view tree from the layout resource and pass
 * its root to bind. bind looks up each required child by id before it calls the private
 * constructor. It also works on a tree that was inflated elsewhere.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;
import com.android.xinyitang.widget.NormalToolbar;
import com.android.xinyitang.widget.refresh.CommonRefreshRecyclerView;

public final class AddressListActivityBinding implements ViewBinding {
  /**
   * This is the layout's outermost view, returned by getRoot. bind casts whatever root it receives
   * to LinearLayout, so a root of another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddressAdd;

  @NonNull
  public final LinearLayout lyAddress;

  @NonNull
  public final NormalToolbar normalToolbar;

  @NonNull
  public final CommonRefreshRecyclerView rvAddressList;

  private AddressListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAddressAdd, @NonNull LinearLayout lyAddress,
      @NonNull NormalToolbar normalToolbar, @NonNull CommonRefreshRecyclerView rvAddressList) {
    this.rootView = rootView;
    this.btnAddressAdd = btnAddressAdd;
    this.lyAddress = lyAddress;
    this.normalToolbar = normalToolbar;
    this.rvAddressList = rvAddressList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because with attachToRoot true the inflater returns the
    // parent rather than the layout root that bind needs. A given parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.address_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressListActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before searching. A break therefore leaves id holding the first
    // view not found and skips the remaining checks.
    missingId: {
      id = cn.xinyitang.android.R.id.btnAddressAdd;
      TextView btnAddressAdd = rootView.findViewById(id);
      if (btnAddressAdd == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.lyAddress;
      LinearLayout lyAddress = rootView.findViewById(id);
      if (lyAddress == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.normalToolbar;
      NormalToolbar normalToolbar = rootView.findViewById(id);
      if (normalToolbar == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.rvAddressList;
      CommonRefreshRecyclerView rvAddressList = rootView.findViewById(id);
      if (rvAddressList == null) {
        break missingId;
      }

      return new AddressListActivityBinding((LinearLayout) rootView, btnAddressAdd, lyAddress,
          normalToolbar, rvAddressList);
    }
    // getResourceName gives a package:type/entry name, so the message says which view is absent
    // rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
