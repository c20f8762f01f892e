/*
 * Binds the twenty-five views of the order_confirm_headers layout to typed final fields. Both
 * inflate overloads inflate the layout unattached and pass the root to bind. bind looks each view
 * up by id in a fixed order and builds the binding only when every lookup succeeds; otherwise the
 * first missing view ends the search with a NullPointerException that names its resource. getRoot
 * then returns the LinearLayout root, and the fields are set once in the private constructor and
 * never reassigned.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;

public final class OrderConfirmHeadersBinding implements ViewBinding {
  /**
   * The hierarchy's root; bind casts the view it is given to LinearLayout, so the layout must have
   * one at the top.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so callers get only View methods, such as setting a click listener,
   * without a cast.
   */
  @NonNull
  public final View btnSwitchAddress;

  /**
   * Typed ImageView, which has no checked state of its own; cbPayWechat below is typed the same
   * way.
   */
  @NonNull
  public final ImageView cbPayAliPay;

  @NonNull
  public final ImageView cbPayWechat;

  @NonNull
  public final ConstraintLayout clPayAliPay;

  @NonNull
  public final ConstraintLayout clPayWechat;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references, so changing this
   * field's visibility shows or hides all of them at once; groupToStore works the same way.
   */
  @NonNull
  public final Group groupAddress;

  @NonNull
  public final Group groupToStore;

  @NonNull
  public final ImageView ivConfirmAddr;

  @NonNull
  public final ImageView ivConfirmAddrArrow;

  @NonNull
  public final ImageView ivConfirmSendArrow;

  @NonNull
  public final ImageView ivPayAliPay;

  @NonNull
  public final ImageView ivPayWechat;

  @NonNull
  public final View line;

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

  @NonNull
  public final TextView tvPayTitle;

  /**
   * Typed EditText rather than TextView, so unlike the other text fields it takes user input.
   */
  @NonNull
  public final EditText tvToStorePhone;

  @NonNull
  public final TextView tvToStorePhoneTitle;

  @NonNull
  public final TextView tvToStoreStarTime;

  @NonNull
  public final TextView tvToStoreTime;

  @NonNull
  public final TextView tvivPayAliPay;

  @NonNull
  public final TextView tvivPayWechat;

  /**
   * Private, so bindings exist only through bind, which passes only views it has already checked
   * for null; each argument is stored unchanged.
   */
  private OrderConfirmHeadersBinding(@NonNull LinearLayout rootView,
      @NonNull View btnSwitchAddress, @NonNull ImageView cbPayAliPay,
      @NonNull ImageView cbPayWechat, @NonNull ConstraintLayout clPayAliPay,
      @NonNull ConstraintLayout clPayWechat, @NonNull Group groupAddress,
      @NonNull Group groupToStore, @NonNull ImageView ivConfirmAddr,
      @NonNull ImageView ivConfirmAddrArrow, @NonNull ImageView ivConfirmSendArrow,
      @NonNull ImageView ivPayAliPay, @NonNull ImageView ivPayWechat, @NonNull View line,
      @NonNull View lineAddress, @NonNull TextView tvConfirmAddr, @NonNull TextView tvConfirmName,
      @NonNull TextView tvConfirmSendType, @NonNull TextView tvConfirmSendTypeTitle,
      @NonNull TextView tvPayTitle, @NonNull EditText tvToStorePhone,
      @NonNull TextView tvToStorePhoneTitle, @NonNull TextView tvToStoreStarTime,
      @NonNull TextView tvToStoreTime, @NonNull TextView tvivPayAliPay,
      @NonNull TextView tvivPayWechat) {
    this.rootView = rootView;
    this.btnSwitchAddress = btnSwitchAddress;
    this.cbPayAliPay = cbPayAliPay;
    this.cbPayWechat = cbPayWechat;
    this.clPayAliPay = clPayAliPay;
    this.clPayWechat = clPayWechat;
    this.groupAddress = groupAddress;
    this.groupToStore = groupToStore;
    this.ivConfirmAddr = ivConfirmAddr;
    this.ivConfirmAddrArrow = ivConfirmAddrArrow;
    this.ivConfirmSendArrow = ivConfirmSendArrow;
    this.ivPayAliPay = ivPayAliPay;
    this.ivPayWechat = ivPayWechat;
    this.line = line;
    this.lineAddress = lineAddress;
    this.tvConfirmAddr = tvConfirmAddr;
    this.tvConfirmName = tvConfirmName;
    this.tvConfirmSendType = tvConfirmSendType;
    this.tvConfirmSendTypeTitle = tvConfirmSendTypeTitle;
    this.tvPayTitle = tvPayTitle;
    this.tvToStorePhone = tvToStorePhone;
    this.tvToStorePhoneTitle = tvToStorePhoneTitle;
    this.tvToStoreStarTime = tvToStoreStarTime;
    this.tvToStoreTime = tvToStoreTime;
    this.tvivPayAliPay = tvivPayAliPay;
    this.tvivPayWechat = tvivPayWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderConfirmHeadersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderConfirmHeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when a parent is given, so the parent only supplies
    // layout params and the returned view is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.order_confirm_headers, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderConfirmHeadersBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported below.
    int id;
    // id lives outside the labeled block so the code after it can still read the last id tried;
    // for example, if the first three views are found but clPayAliPay is not, the break leaves id
    // holding clPayAliPay's id.
    missingId: {
      id = R.id.btnSwitchAddress;
      View btnSwitchAddress = rootView.findViewById(id);
      if (btnSwitchAddress == null) {
        break missingId;
      }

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

      // Ids are taken from whichever R class each lookup names; each must equal the id used in
      // this layout for findViewById to return the view.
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

      id = R.id.groupAddress;
      Group groupAddress = rootView.findViewById(id);
      if (groupAddress == null) {
        break missingId;
      }

      id = R.id.groupToStore;
      Group groupToStore = rootView.findViewById(id);
      if (groupToStore == null) {
        break missingId;
      }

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

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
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

      id = R.id.tvPayTitle;
      TextView tvPayTitle = rootView.findViewById(id);
      if (tvPayTitle == null) {
        break missingId;
      }

      id = R.id.tvToStorePhone;
      EditText tvToStorePhone = rootView.findViewById(id);
      if (tvToStorePhone == null) {
        break missingId;
      }

      id = R.id.tvToStorePhoneTitle;
      TextView tvToStorePhoneTitle = rootView.findViewById(id);
      if (tvToStorePhoneTitle == null) {
        break missingId;
      }

      id = R.id.tvToStoreStarTime;
      TextView tvToStoreStarTime = rootView.findViewById(id);
      if (tvToStoreStarTime == null) {
        break missingId;
      }

      id = R.id.tvToStoreTime;
      TextView tvToStoreTime = rootView.findViewById(id);
      if (tvToStoreTime == null) {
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

      // Reached only when all twenty-five lookups returned non-null; the cast throws
      // ClassCastException if rootView is not a LinearLayout.
      return new OrderConfirmHeadersBinding((LinearLayout) rootView, btnSwitchAddress, cbPayAliPay,
          cbPayWechat, clPayAliPay, clPayWechat, groupAddress, groupToStore, ivConfirmAddr,
          ivConfirmAddrArrow, ivConfirmSendArrow, ivPayAliPay, ivPayWechat, line, lineAddress,
          tvConfirmAddr, tvConfirmName, tvConfirmSendType, tvConfirmSendTypeTitle, tvPayTitle,
          tvToStorePhone, tvToStorePhoneTitle, tvToStoreStarTime, tvToStoreTime, tvivPayAliPay,
          tvivPayWechat);
    }
    // Converts the integer id to its package:type/entry resource name, so the exception names the
    // view that was not found rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
