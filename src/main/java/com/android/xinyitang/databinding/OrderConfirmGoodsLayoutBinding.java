/*
 * Binds the views of the order_confirm_goods_layout layout to typed final fields, so callers reach
 * them without their own lookups. Either inflate overload inflates the layout and passes the root
 * to bind. bind finds every required view by id and builds the binding through the private
 * constructor only when all are present. A missing view raises a NullPointerException naming its
 * resource, and getRoot returns the LinearLayout root that bind received.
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

public final class OrderConfirmGoodsLayoutBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; bind casts its argument to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSendFee;

  @NonNull
  public final View line1;

  @NonNull
  public final View lineSendFee;

  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvGoodsNumTitle;

  @NonNull
  public final TextView tvGoodsSendFee;

  @NonNull
  public final TextView tvGoodsSendFeeTitle;

  @NonNull
  public final TextView tvGoodsSendHui;

  @NonNull
  public final TextView tvGoodsTotal;

  @NonNull
  public final TextView tvGoodsTotalTitle;

  @NonNull
  public final TextView tvStoreOpenTime;

  @NonNull
  public final TextView tvStorePhone;

  @NonNull
  public final TextView tvStoreTitle;

  /**
   * Private, so instances come only from bind, which calls this after every lookup has returned
   * non-null; the fields therefore never hold null.
   */
  private OrderConfirmGoodsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSendFee, @NonNull View line1, @NonNull View lineSendFee,
      @NonNull RecyclerView rvGoodsList, @NonNull TextView tvGoodsNum,
      @NonNull TextView tvGoodsNumTitle, @NonNull TextView tvGoodsSendFee,
      @NonNull TextView tvGoodsSendFeeTitle, @NonNull TextView tvGoodsSendHui,
      @NonNull TextView tvGoodsTotal, @NonNull TextView tvGoodsTotalTitle,
      @NonNull TextView tvStoreOpenTime, @NonNull TextView tvStorePhone,
      @NonNull TextView tvStoreTitle) {
    this.rootView = rootView;
    this.clSendFee = clSendFee;
    this.line1 = line1;
    this.lineSendFee = lineSendFee;
    this.rvGoodsList = rvGoodsList;
    this.tvGoodsNum = tvGoodsNum;
    this.tvGoodsNumTitle = tvGoodsNumTitle;
    this.tvGoodsSendFee = tvGoodsSendFee;
    this.tvGoodsSendFeeTitle = tvGoodsSendFeeTitle;
    this.tvGoodsSendHui = tvGoodsSendHui;
    this.tvGoodsTotal = tvGoodsTotal;
    this.tvGoodsTotalTitle = tvGoodsTotalTitle;
    this.tvStoreOpenTime = tvStoreOpenTime;
    this.tvStorePhone = tvStorePhone;
    this.tvStoreTitle = tvStoreTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderConfirmGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderConfirmGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the parent only supplies layout params; attaching is
    // done below so that bind gets the layout's own root rather than the parent, which inflate
    // returns when it attaches.
    View root = inflater.inflate(R.layout.order_confirm_goods_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderConfirmGoodsLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    // id is declared outside the labeled block so the code after it can still read the last id
    // tried; for example, if clSendFee is found but line1 is not, the break leaves id holding
    // line1's id.
    missingId: {
      id = cn.xinyitang.android.R.id.clSendFee;
      ConstraintLayout clSendFee = rootView.findViewById(id);
      if (clSendFee == null) {
        break missingId;
      }

      id = io.rong.imlib.R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.lineSendFee;
      View lineSendFee = rootView.findViewById(id);
      if (lineSendFee == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.rvGoodsList;
      RecyclerView rvGoodsList = rootView.findViewById(id);
      if (rvGoodsList == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvGoodsNum;
      TextView tvGoodsNum = rootView.findViewById(id);
      if (tvGoodsNum == null) {
        break missingId;
      }

      id = R.id.tvGoodsNumTitle;
      TextView tvGoodsNumTitle = rootView.findViewById(id);
      if (tvGoodsNumTitle == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvGoodsSendFee;
      TextView tvGoodsSendFee = rootView.findViewById(id);
      if (tvGoodsSendFee == null) {
        break missingId;
      }

      id = R.id.tvGoodsSendFeeTitle;
      TextView tvGoodsSendFeeTitle = rootView.findViewById(id);
      if (tvGoodsSendFeeTitle == null) {
        break missingId;
      }

      id = R.id.tvGoodsSendHui;
      TextView tvGoodsSendHui = rootView.findViewById(id);
      if (tvGoodsSendHui == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvGoodsTotal;
      TextView tvGoodsTotal = rootView.findViewById(id);
      if (tvGoodsTotal == null) {
        break missingId;
      }

      id = R.id.tvGoodsTotalTitle;
      TextView tvGoodsTotalTitle = rootView.findViewById(id);
      if (tvGoodsTotalTitle == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvStoreOpenTime;
      TextView tvStoreOpenTime = rootView.findViewById(id);
      if (tvStoreOpenTime == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvStorePhone;
      TextView tvStorePhone = rootView.findViewById(id);
      if (tvStorePhone == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvStoreTitle;
      TextView tvStoreTitle = rootView.findViewById(id);
      if (tvStoreTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new OrderConfirmGoodsLayoutBinding((LinearLayout) rootView, clSendFee, line1,
          lineSendFee, rvGoodsList, tvGoodsNum, tvGoodsNumTitle, tvGoodsSendFee, tvGoodsSendFeeTitle,
          tvGoodsSendHui, tvGoodsTotal, tvGoodsTotalTitle, tvStoreOpenTime, tvStorePhone,
          tvStoreTitle);
    }
    // Turns the integer id into its full resource name, in package:type/entry form, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
