/*
 * Binds order_list_fragment, whose root is itself the CommonRefreshRecyclerView, so rvOrderList
 * and getRoot() return the same object. bind makes no id lookups: it checks for null and casts the
 * root.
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

public final class OrderListFragmentBinding implements ViewBinding {
  @NonNull
  private final CommonRefreshRecyclerView rootView;

  @NonNull
  public final CommonRefreshRecyclerView rvOrderList;

  private OrderListFragmentBinding(@NonNull CommonRefreshRecyclerView rootView,
      @NonNull CommonRefreshRecyclerView rvOrderList) {
    this.rootView = rootView;
    this.rvOrderList = rvOrderList;
  }

  @Override
  @NonNull
  public CommonRefreshRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done by addView below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.order_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListFragmentBinding bind(@NonNull View rootView) {
    // Casting null never fails, so without this check a null root would pass both casts and be
    // stored in fields marked @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here; the same object is cast again for
    // the rootView argument.
    CommonRefreshRecyclerView rvOrderList = (CommonRefreshRecyclerView) rootView;
    return new OrderListFragmentBinding((CommonRefreshRecyclerView) rootView, rvOrderList);
  }
}
