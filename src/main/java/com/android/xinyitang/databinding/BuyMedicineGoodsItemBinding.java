/*
 * Gives a goods list item's layout typed access to its photo, name, price and store text. The two
 * inflate overloads and bind form one chain: inflate builds the tree, then bind finds the four
 * children and builds the binding. An instance therefore exists only when all four ids resolve.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;

public final class BuyMedicineGoodsItemBinding implements ViewBinding {
  /**
   * This is the item root. bind casts it to ConstraintLayout, so the layout's outermost element
   * must be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoodsPhoto;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsStores;

  private BuyMedicineGoodsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGoodsPhoto, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsStores) {
    this.rootView = rootView;
    this.ivGoodsPhoto = ivGoodsPhoto;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsStores = tvGoodsStores;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyMedicineGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyMedicineGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the item root itself. Passing a parent still lets
    // the root's layout params be generated from it.
    View root = inflater.inflate(R.layout.buy_medicine_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyMedicineGoodsItemBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each failed lookup breaks out with id still set to the view not
    // found, which skips the constructor call.
    missingId: {
      id = cn.xinyitang.android.R.id.ivGoodsPhoto;
      ImageView ivGoodsPhoto = rootView.findViewById(id);
      if (ivGoodsPhoto == null) {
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
      TextView tvGoodsStores = rootView.findViewById(id);
      if (tvGoodsStores == null) {
        break missingId;
      }

      return new BuyMedicineGoodsItemBinding((ConstraintLayout) rootView, ivGoodsPhoto, tvGoodsName,
          tvGoodsPrice, tvGoodsStores);
    }
    // Converts the failing id to its package:type/entry name. An id without a resource entry would
    // make this throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
