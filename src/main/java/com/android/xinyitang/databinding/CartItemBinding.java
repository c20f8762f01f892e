/*
 * Binds one cart line layout with a LinearLayout root and exposes its seven required children,
 * including an AddReduceCountView stored under tvGoodsStores. Each inflate overload inflates
 * R.layout.cart_item and passes the root to bind. bind checks the children in a fixed order and
 * throws NullPointerException naming the first one that is missing. As a list-item layout, it is
 * usually inflated against a parent with attachToParent false, so the parent's layout params apply
 * without attaching.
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
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;
import com.android.xinyitang.widget.AddReduceCountView;

public final class CartItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCartStore;

  @NonNull
  public final ImageView ivGoodsPhoto;

  @NonNull
  public final LinearLayout lyCartStore;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  /**
   * Typed as AddReduceCountView although the name reads like a text view; the lookup in bind casts
   * to that class, so the layout must declare it there.
   */
  @NonNull
  public final AddReduceCountView tvGoodsStores;

  private CartItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCartStore,
      @NonNull ImageView ivGoodsPhoto, @NonNull LinearLayout lyCartStore,
      @NonNull TextView tvGoodsCount, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
      @NonNull AddReduceCountView tvGoodsStores) {
    this.rootView = rootView;
    this.ivCartStore = ivCartStore;
    this.ivGoodsPhoto = ivGoodsPhoto;
    this.lyCartStore = lyCartStore;
    this.tvGoodsCount = tvGoodsCount;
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
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Returns the item's own LinearLayout root instead of parent, because attachToParent is
    // handled separately below.
    View root = inflater.inflate(R.layout.cart_item, parent, false);
    // A true attachToParent with a null parent throws NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Seven lookups run in order, and the first null one sets the reported ID; for example, a
    // layout lacking only tvGoodsPrice gets past five lookups and fails on the sixth.
    missingId: {
      // ivCartStore and lyCartStore use this package's R class, and the others use
      // cn.xinyitang.android.R; each id line must name the same class as its lookup.
      id = R.id.ivCartStore;
      ImageView ivCartStore = rootView.findViewById(R.id.ivCartStore);
      if (ivCartStore == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.ivGoodsPhoto;
      ImageView ivGoodsPhoto = rootView.findViewById(cn.xinyitang.android.R.id.ivGoodsPhoto);
      if (ivGoodsPhoto == null) {
        break missingId;
      }

      id = R.id.lyCartStore;
      LinearLayout lyCartStore = rootView.findViewById(R.id.lyCartStore);
      if (lyCartStore == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvGoodsCount;
      TextView tvGoodsCount = rootView.findViewById(cn.xinyitang.android.R.id.tvGoodsCount);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvGoodsName;
      TextView tvGoodsName = rootView.findViewById(cn.xinyitang.android.R.id.tvGoodsName);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvGoodsPrice;
      TextView tvGoodsPrice = rootView.findViewById(cn.xinyitang.android.R.id.tvGoodsPrice);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvGoodsStores;
      AddReduceCountView tvGoodsStores = rootView.findViewById(cn.xinyitang.android.R.id.tvGoodsStores);
      if (tvGoodsStores == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, and throws ClassCastException otherwise.
      return new CartItemBinding((LinearLayout) rootView, ivCartStore, ivGoodsPhoto, lyCartStore,
          tvGoodsCount, tvGoodsName, tvGoodsPrice, tvGoodsStores);
    }
    // getResourceName turns the failed int ID into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
