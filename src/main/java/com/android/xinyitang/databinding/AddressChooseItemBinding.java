/*
 * Binds one address_choose_item row: a store CheckBox and two TextViews for address and name under
 * a LinearLayout root. bind resolves the three ids in order from the imported R and either returns
 * the binding or throws naming the first missing view; the inflate overloads only create the tree
 * and delegate to bind.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;

public final class AddressChooseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCartStore;

  @NonNull
  public final TextView tvConfirmAddr;

  @NonNull
  public final TextView tvConfirmName;

  /**
   * Private; instances come only from bind, so all three fields are set to views that were already
   * found.
   */
  private AddressChooseItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCartStore,
      @NonNull TextView tvConfirmAddr, @NonNull TextView tvConfirmName) {
    this.rootView = rootView;
    this.cbCartStore = cbCartStore;
    this.tvConfirmAddr = tvConfirmAddr;
    this.tvConfirmName = tvConfirmName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because the view is inflated detached
   * and then added by hand through parent.addView.
   */
  @NonNull
  public static AddressChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.address_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressChooseItemBinding bind(@NonNull View rootView) {
    // Remembers the last looked-up id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cbCartStore;
      CheckBox cbCartStore = (CheckBox) rootView.findViewById(id);
      if (cbCartStore == null) {
        break missingId;
      }

      id = R.id.tvConfirmAddr;
      TextView tvConfirmAddr = (TextView) rootView.findViewById(id);
      if (tvConfirmAddr == null) {
        break missingId;
      }

      id = R.id.tvConfirmName;
      TextView tvConfirmName = (TextView) rootView.findViewById(id);
      if (tvConfirmName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException instead of the missing-view error.
      return new AddressChooseItemBinding((LinearLayout) rootView, cbCartStore, tvConfirmAddr,
          tvConfirmName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
