/*
 * Binds the order_status_list_activity layout, a LinearLayout root holding a NormalToolbar and an
 * EmptyFragment view stored as tvOrderStatusList. bind looks up the toolbar first, then the
 * EmptyFragment. Each lookup result is assigned to its declared class, so a view with the right ID
 * but a different class fails with ClassCastException rather than a null check.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;
import com.android.xinyitang.widget.NormalToolbar;
import com.android.xinyitang.widget.refresh.EmptyFragment;

public final class OrderStatusListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalToolbar normalToolbar;

  @NonNull
  public final EmptyFragment tvOrderStatusList;

  private OrderStatusListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull NormalToolbar normalToolbar, @NonNull EmptyFragment tvOrderStatusList) {
    this.rootView = rootView;
    this.normalToolbar = normalToolbar;
    this.tvOrderStatusList = tvOrderStatusList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStatusListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller typically passes getRoot() to
    // setContentView or adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStatusListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's LinearLayout root, not parent.
    View root = inflater.inflate(R.layout.order_status_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStatusListActivityBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup skips the constructor and reaches the exception below with id naming the
    // missing view.
    missingId: {
      id = cn.xinyitang.android.R.id.normalToolbar;
      NormalToolbar normalToolbar = rootView.findViewById(id);
      if (normalToolbar == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvOrderStatusList;
      EmptyFragment tvOrderStatusList = rootView.findViewById(id);
      if (tvOrderStatusList == null) {
        break missingId;
      }

      // Reached only when both views exist; the root must be a LinearLayout for the cast to
      // succeed.
      return new OrderStatusListActivityBinding((LinearLayout) rootView, normalToolbar,
          tvOrderStatusList);
    }
    // Reports the missing view by resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
