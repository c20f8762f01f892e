/*
 * Holds typed references to the views of the order_detail_activity layout: a LinearLayout root
 * with a toolbar, a status view, three action texts, address, shipping, order info and status
 * sections, and a bottom bar. The static inflate methods build the view tree and pass its root to
 * bind. bind looks up every required child by id, stops at the first one it cannot find and
 * throws. Otherwise it hands all references to the private constructor. Every field is final, so a
 * binding always points at the views of the one tree it was built from, and a different tree needs
 * a new inflate or bind.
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
import com.android.xinyitang.widget.MultipleStatusView;
import com.android.xinyitang.widget.NormalToolbar;

public final class OrderDetailActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private so it is reached only through getRoot, which returns it
   * typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ids for btAction1 to btAction3, normalToolbar, statusView, tvOrderStatusContent and
   * tvOrderStatusList are read from cn.xinyitang.android.R; the other views use the imported R,
   * and all are searched under the same root.
   */
  @NonNull
  public final TextView btAction1;

  @NonNull
  public final TextView btAction2;

  @NonNull
  public final TextView btAction3;

  @NonNull
  public final ConstraintLayout clOrderAddress;

  @NonNull
  public final ConstraintLayout clOrderInfo;

  @NonNull
  public final ConstraintLayout clOrderSend;

  @NonNull
  public final ImageView ivOrderAddr;

  @NonNull
  public final LinearLayout lyOrderDetailBottom;

  @NonNull
  public final NormalToolbar normalToolbar;

  @NonNull
  public final MultipleStatusView statusView;

  @NonNull
  public final TextView tvConfirmAddr;

  @NonNull
  public final TextView tvOrderAddrName;

  @NonNull
  public final TextView tvOrderAddrUpdate;

  @NonNull
  public final TextView tvOrderCreateTime;

  @NonNull
  public final TextView tvOrderInfoTitle;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderNoCopy;

  @NonNull
  public final TextView tvOrderPayTime;

  @NonNull
  public final TextView tvOrderPayType;

  @NonNull
  public final TextView tvOrderSendAddr;

  @NonNull
  public final TextView tvOrderSendAddrPhone;

  @NonNull
  public final TextView tvOrderSendAddrPhoneTitle;

  @NonNull
  public final TextView tvOrderSendAddrTitle;

  @NonNull
  public final TextView tvOrderSendAddrUser;

  @NonNull
  public final TextView tvOrderSendAddrUserTitle;

  @NonNull
  public final TextView tvOrderSendTitle;

  @NonNull
  public final TextView tvOrderSendType;

  @NonNull
  public final TextView tvOrderSendTypeTitle;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderStatusContent;

  @NonNull
  public final TextView tvOrderStatusList;

  private OrderDetailActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView btAction1,
      @NonNull TextView btAction2, @NonNull TextView btAction3,
      @NonNull ConstraintLayout clOrderAddress, @NonNull ConstraintLayout clOrderInfo,
      @NonNull ConstraintLayout clOrderSend, @NonNull ImageView ivOrderAddr,
      @NonNull LinearLayout lyOrderDetailBottom, @NonNull NormalToolbar normalToolbar,
      @NonNull MultipleStatusView statusView, @NonNull TextView tvConfirmAddr,
      @NonNull TextView tvOrderAddrName, @NonNull TextView tvOrderAddrUpdate,
      @NonNull TextView tvOrderCreateTime, @NonNull TextView tvOrderInfoTitle,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderNoCopy, @NonNull TextView tvOrderPayTime,
      @NonNull TextView tvOrderPayType, @NonNull TextView tvOrderSendAddr,
      @NonNull TextView tvOrderSendAddrPhone, @NonNull TextView tvOrderSendAddrPhoneTitle,
      @NonNull TextView tvOrderSendAddrTitle, @NonNull TextView tvOrderSendAddrUser,
      @NonNull TextView tvOrderSendAddrUserTitle, @NonNull TextView tvOrderSendTitle,
      @NonNull TextView tvOrderSendType, @NonNull TextView tvOrderSendTypeTitle,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderStatusContent,
      @NonNull TextView tvOrderStatusList) {
    this.rootView = rootView;
    this.btAction1 = btAction1;
    this.btAction2 = btAction2;
    this.btAction3 = btAction3;
    this.clOrderAddress = clOrderAddress;
    this.clOrderInfo = clOrderInfo;
    this.clOrderSend = clOrderSend;
    this.ivOrderAddr = ivOrderAddr;
    this.lyOrderDetailBottom = lyOrderDetailBottom;
    this.normalToolbar = normalToolbar;
    this.statusView = statusView;
    this.tvConfirmAddr = tvConfirmAddr;
    this.tvOrderAddrName = tvOrderAddrName;
    this.tvOrderAddrUpdate = tvOrderAddrUpdate;
    this.tvOrderCreateTime = tvOrderCreateTime;
    this.tvOrderInfoTitle = tvOrderInfoTitle;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNoCopy = tvOrderNoCopy;
    this.tvOrderPayTime = tvOrderPayTime;
    this.tvOrderPayType = tvOrderPayType;
    this.tvOrderSendAddr = tvOrderSendAddr;
    this.tvOrderSendAddrPhone = tvOrderSendAddrPhone;
    this.tvOrderSendAddrPhoneTitle = tvOrderSendAddrPhoneTitle;
    this.tvOrderSendAddrTitle = tvOrderSendAddrTitle;
    this.tvOrderSendAddrUser = tvOrderSendAddrUser;
    this.tvOrderSendAddrUserTitle = tvOrderSendAddrUserTitle;
    this.tvOrderSendTitle = tvOrderSendTitle;
    this.tvOrderSendType = tvOrderSendType;
    this.tvOrderSendTypeTitle = tvOrderSendTypeTitle;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStatusContent = tvOrderStatusContent;
    this.tvOrderStatusList = tvOrderStatusList;
  }

  /**
   * Implements ViewBinding; the narrowed LinearLayout return type lets callers use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so the root gets no layout params from a
   * container and the caller must attach getRoot() itself.
   */
  @NonNull
  public static OrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing parent still
    // lets the inflater build layout params for that container, and attaching by hand keeps the
    // returned view as the layout root rather than the parent, which is the view bind must search.
    View root = inflater.inflate(R.layout.order_detail_activity, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException, after
    // inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new tree whether or not it was attached, so a missing view still throws
    // here.
    return bind(root);
  }

  /**
   * Works on any existing tree whose root is this layout, such as one inflated elsewhere, and does
   * not inflate anything itself.
   */
  @NonNull
  public static OrderDetailActivityBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when the block is left early it names
    // the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; only when all 31
    // lookups succeed does the return inside the block run.
    missingId: {
      id = cn.xinyitang.android.R.id.btAction1;
      // findViewById searches rootView and its descendants and returns the first match. Its
      // generic result is cast on assignment, so a view of another class under this id throws
      // ClassCastException here instead of yielding null.
      TextView btAction1 = rootView.findViewById(id);
      if (btAction1 == null) {
        // Example: if btAction1 and btAction2 are found but btAction3 is not, the block exits at
        // that check with id set to btAction3's id, no later view is searched, and the exception
        // names btAction3.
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

      id = R.id.clOrderAddress;
      ConstraintLayout clOrderAddress = rootView.findViewById(id);
      if (clOrderAddress == null) {
        break missingId;
      }

      id = R.id.clOrderInfo;
      ConstraintLayout clOrderInfo = rootView.findViewById(id);
      if (clOrderInfo == null) {
        break missingId;
      }

      id = R.id.clOrderSend;
      ConstraintLayout clOrderSend = rootView.findViewById(id);
      if (clOrderSend == null) {
        break missingId;
      }

      id = R.id.ivOrderAddr;
      ImageView ivOrderAddr = rootView.findViewById(id);
      if (ivOrderAddr == null) {
        break missingId;
      }

      id = R.id.lyOrderDetailBottom;
      LinearLayout lyOrderDetailBottom = rootView.findViewById(id);
      if (lyOrderDetailBottom == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.normalToolbar;
      NormalToolbar normalToolbar = rootView.findViewById(id);
      if (normalToolbar == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.statusView;
      MultipleStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tvConfirmAddr;
      TextView tvConfirmAddr = rootView.findViewById(id);
      if (tvConfirmAddr == null) {
        break missingId;
      }

      id = R.id.tvOrderAddrName;
      TextView tvOrderAddrName = rootView.findViewById(id);
      if (tvOrderAddrName == null) {
        break missingId;
      }

      id = R.id.tvOrderAddrUpdate;
      TextView tvOrderAddrUpdate = rootView.findViewById(id);
      if (tvOrderAddrUpdate == null) {
        break missingId;
      }

      id = R.id.tvOrderCreateTime;
      TextView tvOrderCreateTime = rootView.findViewById(id);
      if (tvOrderCreateTime == null) {
        break missingId;
      }

      id = R.id.tvOrderInfoTitle;
      TextView tvOrderInfoTitle = rootView.findViewById(id);
      if (tvOrderInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderNoCopy;
      TextView tvOrderNoCopy = rootView.findViewById(id);
      if (tvOrderNoCopy == null) {
        break missingId;
      }

      id = R.id.tvOrderPayTime;
      TextView tvOrderPayTime = rootView.findViewById(id);
      if (tvOrderPayTime == null) {
        break missingId;
      }

      id = R.id.tvOrderPayType;
      TextView tvOrderPayType = rootView.findViewById(id);
      if (tvOrderPayType == null) {
        break missingId;
      }

      id = R.id.tvOrderSendAddr;
      TextView tvOrderSendAddr = rootView.findViewById(id);
      if (tvOrderSendAddr == null) {
        break missingId;
      }

      id = R.id.tvOrderSendAddrPhone;
      TextView tvOrderSendAddrPhone = rootView.findViewById(id);
      if (tvOrderSendAddrPhone == null) {
        break missingId;
      }

      id = R.id.tvOrderSendAddrPhoneTitle;
      TextView tvOrderSendAddrPhoneTitle = rootView.findViewById(id);
      if (tvOrderSendAddrPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderSendAddrTitle;
      TextView tvOrderSendAddrTitle = rootView.findViewById(id);
      if (tvOrderSendAddrTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderSendAddrUser;
      TextView tvOrderSendAddrUser = rootView.findViewById(id);
      if (tvOrderSendAddrUser == null) {
        break missingId;
      }

      id = R.id.tvOrderSendAddrUserTitle;
      TextView tvOrderSendAddrUserTitle = rootView.findViewById(id);
      if (tvOrderSendAddrUserTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderSendTitle;
      TextView tvOrderSendTitle = rootView.findViewById(id);
      if (tvOrderSendTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderSendType;
      TextView tvOrderSendType = rootView.findViewById(id);
      if (tvOrderSendType == null) {
        break missingId;
      }

      id = R.id.tvOrderSendTypeTitle;
      TextView tvOrderSendTypeTitle = rootView.findViewById(id);
      if (tvOrderSendTypeTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvOrderStatusContent;
      TextView tvOrderStatusContent = rootView.findViewById(id);
      if (tvOrderStatusContent == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvOrderStatusList;
      TextView tvOrderStatusList = rootView.findViewById(id);
      if (tvOrderStatusList == null) {
        break missingId;
      }

      // The cast expects the root to be a LinearLayout; any other root type throws
      // ClassCastException here, even though every child lookup has passed.
      return new OrderDetailActivityBinding((LinearLayout) rootView, btAction1, btAction2,
          btAction3, clOrderAddress, clOrderInfo, clOrderSend, ivOrderAddr, lyOrderDetailBottom,
          normalToolbar, statusView, tvConfirmAddr, tvOrderAddrName, tvOrderAddrUpdate,
          tvOrderCreateTime, tvOrderInfoTitle, tvOrderNo, tvOrderNoCopy, tvOrderPayTime,
          tvOrderPayType, tvOrderSendAddr, tvOrderSendAddrPhone, tvOrderSendAddrPhoneTitle,
          tvOrderSendAddrTitle, tvOrderSendAddrUser, tvOrderSendAddrUserTitle, tvOrderSendTitle,
          tvOrderSendType, tvOrderSendTypeTitle, tvOrderStatus, tvOrderStatusContent,
          tvOrderStatusList);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message, and throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so callers never receive an object with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
