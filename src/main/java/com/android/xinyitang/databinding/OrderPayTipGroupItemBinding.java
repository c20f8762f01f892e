/*
 * Binds the order_pay_tip_group_item layout: a ConstraintLayout root holding a RecyclerView and
 * two TextViews. bind checks rvDrugList, storeName and storePrice in that order and builds the
 * binding only when all three are found. The inflate overloads just create the view tree and
 * delegate to bind. This code sets no adapter or layout manager on the RecyclerView, so callers
 * supply them through rvDrugList.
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

public final class OrderPayTipGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvDrugList;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView storePrice;

  private OrderPayTipGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvDrugList, @NonNull TextView storeName, @NonNull TextView storePrice) {
    this.rootView = rootView;
    this.rvDrugList = rvDrugList;
    this.storeName = storeName;
    this.storePrice = storePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPayTipGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPayTipGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_pay_tip_group_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPayTipGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaks to the exception on the first null result. If rvDrugList is absent, its ID is
    // reported even when the TextViews are absent too.
    missingId: {
      id = R.id.rvDrugList;
      RecyclerView rvDrugList = rootView.findViewById(id);
      if (rvDrugList == null) {
        break missingId;
      }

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

      // Runs only after all three lookups succeed; the root must be a ConstraintLayout or the cast
      // fails.
      return new OrderPayTipGroupItemBinding((ConstraintLayout) rootView, rvDrugList, storeName,
          storePrice);
    }
    // getResourceName turns the numeric ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
