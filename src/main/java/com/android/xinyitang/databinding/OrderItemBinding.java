/*
 * Binds the order_item layout: a ConstraintLayout root with order number, store, time, status and
 * price texts, a status divider image, three action texts in an action group, and a nested
 * RecyclerView for the order's products. inflate creates the tree and calls bind. bind finds all
 * eleven children by id in a fixed order, then builds the binding or throws for the first missing
 * one. With attachToParent false, the three-argument inflate leaves attaching to the caller, which
 * is what a RecyclerView adapter needs, since the RecyclerView adds item views itself.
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

public final class OrderItemBinding implements ViewBinding {
  /**
   * Root of the item tree, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btAction1;

  @NonNull
  public final TextView btAction2;

  @NonNull
  public final TextView btAction3;

  @NonNull
  public final ImageView ivOrderStatusSplit;

  @NonNull
  public final LinearLayout lyActionGroup;

  @NonNull
  public final RecyclerView rvOrderProduct;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderStore;

  @NonNull
  public final TextView tvOrderTime;

  /**
   * Called only from bind once all eleven views are found, so no field is null; the argument order
   * in bind must follow this parameter list.
   */
  private OrderItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btAction1,
      @NonNull TextView btAction2, @NonNull TextView btAction3,
      @NonNull ImageView ivOrderStatusSplit, @NonNull LinearLayout lyActionGroup,
      @NonNull RecyclerView rvOrderProduct, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderPrice, @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderStore,
      @NonNull TextView tvOrderTime) {
    this.rootView = rootView;
    this.btAction1 = btAction1;
    this.btAction2 = btAction2;
    this.btAction3 = btAction3;
    this.ivOrderStatusSplit = ivOrderStatusSplit;
    this.lyActionGroup = lyActionGroup;
    this.rvOrderProduct = rvOrderProduct;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStore = tvOrderStore;
    this.tvOrderTime = tvOrderTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params; in a list, the three-argument
    // form with the RecyclerView as parent is the one that sizes items against it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params for it; the view is attached
    // by hand below, and only when asked, so the returned root is always this layout's root.
    View root = inflater.inflate(R.layout.order_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the error message can name the first view that was not
    // found.
    int id;
    missingId: {
      id = cn.xinyitang.android.R.id.btAction1;
      TextView btAction1 = rootView.findViewById(id);
      if (btAction1 == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.btAction2;
      TextView btAction2 = rootView.findViewById(id);
      if (btAction2 == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.btAction3;
      TextView btAction3 = rootView.findViewById(id);
      if (btAction3 == null) {
        break missingId;
      }

      id = R.id.ivOrderStatusSplit;
      ImageView ivOrderStatusSplit = rootView.findViewById(id);
      if (ivOrderStatusSplit == null) {
        // Example: if the three action views exist but ivOrderStatusSplit does not, the fourth
        // lookup exits here, id holds ivOrderStatusSplit's id, and the remaining seven views are
        // not searched.
        break missingId;
      }

      id = R.id.lyActionGroup;
      LinearLayout lyActionGroup = rootView.findViewById(id);
      if (lyActionGroup == null) {
        break missingId;
      }

      id = R.id.rvOrderProduct;
      RecyclerView rvOrderProduct = rootView.findViewById(id);
      if (rvOrderProduct == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderPrice;
      TextView tvOrderPrice = rootView.findViewById(id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderStore;
      TextView tvOrderStore = rootView.findViewById(id);
      if (tvOrderStore == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // after all lookups passed.
      return new OrderItemBinding((ConstraintLayout) rootView, btAction1, btAction2, btAction3,
          ivOrderStatusSplit, lyActionGroup, rvOrderProduct, tvOrderNo, tvOrderPrice, tvOrderStatus,
          tvOrderStore, tvOrderTime);
    }
    // Reached only through a break; the resource name of the failed id is put into the message,
    // and an id unknown to these resources makes getResourceName throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
