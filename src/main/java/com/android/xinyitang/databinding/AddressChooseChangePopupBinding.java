/*
 * Binds the address_choose_change_popup layout: an add button and a close control, both
 * LinearLayouts, an address RecyclerView and a title TextView. The inflate overloads build the
 * tree and pass its root to bind, which checks the four ids in order and wraps the views with the
 * ConstraintLayout root, or throws a NullPointerException naming the first absent one.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;

public final class AddressChooseChangePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnAddressAdd;

  /**
   * The close control is a LinearLayout here, unlike the ImageView in AddressChoosePopupBinding,
   * so callers get only LinearLayout methods on it.
   */
  @NonNull
  public final LinearLayout ivPopupClose;

  @NonNull
  public final RecyclerView rvAddressList;

  @NonNull
  public final TextView tvAddressTitle;

  private AddressChooseChangePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnAddressAdd, @NonNull LinearLayout ivPopupClose,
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
  public static AddressChooseChangePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressChooseChangePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; because the inflater returns the inflated
    // view and not the parent, bind receives the layout root.
    View root = inflater.inflate(R.layout.address_choose_change_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressChooseChangePopupBinding bind(@NonNull View rootView) {
    // Remembers the last looked-up id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks here with id still holding the missing view's id; a layout that
    // lacks rvAddressList gets past the first two checks and reports rvAddressList.
    missingId: {
      id = cn.xinyitang.android.R.id.btnAddressAdd;
      LinearLayout btnAddressAdd = (LinearLayout) rootView.findViewById(id);
      if (btnAddressAdd == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.ivPopupClose;
      LinearLayout ivPopupClose = (LinearLayout) rootView.findViewById(id);
      if (ivPopupClose == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.rvAddressList;
      RecyclerView rvAddressList = (RecyclerView) rootView.findViewById(id);
      if (rvAddressList == null) {
        break missingId;
      }

      // The title id comes from the imported R, while the three ids before it come from
      // cn.xinyitang.android.R.
      id = R.id.tvAddressTitle;
      TextView tvAddressTitle = (TextView) rootView.findViewById(id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      return new AddressChooseChangePopupBinding((ConstraintLayout) rootView, btnAddressAdd,
          ivPopupClose, rvAddressList, tvAddressTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
