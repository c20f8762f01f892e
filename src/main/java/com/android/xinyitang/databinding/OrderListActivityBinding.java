/*
 * Binds order_list_activity: a LinearLayout root holding a toolbar, a CaterpillarIndicator and a
 * ViewPager2 field named vp2Order. inflate creates the tree and calls bind, which looks up the
 * three views in that order, with all ids from cn.xinyitang.android.R, and throws for the first
 * missing one.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.android.xinyitang.R;
import com.android.xinyitang.widget.CaterpillarIndicator;
import com.android.xinyitang.widget.NormalToolbar;

public final class OrderListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CaterpillarIndicator caterpillarIndicator;

  @NonNull
  public final NormalToolbar normalToolbar;

  @NonNull
  public final ViewPager2 vp2Order;

  private OrderListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CaterpillarIndicator caterpillarIndicator, @NonNull NormalToolbar normalToolbar,
      @NonNull ViewPager2 vp2Order) {
    this.rootView = rootView;
    this.caterpillarIndicator = caterpillarIndicator;
    this.normalToolbar = normalToolbar;
    this.vp2Order = vp2Order;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is left detached and without container layout params; the
    // caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; parent, if given, only
    // supplies layout params until addView attaches it below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.order_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListActivityBinding bind(@NonNull View rootView) {
    // id holds the current lookup's id so the failure message names the missing view.
    int id;
    missingId: {
      id = cn.xinyitang.android.R.id.caterpillarIndicator;
      CaterpillarIndicator caterpillarIndicator = rootView.findViewById(id);
      if (caterpillarIndicator == null) {
        // Example: with no view under caterpillarIndicator's id, the block exits at this first
        // check and neither normalToolbar nor vp2Order is searched.
        break missingId;
      }

      id = cn.xinyitang.android.R.id.normalToolbar;
      NormalToolbar normalToolbar = rootView.findViewById(id);
      if (normalToolbar == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.vp2Order;
      ViewPager2 vp2Order = rootView.findViewById(id);
      if (vp2Order == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException here.
      return new OrderListActivityBinding((LinearLayout) rootView, caterpillarIndicator,
          normalToolbar, vp2Order);
    }
    // Only reached by a break; getResourceName renders the failed id for the message and throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
