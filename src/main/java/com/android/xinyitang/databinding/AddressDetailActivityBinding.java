/*
 * Binds the address_detail_activity screen: default and save buttons held as TextViews, EditTexts
 * for address, name and phone, a TextView for city, four item label TextViews and a toolbar. bind
 * resolves the eleven children in declaration order, so the first absent one ends the search and
 * is reported by name in a NullPointerException. If all are found they go to the private
 * constructor together with the LinearLayout root. The two inflate overloads only build the tree
 * and delegate to bind.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;
import com.android.xinyitang.widget.NormalToolbar;

public final class AddressDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btDefault;

  @NonNull
  public final TextView btSave;

  @NonNull
  public final EditText etAddress;

  /**
   * Typed as TextView, not EditText like the other et fields, so callers get only TextView methods
   * on it.
   */
  @NonNull
  public final TextView etCity;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView itemAddress;

  @NonNull
  public final TextView itemCity;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPhone;

  @NonNull
  public final NormalToolbar normalToolbar;

  /**
   * Private and called only from bind, so all eleven public fields are non-null views from the
   * bound tree.
   */
  private AddressDetailActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView btDefault,
      @NonNull TextView btSave, @NonNull EditText etAddress, @NonNull TextView etCity,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull TextView itemAddress,
      @NonNull TextView itemCity, @NonNull TextView itemName, @NonNull TextView itemPhone,
      @NonNull NormalToolbar normalToolbar) {
    this.rootView = rootView;
    this.btDefault = btDefault;
    this.btSave = btSave;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etName = etName;
    this.etPhone = etPhone;
    this.itemAddress = itemAddress;
    this.itemCity = itemCity;
    this.itemName = itemName;
    this.itemPhone = itemPhone;
    this.normalToolbar = normalToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the view is inflated detached and then
    // attached by hand through parent.addView.
    View root = inflater.inflate(R.layout.address_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressDetailActivityBinding bind(@NonNull View rootView) {
    // Remembers the last looked-up id so a missing view can be reported by name.
    int id;
    // Checks run top to bottom; if the first six views exist but itemAddress is missing, the
    // search stops there, the message names itemAddress, and later views are never checked.
    missingId: {
      id = cn.xinyitang.android.R.id.btDefault;
      TextView btDefault = (TextView) rootView.findViewById(id);
      if (btDefault == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.btSave;
      TextView btSave = (TextView) rootView.findViewById(id);
      if (btSave == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.etAddress;
      EditText etAddress = (EditText) rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.etCity;
      TextView etCity = (TextView) rootView.findViewById(id);
      if (etCity == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.etName;
      EditText etName = (EditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.etPhone;
      EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      // These four item ids come from the imported R, while the other lookups use
      // cn.xinyitang.android.R.
      id = R.id.itemAddress;
      TextView itemAddress = (TextView) rootView.findViewById(id);
      if (itemAddress == null) {
        break missingId;
      }

      id = R.id.itemCity;
      TextView itemCity = (TextView) rootView.findViewById(id);
      if (itemCity == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = (TextView) rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemPhone;
      TextView itemPhone = (TextView) rootView.findViewById(id);
      if (itemPhone == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.normalToolbar;
      NormalToolbar normalToolbar = (NormalToolbar) rootView.findViewById(id);
      if (normalToolbar == null) {
        break missingId;
      }

      return new AddressDetailActivityBinding((LinearLayout) rootView, btDefault, btSave, etAddress,
          etCity, etName, etPhone, itemAddress, itemCity, itemName, itemPhone, normalToolbar);
    }
    // getResourceName renders the stored id as package:type/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
