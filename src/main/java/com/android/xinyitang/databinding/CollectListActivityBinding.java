/*
 * Gives typed access to the collect_list_activity layout, a LinearLayout root containing a
 * CaterpillarIndicator, a NormalToolbar and a ViewPager2. inflate builds the view tree and defers
 * to bind, which searches the tree for the three children in declaration order. If all are present
 * it constructs the holder; otherwise it throws a NullPointerException naming the first missing
 * resource, so callers never receive a partly bound instance.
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

public final class CollectListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CaterpillarIndicator caterpillarIndicator;

  @NonNull
  public final NormalToolbar normalToolbar;

  @NonNull
  public final ViewPager2 vp2Collect;

  private CollectListActivityBinding(@NonNull LinearLayout rootView,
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
  public static CollectListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false and adding the root separately keeps the inflater's return
   * value as the layout root rather than the parent; the parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static CollectListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collect_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectListActivityBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, report its ID.
    int id;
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

      // Reached only when all three lookups succeed; the cast requires the layout root to be a
      // LinearLayout, and any other root type fails here with ClassCastException.
      return new CollectListActivityBinding((LinearLayout) rootView, caterpillarIndicator,
          normalToolbar, vp2Collect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
