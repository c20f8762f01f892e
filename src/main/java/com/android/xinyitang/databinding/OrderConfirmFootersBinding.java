/*
 * Binds the coupon footer of order confirmation: an arrow ImageView and three TextViews in a
 * ConstraintLayout root. inflate creates the tree from the layout resource and passes its root to
 * bind. bind finds the four views in order and runs the constructor only after every check passes,
 * so no partly filled binding is ever returned.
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

public final class OrderConfirmFootersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoodsCouponArrow;

  @NonNull
  public final TextView tvGoodsCoupon;

  @NonNull
  public final TextView tvGoodsCouponNum;

  @NonNull
  public final TextView tvGoodsCouponTitle;

  /**
   * The three TextView parameters share a type, so bind must keep this order; swapping
   * tvGoodsCoupon and tvGoodsCouponNum would compile and bind the wrong views.
   */
  private OrderConfirmFootersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGoodsCouponArrow, @NonNull TextView tvGoodsCoupon,
      @NonNull TextView tvGoodsCouponNum, @NonNull TextView tvGoodsCouponTitle) {
    this.rootView = rootView;
    this.ivGoodsCouponArrow = ivGoodsCouponArrow;
    this.tvGoodsCoupon = tvGoodsCoupon;
    this.tvGoodsCouponNum = tvGoodsCouponNum;
    this.tvGoodsCouponTitle = tvGoodsCouponTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderConfirmFootersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params; the caller adds getRoot() where the footer
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderConfirmFootersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false sizes layout params for it without adding the root yet.
    View root = inflater.inflate(R.layout.order_confirm_footers, parent, false);
    if (attachToParent) {
      // This runs only for attachToParent true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderConfirmFootersBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Example: a layout missing tvGoodsCouponNum passes the arrow and tvGoodsCoupon lookups,
      // then breaks at the third, so tvGoodsCouponTitle is never looked up.
      id = R.id.ivGoodsCouponArrow;
      ImageView ivGoodsCouponArrow = rootView.findViewById(id);
      if (ivGoodsCouponArrow == null) {
        break missingId;
      }

      id = R.id.tvGoodsCoupon;
      TextView tvGoodsCoupon = rootView.findViewById(id);
      if (tvGoodsCoupon == null) {
        break missingId;
      }

      id = R.id.tvGoodsCouponNum;
      TextView tvGoodsCouponNum = rootView.findViewById(id);
      if (tvGoodsCouponNum == null) {
        break missingId;
      }

      id = R.id.tvGoodsCouponTitle;
      TextView tvGoodsCouponTitle = rootView.findViewById(id);
      if (tvGoodsCouponTitle == null) {
        break missingId;
      }

      // Every lookup succeeded at this point; the root must be a ConstraintLayout for the cast.
      return new OrderConfirmFootersBinding((ConstraintLayout) rootView, ivGoodsCouponArrow,
          tvGoodsCoupon, tvGoodsCouponNum, tvGoodsCouponTitle);
    }
    // id keeps the value of the failed lookup, so the exception names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
