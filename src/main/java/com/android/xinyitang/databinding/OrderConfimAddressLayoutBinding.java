/*
 * Binds the address block of the order confirmation page: three ImageViews, a plain View and four
 * TextViews inside a ConstraintLayout root. inflate creates the tree and forwards it to bind. bind
 * checks all eight ids, the images first, and builds the binding only when each one resolves. A
 * single missing view makes bind throw instead of returning a partly filled object.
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

public final class OrderConfimAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivConfirmAddr;

  @NonNull
  public final ImageView ivConfirmAddrArrow;

  @NonNull
  public final ImageView ivConfirmSendArrow;

  /**
   * lineAddress is typed as a plain View, so only View methods apply to it unless it is cast.
   */
  @NonNull
  public final View lineAddress;

  @NonNull
  public final TextView tvConfirmAddr;

  @NonNull
  public final TextView tvConfirmName;

  @NonNull
  public final TextView tvConfirmSendType;

  @NonNull
  public final TextView tvConfirmSendTypeTitle;

  /**
   * There are nine parameters, root first; four are TextViews of the same type, so the argument
   * order in bind must follow the parameter order, or text meant for one view lands in another
   * without a compile error.
   */
  private OrderConfimAddressLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivConfirmAddr, @NonNull ImageView ivConfirmAddrArrow,
      @NonNull ImageView ivConfirmSendArrow, @NonNull View lineAddress,
      @NonNull TextView tvConfirmAddr, @NonNull TextView tvConfirmName,
      @NonNull TextView tvConfirmSendType, @NonNull TextView tvConfirmSendTypeTitle) {
    this.rootView = rootView;
    this.ivConfirmAddr = ivConfirmAddr;
    this.ivConfirmAddrArrow = ivConfirmAddrArrow;
    this.ivConfirmSendArrow = ivConfirmSendArrow;
    this.lineAddress = lineAddress;
    this.tvConfirmAddr = tvConfirmAddr;
    this.tvConfirmName = tvConfirmName;
    this.tvConfirmSendType = tvConfirmSendType;
    this.tvConfirmSendTypeTitle = tvConfirmSendTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderConfimAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root carries no container layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderConfimAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater size layout params for it while
    // keeping the root unattached.
    View root = inflater.inflate(R.layout.order_confim_address_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderConfimAddressLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Example: if the layout lacks both lineAddress and tvConfirmName, the three image lookups
      // succeed, the block breaks at lineAddress, and tvConfirmName is never looked up.
      id = R.id.ivConfirmAddr;
      ImageView ivConfirmAddr = rootView.findViewById(id);
      if (ivConfirmAddr == null) {
        break missingId;
      }

      id = R.id.ivConfirmAddrArrow;
      ImageView ivConfirmAddrArrow = rootView.findViewById(id);
      if (ivConfirmAddrArrow == null) {
        break missingId;
      }

      id = R.id.ivConfirmSendArrow;
      ImageView ivConfirmSendArrow = rootView.findViewById(id);
      if (ivConfirmSendArrow == null) {
        break missingId;
      }

      id = R.id.lineAddress;
      View lineAddress = rootView.findViewById(id);
      if (lineAddress == null) {
        break missingId;
      }

      id = R.id.tvConfirmAddr;
      TextView tvConfirmAddr = rootView.findViewById(id);
      if (tvConfirmAddr == null) {
        break missingId;
      }

      id = R.id.tvConfirmName;
      TextView tvConfirmName = rootView.findViewById(id);
      if (tvConfirmName == null) {
        break missingId;
      }

      id = R.id.tvConfirmSendType;
      TextView tvConfirmSendType = rootView.findViewById(id);
      if (tvConfirmSendType == null) {
        break missingId;
      }

      id = R.id.tvConfirmSendTypeTitle;
      TextView tvConfirmSendTypeTitle = rootView.findViewById(id);
      if (tvConfirmSendTypeTitle == null) {
        break missingId;
      }

      // Reaching this line means all eight views were found; the cast still requires the root to
      // be a ConstraintLayout.
      return new OrderConfimAddressLayoutBinding((ConstraintLayout) rootView, ivConfirmAddr,
          ivConfirmAddrArrow, ivConfirmSendArrow, lineAddress, tvConfirmAddr, tvConfirmName,
          tvConfirmSendType, tvConfirmSendTypeTitle);
    }
    // The resource name comes from the id of the failed lookup, not from any view that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
