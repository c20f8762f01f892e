/*
 * Exposes the collect_drug_item layout's drug photo, drug name and price views as typed fields
 * over a ConstraintLayout root. Instances come only from inflate or bind. bind looks up the three
 * children in order and either returns a complete holder or throws a NullPointerException naming
 * the first absent ID.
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

public final class CollectDrugItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDrugPhoto;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvGoodsPrice;

  private CollectDrugItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDrugPhoto, @NonNull TextView tvDrugName,
      @NonNull TextView tvGoodsPrice) {
    this.rootView = rootView;
    this.ivDrugPhoto = ivDrugPhoto;
    this.tvDrugName = tvDrugName;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectDrugItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates unattached and then calls parent.addView itself when asked, so attachToParent
   * true with a null parent fails on that call.
   */
  @NonNull
  public static CollectDrugItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collect_drug_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectDrugItemBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, report its ID.
    int id;
    missingId: {
      id = R.id.ivDrugPhoto;
      ImageView ivDrugPhoto = rootView.findViewById(id);
      if (ivDrugPhoto == null) {
        break missingId;
      }

      id = R.id.tvDrugName;
      TextView tvDrugName = rootView.findViewById(id);
      if (tvDrugName == null) {
        break missingId;
      }

      // This ID is read from the cn.xinyitang.android.R class rather than the imported R; as with
      // each step, id is set before the search so that a failure here reports tvGoodsPrice.
      id = cn.xinyitang.android.R.id.tvGoodsPrice;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      return new CollectDrugItemBinding((ConstraintLayout) rootView, ivDrugPhoto, tvDrugName,
          tvGoodsPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
