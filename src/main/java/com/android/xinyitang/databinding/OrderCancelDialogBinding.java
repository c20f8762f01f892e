/*
 * Binds the order-cancel dialog layout: a RelativeLayout root holding six TextViews. bind checks
 * them in the order btnCancel, tvAddress, tvAgain, tvGoods, tvOther, tvTitle. It constructs the
 * binding only when all six resolve, and the public final fields then give callers direct access
 * to each view.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;

public final class OrderCancelDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnCancel is typed as a TextView, not a Button, so callers work with it through TextView
   * methods.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvGoods;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, after every view has been
   * checked non-null.
   */
  private OrderCancelDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView tvAddress, @NonNull TextView tvAgain, @NonNull TextView tvGoods,
      @NonNull TextView tvOther, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvAddress = tvAddress;
    this.tvAgain = tvAgain;
    this.tvGoods = tvGoods;
    this.tvOther = tvOther;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; the caller places getRoot() into the dialog or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCancelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; it is attached in a separate step so
    // bind gets the inflated root, not the parent.
    View root = inflater.inflate(R.layout.order_cancel_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCancelDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Example: if tvAgain and tvTitle are both missing, the first two lookups succeed and the
      // block breaks at tvAgain, so only tvAgain's name reaches the exception.
      id = cn.xinyitang.android.R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvAgain;
      TextView tvAgain = rootView.findViewById(id);
      if (tvAgain == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvGoods;
      TextView tvGoods = rootView.findViewById(id);
      if (tvGoods == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvOther;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; otherwise a ClassCastException is thrown instead
      // of the missing-view error.
      return new OrderCancelDialogBinding((RelativeLayout) rootView, btnCancel, tvAddress, tvAgain,
          tvGoods, tvOther, tvTitle);
    }
    // getResourceName returns the full package:type/entry form, so the message shows the qualified
    // id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
