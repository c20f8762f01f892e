/*
 * Holds typed references to the views of the order_pay_dialog layout: a LinearLayout root, a title
 * TextView, and two matching sets for AliPay and WeChat, each set made of a ConstraintLayout, two
 * ImageViews and a TextView. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up the nine children in a fixed order and throws on the first one that is absent. Callers
 * then read the public final fields or getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;

public final class OrderPayDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cbPayAliPay;

  @NonNull
  public final ImageView cbPayWechat;

  @NonNull
  public final ConstraintLayout clPayAliPay;

  @NonNull
  public final ConstraintLayout clPayWechat;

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

  private OrderPayDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView cbPayAliPay,
      @NonNull ImageView cbPayWechat, @NonNull ConstraintLayout clPayAliPay,
      @NonNull ConstraintLayout clPayWechat, @NonNull ImageView ivPayAliPay,
      @NonNull ImageView ivPayWechat, @NonNull TextView tvPayTitle, @NonNull TextView tvivPayAliPay,
      @NonNull TextView tvivPayWechat) {
    this.rootView = rootView;
    this.cbPayAliPay = cbPayAliPay;
    this.cbPayWechat = cbPayWechat;
    this.clPayAliPay = clPayAliPay;
    this.clPayWechat = clPayWechat;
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
  public static OrderPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result, so the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than
    // parent. A non-null parent only supplies the root's LayoutParams, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.order_pay_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPayDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it identifies the view that was not
    // found.
    int id;
    // Each lookup that returns null breaks out of this labeled block, which skips the constructor
    // and falls through to the exception. The first absent view in this order is the one reported:
    // if both WeChat image views are missing, cbPayWechat is named.
    missingId: {
      id = R.id.cbPayAliPay;
      ImageView cbPayAliPay = rootView.findViewById(id);
      if (cbPayAliPay == null) {
        break missingId;
      }

      id = R.id.cbPayWechat;
      ImageView cbPayWechat = rootView.findViewById(id);
      if (cbPayWechat == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.clPayAliPay;
      ConstraintLayout clPayAliPay = rootView.findViewById(id);
      if (clPayAliPay == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.clPayWechat;
      ConstraintLayout clPayWechat = rootView.findViewById(id);
      if (clPayWechat == null) {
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

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new OrderPayDialogBinding((LinearLayout) rootView, cbPayAliPay, cbPayWechat,
          clPayAliPay, clPayWechat, ivPayAliPay, ivPayWechat, tvPayTitle, tvivPayAliPay,
          tvivPayWechat);
    }
    // Converts the numeric ID into its package:type/entry resource name for the message, so a
    // missing view fails loudly instead of producing a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
