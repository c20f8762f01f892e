/*
 * Binds the order confirmation screen: a toolbar, a RecyclerView, a nested ConstraintLayout, two
 * total TextViews, a pay TextView and a plain View, all under a ConstraintLayout root. The inflate
 * overloads create the tree from the layout resource and pass the root to bind. bind resolves the
 * seven views in a fixed order and stores them only when every lookup succeeds.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;
import com.android.xinyitang.widget.NormalToolbar;

public final class OrderConfimActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirmPay;

  /**
   * clConfirmBottom is a ConstraintLayout of its own, separate from the root, so callers can act
   * on it as a single view.
   */
  @NonNull
  public final ConstraintLayout clConfirmBottom;

  @NonNull
  public final NormalToolbar normalToolbar;

  /**
   * The binding only holds the reference; an adapter and a layout manager must be set on this
   * RecyclerView before it shows any rows.
   */
  @NonNull
  public final RecyclerView ryConfirmList;

  @NonNull
  public final TextView tvConfirmCouponTotal;

  @NonNull
  public final TextView tvConfirmPayTotal;

  /**
   * viewConfirmBg is typed as a plain View, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View viewConfirmBg;

  /**
   * There are eight parameters with several of the same type, so the argument order in bind must
   * match the field order; swapping the two total TextViews would compile and bind them the wrong
   * way round.
   */
  private OrderConfimActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirmPay, @NonNull ConstraintLayout clConfirmBottom,
      @NonNull NormalToolbar normalToolbar, @NonNull RecyclerView ryConfirmList,
      @NonNull TextView tvConfirmCouponTotal, @NonNull TextView tvConfirmPayTotal,
      @NonNull View viewConfirmBg) {
    this.rootView = rootView;
    this.btnConfirmPay = btnConfirmPay;
    this.clConfirmBottom = clConfirmBottom;
    this.normalToolbar = normalToolbar;
    this.ryConfirmList = ryConfirmList;
    this.tvConfirmCouponTotal = tvConfirmCouponTotal;
    this.tvConfirmPayTotal = tvConfirmPayTotal;
    this.viewConfirmBg = viewConfirmBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderConfimActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller adds the root, typically through setContentView on an
    // activity.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderConfimActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, gives the root layout params; attachment is deferred so that bind works
    // on the inflated root.
    View root = inflater.inflate(R.layout.order_confim_activity, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderConfimActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Seven lookups run in order. Example: a layout lacking only viewConfirmBg passes six checks
      // and fails on the last, so the error names viewConfirmBg.
      id = cn.xinyitang.android.R.id.btnConfirmPay;
      TextView btnConfirmPay = rootView.findViewById(id);
      if (btnConfirmPay == null) {
        break missingId;
      }

      id = R.id.clConfirmBottom;
      ConstraintLayout clConfirmBottom = rootView.findViewById(id);
      if (clConfirmBottom == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.normalToolbar;
      NormalToolbar normalToolbar = rootView.findViewById(id);
      if (normalToolbar == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.ryConfirmList;
      RecyclerView ryConfirmList = rootView.findViewById(id);
      if (ryConfirmList == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvConfirmCouponTotal;
      TextView tvConfirmCouponTotal = rootView.findViewById(id);
      if (tvConfirmCouponTotal == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvConfirmPayTotal;
      TextView tvConfirmPayTotal = rootView.findViewById(id);
      if (tvConfirmPayTotal == null) {
        break missingId;
      }

      id = R.id.viewConfirmBg;
      View viewConfirmBg = rootView.findViewById(id);
      if (viewConfirmBg == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null; the root must be a
      // ConstraintLayout for the cast.
      return new OrderConfimActivityBinding((ConstraintLayout) rootView, btnConfirmPay,
          clConfirmBottom, normalToolbar, ryConfirmList, tvConfirmCouponTotal, tvConfirmPayTotal,
          viewConfirmBg);
    }
    // id holds the last id assigned before the break, so the message identifies the exact view
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
