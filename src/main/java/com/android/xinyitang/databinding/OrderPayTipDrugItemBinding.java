/*
 * Binds the order_pay_tip_drug_item layout, a ConstraintLayout with two TextViews named storeName
 * and storePrice. The inflate overloads create the tree and pass it to bind, which checks
 * storeName first, then storePrice, and returns a binding only when both exist.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;

public final class OrderPayTipDrugItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView storePrice;

  private OrderPayTipDrugItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView storeName, @NonNull TextView storePrice) {
    this.rootView = rootView;
    this.storeName = storeName;
    this.storePrice = storePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPayTipDrugItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPayTipDrugItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root itself; a supplied parent only
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.order_pay_tip_drug_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPayTipDrugItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out to the exception below; if both views are missing, storeName is the
    // one reported.
    missingId: {
      id = R.id.storeName;
      TextView storeName = rootView.findViewById(id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.storePrice;
      TextView storePrice = rootView.findViewById(id);
      if (storePrice == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new OrderPayTipDrugItemBinding((ConstraintLayout) rootView, storeName, storePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
