/*
 * Binds the coupon_list_activity layout, a LinearLayout holding a CaterpillarIndicator, a
 * NormalToolbar and a ViewPager2, to typed fields. Both inflate overloads end in bind. bind looks
 * up the three children by ID in order and constructs the binding only when all are present.
 * Otherwise it throws with the missing ID's resource name.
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

public final class CouponListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CaterpillarIndicator caterpillarIndicator;

  @NonNull
  public final NormalToolbar normalToolbar;

  @NonNull
  public final ViewPager2 vp2Collect;

  private CouponListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CaterpillarIndicator caterpillarIndicator, @NonNull NormalToolbar normalToolbar,
      @NonNull ViewPager2 vp2Collect) {
    this.rootView = rootView;
    this.caterpillarIndicator = caterpillarIndicator;
    this.normalToolbar = normalToolbar;
    this.vp2Collect = vp2Collect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent, if any, only supplies layout params, and addView
    // below does the attaching. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.coupon_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponListActivityBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out here, leaving id at that view; e.g. with no toolbar the
    // indicator check has passed, the pager is never searched, and the message names
    // normalToolbar.
    missingId: {
      id = cn.xinyitang.android.R.id.caterpillarIndicator;
      CaterpillarIndicator caterpillarIndicator = rootView.findViewById(id);
      if (caterpillarIndicator == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.normalToolbar;
      NormalToolbar normalToolbar = rootView.findViewById(id);
      if (normalToolbar == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.vp2Collect;
      ViewPager2 vp2Collect = rootView.findViewById(id);
      if (vp2Collect == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise the cast throws ClassCastException.
      return new CouponListActivityBinding((LinearLayout) rootView, caterpillarIndicator,
          normalToolbar, vp2Collect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
