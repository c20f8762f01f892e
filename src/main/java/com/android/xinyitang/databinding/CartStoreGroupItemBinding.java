/*
 * Binds the per-store group row of the cart, a LinearLayout root holding a check image, a store
 * name TextView and a nested RecyclerView, and exposes all three as required fields. The inflate
 * overloads inflate R.layout.cart_store_group_item and hand the root to bind. bind throws
 * NullPointerException naming the first child it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;

public final class CartStoreGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckCartStore;

  @NonNull
  public final RecyclerView rvStoreList;

  @NonNull
  public final TextView tvCartStoreName;

  private CartStoreGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheckCartStore, @NonNull RecyclerView rvStoreList,
      @NonNull TextView tvCartStoreName) {
    this.rootView = rootView;
    this.ivCheckCartStore = ivCheckCartStore;
    this.rvStoreList = rvStoreList;
    this.tvCartStoreName = tvCartStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartStoreGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartStoreGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned root is the row itself, and a non-null parent only supplies layout
    // params; attaching happens below when requested.
    View root = inflater.inflate(R.layout.cart_store_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartStoreGroupItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run in field order, so a row missing both ivCheckCartStore and tvCartStoreName
    // reports ivCheckCartStore.
    missingId: {
      id = R.id.ivCheckCartStore;
      ImageView ivCheckCartStore = rootView.findViewById(R.id.ivCheckCartStore);
      if (ivCheckCartStore == null) {
        break missingId;
      }

      // rvStoreList is resolved through cn.xinyitang.android.R while the other two IDs use this
      // package's R class.
      id = cn.xinyitang.android.R.id.rvStoreList;
      RecyclerView rvStoreList = rootView.findViewById(cn.xinyitang.android.R.id.rvStoreList);
      if (rvStoreList == null) {
        break missingId;
      }

      id = R.id.tvCartStoreName;
      TextView tvCartStoreName = rootView.findViewById(R.id.tvCartStoreName);
      if (tvCartStoreName == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout.
      return new CartStoreGroupItemBinding((LinearLayout) rootView, ivCheckCartStore, rvStoreList,
          tvCartStoreName);
    }
    // getResourceName resolves the failed ID to a package:type/entry name, and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
