/*
 * Binds the order_tip_pay_dialog layout, a ConstraintLayout root with two LinearLayouts (btnPay
 * and tvCancel), a RecyclerView and a title TextView. bind finds btnPay, rvAddressList, tvCancel
 * and tvTitle in that order and throws NullPointerException naming the first one that is missing.
 * inflate builds the tree and calls bind. This code sets no adapter on the RecyclerView.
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

public final class OrderTipPayDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnPay;

  @NonNull
  public final RecyclerView rvAddressList;

  /**
   * Held as a LinearLayout, so the view with this ID must be a LinearLayout or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout tvCancel;

  @NonNull
  public final TextView tvTitle;

  private OrderTipPayDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnPay, @NonNull RecyclerView rvAddressList,
      @NonNull LinearLayout tvCancel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.rvAddressList = rvAddressList;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTipPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching; the caller places getRoot() in its dialog or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTipPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the dialog's own root; a given parent only
    // provides LayoutParams.
    View root = inflater.inflate(R.layout.order_tip_pay_dialog, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTipPayDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks here with id naming the view just tried. If btnPay is missing, it is
    // reported before the other three are checked.
    missingId: {
      id = cn.xinyitang.android.R.id.btnPay;
      LinearLayout btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.rvAddressList;
      RecyclerView rvAddressList = rootView.findViewById(id);
      if (rvAddressList == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      LinearLayout tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all four lookups succeed; rootView must be a ConstraintLayout.
      return new OrderTipPayDialogBinding((ConstraintLayout) rootView, btnPay, rvAddressList,
          tvCancel, tvTitle);
    }
    // Resolves the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
