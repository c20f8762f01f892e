/*
 * Binds the store row shown in the buy-medicine popup: a checkbox, goods photo, four text views
 * and an add/reduce count control. inflate creates the tree from the layout and passes its root to
 * bind. bind resolves the seven children in declaration order and stops at the first one missing.
 * Otherwise it builds the binding through the private constructor, whose final fields keep these
 * same view references.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;
import com.android.xinyitang.widget.AddReduceCountView;

public final class BuyMedicineStorePopupItemBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so this row's outermost element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCartStore;

  @NonNull
  public final ImageView ivGoodsPhoto;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsDistance;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final AddReduceCountView tvGoodsStores;

  private BuyMedicineStorePopupItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbCartStore, @NonNull ImageView ivGoodsPhoto,
      @NonNull TextView tvGoodsCount, @NonNull TextView tvGoodsDistance,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
      @NonNull AddReduceCountView tvGoodsStores) {
    this.rootView = rootView;
    this.cbCartStore = cbCartStore;
    this.ivGoodsPhoto = ivGoodsPhoto;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsDistance = tvGoodsDistance;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsStores = tvGoodsStores;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyMedicineStorePopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyMedicineStorePopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation, so the result is the row root. A given parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.buy_medicine_store_popup_item, parent, false);
    // Requires a non-null parent; null with a true flag makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyMedicineStorePopupItemBinding bind(@NonNull View rootView) {
    int id;
    // All seven lookups share id and one exit. For example, if only the distance text is missing,
    // the checkbox, photo and count pass, the fourth lookup breaks, and the error names the
    // distance id.
    missingId: {
      id = R.id.cbCartStore;
      CheckBox cbCartStore = rootView.findViewById(id);
      if (cbCartStore == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.ivGoodsPhoto;
      ImageView ivGoodsPhoto = rootView.findViewById(id);
      if (ivGoodsPhoto == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvGoodsCount;
      TextView tvGoodsCount = rootView.findViewById(id);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = R.id.tvGoodsDistance;
      TextView tvGoodsDistance = rootView.findViewById(id);
      if (tvGoodsDistance == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvGoodsName;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvGoodsPrice;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvGoodsStores;
      // The generic findViewById result is cast to AddReduceCountView on assignment, so a wrong
      // view class fails here rather than at the null check.
      AddReduceCountView tvGoodsStores = rootView.findViewById(id);
      if (tvGoodsStores == null) {
        break missingId;
      }

      return new BuyMedicineStorePopupItemBinding((LinearLayout) rootView, cbCartStore, ivGoodsPhoto,
          tvGoodsCount, tvGoodsDistance, tvGoodsName, tvGoodsPrice, tvGoodsStores);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
