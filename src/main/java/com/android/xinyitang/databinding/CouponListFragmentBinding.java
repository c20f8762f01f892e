/*
 * Binds the coupon_list_fragment layout, whose root view is itself the only bound view, a
 * CommonRefreshRecyclerView. bind does no ID lookup, unlike bindings that search children: it
 * casts the given view directly.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;
import com.android.xinyitang.widget.refresh.CommonRefreshRecyclerView;

public final class CouponListFragmentBinding implements ViewBinding {
  @NonNull
  private final CommonRefreshRecyclerView rootView;

  @NonNull
  public final CommonRefreshRecyclerView rvCouponList;

  private CouponListFragmentBinding(@NonNull CommonRefreshRecyclerView rootView,
      @NonNull CommonRefreshRecyclerView rvCouponList) {
    this.rootView = rootView;
    this.rvCouponList = rvCouponList;
  }

  @Override
  @NonNull
  public CommonRefreshRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coupon_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponListFragmentBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts, since casting null does not throw, and
    // a binding holding null would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvCouponList and rootView are the same object; any other view type throws ClassCastException
    // here.
    CommonRefreshRecyclerView rvCouponList = (CommonRefreshRecyclerView) rootView;

    return new CouponListFragmentBinding((CommonRefreshRecyclerView) rootView, rvCouponList);
  }
}
