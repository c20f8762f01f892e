/*
 * Binds the payment choice section: two CheckBoxes, two ImageViews and three TextViews in a
 * LinearLayout root. The views come in two parallel sets, cbPayAliPay with ivPayAliPay and
 * tvivPayAliPay, and cbPayWechat with ivPayWechat and tvivPayWechat, plus a title. Nothing in this
 * class links the two checkboxes, so any one-of-two selection must be kept by the code that uses
 * the binding.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;

public final class OrderConfimPayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The checked state lives on the CheckBox view itself; the binding stores no selection value.
   */
  @NonNull
  public final CheckBox cbPayAliPay;

  @NonNull
  public final CheckBox cbPayWechat;

  @NonNull
  public final ImageView ivPayAliPay;

  @NonNull
  public final ImageView ivPayWechat;

  @NonNull
  public final TextView tvPayTitle;

  @NonNull
  public final TextView tvivPayAliPay;

  @NonNull
  public final TextView tvivPayWechat;

  /**
   * Eight parameters, several sharing a type; bind must pass them in this order, or the two
   * CheckBoxes or the label TextViews would be swapped without a compile error.
   */
  private OrderConfimPayLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbPayAliPay, @NonNull CheckBox cbPayWechat,
      @NonNull ImageView ivPayAliPay, @NonNull ImageView ivPayWechat,
      @NonNull TextView tvPayTitle, @NonNull TextView tvivPayAliPay,
      @NonNull TextView tvivPayWechat) {
    this.rootView = rootView;
    this.cbPayAliPay = cbPayAliPay;
    this.cbPayWechat = cbPayWechat;
    this.ivPayAliPay = ivPayAliPay;
    this.ivPayWechat = ivPayWechat;
    this.tvPayTitle = tvPayTitle;
    this.tvivPayAliPay = tvivPayAliPay;
    this.tvivPayWechat = tvivPayWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderConfimPayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderConfimPayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only affects the layout params of the root; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.order_confim_pay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderConfimPayLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups follow the field order. Example: if only tvivPayWechat is absent, six checks pass
      // and the seventh breaks, so the error names tvivPayWechat.
      id = R.id.cbPayAliPay;
      CheckBox cbPayAliPay = rootView.findViewById(id);
      if (cbPayAliPay == null) {
        break missingId;
      }

      id = R.id.cbPayWechat;
      CheckBox cbPayWechat = rootView.findViewById(id);
      if (cbPayWechat == null) {
        break missingId;
      }

      id = R.id.ivPayAliPay;
      ImageView ivPayAliPay = rootView.findViewById(id);
      if (ivPayAliPay == null) {
        break missingId;
      }

      id = R.id.ivPayWechat;
      ImageView ivPayWechat = rootView.findViewById(id);
      if (ivPayWechat == null) {
        break missingId;
      }

      id = R.id.tvPayTitle;
      TextView tvPayTitle = rootView.findViewById(id);
      if (tvPayTitle == null) {
        break missingId;
      }

      id = R.id.tvivPayAliPay;
      TextView tvivPayAliPay = rootView.findViewById(id);
      if (tvivPayAliPay == null) {
        break missingId;
      }

      id = R.id.tvivPayWechat;
      TextView tvivPayWechat = rootView.findViewById(id);
      if (tvivPayWechat == null) {
        break missingId;
      }

      // All seven views are non-null here; the cast requires a LinearLayout root.
      return new OrderConfimPayLayoutBinding((LinearLayout) rootView, cbPayAliPay, cbPayWechat,
          ivPayAliPay, ivPayWechat, tvPayTitle, tvivPayAliPay, tvivPayWechat);
    }
    // getResourceName gives the qualified name of the id that failed, which makes layout
    // mismatches easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
