/*
 * Binds the buy-medicine fragment layout, exposing its top bar, goods list, type list and title as
 * typed fields. Callers either inflate through this class or pass an existing root to bind. Both
 * paths end in the same four id lookups, which must all succeed before an instance exists.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;
import com.android.xinyitang.widget.refresh.EmptyFragment;

public final class BuyMedicineFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyBuyMedicineTop;

  /**
   * Declared with type EmptyFragment. The generic findViewById result is cast to this type on
   * assignment in bind, so the view under this id must be that class.
   */
  @NonNull
  public final EmptyFragment rvBuyMedicineGoodsList;

  @NonNull
  public final RecyclerView rvBuyMedicineTypeList;

  @NonNull
  public final TextView tvTitle;

  private BuyMedicineFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyBuyMedicineTop, @NonNull EmptyFragment rvBuyMedicineGoodsList,
      @NonNull RecyclerView rvBuyMedicineTypeList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lyBuyMedicineTop = lyBuyMedicineTop;
    this.rvBuyMedicineGoodsList = rvBuyMedicineGoodsList;
    this.rvBuyMedicineTypeList = rvBuyMedicineTypeList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyMedicineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and the layout params from its root
    // element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyMedicineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.buy_medicine_fragment, parent, false);
    // Attaching is done by hand so that inflate still returns the layout root. A null parent with
    // a true flag throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyMedicineFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = cn.xinyitang.android.R.id.lyBuyMedicineTop;
      LinearLayout lyBuyMedicineTop = rootView.findViewById(id);
      if (lyBuyMedicineTop == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.rvBuyMedicineGoodsList;
      // A mismatched view class under this id fails as ClassCastException on assignment, not as
      // the missing-view error.
      EmptyFragment rvBuyMedicineGoodsList = rootView.findViewById(id);
      if (rvBuyMedicineGoodsList == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.rvBuyMedicineTypeList;
      RecyclerView rvBuyMedicineTypeList = rootView.findViewById(id);
      if (rvBuyMedicineTypeList == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BuyMedicineFragmentBinding((LinearLayout) rootView, lyBuyMedicineTop,
          rvBuyMedicineGoodsList, rvBuyMedicineTypeList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
