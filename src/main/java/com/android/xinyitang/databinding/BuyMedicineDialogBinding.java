/*
 * Holds typed references to the six views of the buy-medicine dialog layout: goods photo, bottom
 * bar, store list and three text views. inflate creates the tree from the layout resource and
 * hands the root to bind. bind resolves the children in field order and stops at the first absent
 * one. Otherwise it passes them all to the private constructor, whose final fields keep them for
 * the binding's lifetime.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;

public final class BuyMedicineDialogBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts its argument to that class, so binding a root of
   * another class fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoodsPhoto;

  @NonNull
  public final LinearLayout lyBottom;

  @NonNull
  public final RecyclerView rvStoreList;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsStores;

  private BuyMedicineDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGoodsPhoto, @NonNull LinearLayout lyBottom,
      @NonNull RecyclerView rvStoreList, @NonNull TextView tvGoodsCount,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsStores) {
    this.rootView = rootView;
    this.ivGoodsPhoto = ivGoodsPhoto;
    this.lyBottom = lyBottom;
    this.rvStoreList = rvStoreList;
    this.tvGoodsCount = tvGoodsCount;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsStores = tvGoodsStores;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyMedicineDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyMedicineDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, while a given
    // parent still shapes its layout params. Attaching happens below only on request.
    View root = inflater.inflate(R.layout.buy_medicine_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyMedicineDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each findViewById, so when a check breaks out of this block the
    // message below reports that exact view. For example, a layout lacking only the store list
    // gets past the photo and bottom bar and fails on the store list id.
    missingId: {
      id = cn.xinyitang.android.R.id.ivGoodsPhoto;
      ImageView ivGoodsPhoto = rootView.findViewById(id);
      if (ivGoodsPhoto == null) {
        break missingId;
      }

      id = R.id.lyBottom;
      LinearLayout lyBottom = rootView.findViewById(id);
      if (lyBottom == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.rvStoreList;
      RecyclerView rvStoreList = rootView.findViewById(id);
      if (rvStoreList == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvGoodsCount;
      TextView tvGoodsCount = rootView.findViewById(id);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvGoodsName;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvGoodsStores;
      TextView tvGoodsStores = rootView.findViewById(id);
      if (tvGoodsStores == null) {
        break missingId;
      }

      return new BuyMedicineDialogBinding((ConstraintLayout) rootView, ivGoodsPhoto, lyBottom,
          rvStoreList, tvGoodsCount, tvGoodsName, tvGoodsStores);
    }
    // Reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
