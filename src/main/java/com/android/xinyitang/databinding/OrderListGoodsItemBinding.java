/*
 * Binds order_list_goods_item: a ConstraintLayout root with a photo image and count, name and
 * price texts for one product. inflate creates the tree and calls bind. bind finds the four views
 * by id from cn.xinyitang.android.R in a fixed order, then builds the binding or throws for the
 * first one missing.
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

public final class OrderListGoodsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoodsPhoto;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  /**
   * Only bind calls this, after all four lookups succeeded; tvGoodsCount, tvGoodsName and
   * tvGoodsPrice share a type, so their argument order in bind must match this list.
   */
  private OrderListGoodsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGoodsPhoto, @NonNull TextView tvGoodsCount, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice) {
    this.rootView = rootView;
    this.ivGoodsPhoto = ivGoodsPhoto;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root; attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_list_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListGoodsItemBinding bind(@NonNull View rootView) {
    // id holds the current lookup's id so the failure message names the missing view.
    int id;
    missingId: {
      id = cn.xinyitang.android.R.id.ivGoodsPhoto;
      ImageView ivGoodsPhoto = rootView.findViewById(id);
      if (ivGoodsPhoto == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvGoodsCount;
      TextView tvGoodsCount = rootView.findViewById(id);
      if (tvGoodsCount == null) {
        // Example: if ivGoodsPhoto is found but tvGoodsCount is not, the block exits here with id
        // set to tvGoodsCount's id, and tvGoodsName and tvGoodsPrice are not searched.
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvGoodsName;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvGoodsPrice;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException here.
      return new OrderListGoodsItemBinding((ConstraintLayout) rootView, ivGoodsPhoto, tvGoodsCount,
          tvGoodsName, tvGoodsPrice);
    }
    // Only reached by a break; the failed id's resource name goes into the message, and an id
    // unknown to these resources makes getResourceName throw Resources.NotFoundException first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
