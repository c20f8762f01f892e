/*
 * Wraps the drug_detail_header layout: a Banner from the com.youth.banner library, an image-count
 * TextView, a photo, a LinearLayout, and name, price and standard TextViews, under a
 * ConstraintLayout root. Callers either inflate the layout or pass an existing root to bind. bind
 * checks the seven views in a fixed order and either returns the wrapper or throws, naming the
 * first view that is missing.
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
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;
import com.youth.banner.Banner;

public final class DrugDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final TextView drugImgCount;

  @NonNull
  public final ImageView ivDrugPhoto;

  @NonNull
  public final LinearLayout lyDrugHeader;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvDrugPrice;

  @NonNull
  public final TextView tvDrugStandard;

  /**
   * Private; only bind calls it, after all seven references have been checked for null.
   */
  private DrugDetailHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bannerView,
      @NonNull TextView drugImgCount, @NonNull ImageView ivDrugPhoto,
      @NonNull LinearLayout lyDrugHeader, @NonNull TextView tvDrugName,
      @NonNull TextView tvDrugPrice, @NonNull TextView tvDrugStandard) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.drugImgCount = drugImgCount;
    this.ivDrugPhoto = ivDrugPhoto;
    this.lyDrugHeader = lyDrugHeader;
    this.tvDrugName = tvDrugName;
    this.tvDrugPrice = tvDrugPrice;
    this.tvDrugStandard = tvDrugStandard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the header itself; adding it to parent happens
    // only when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.drug_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugDetailHeaderBinding bind(@NonNull View rootView) {
    // id holds the first missing view for the error message.
    int id;
    // Each id is assigned before its lookup, so a break leaves id on the first absent view. If
    // bannerView is missing, for example, the block exits on its first check and none of the other
    // six are looked up.
    missingId: {
      id = cn.xinyitang.android.R.id.bannerView;
      Banner bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.drugImgCount;
      TextView drugImgCount = rootView.findViewById(id);
      if (drugImgCount == null) {
        break missingId;
      }

      id = R.id.ivDrugPhoto;
      ImageView ivDrugPhoto = rootView.findViewById(id);
      if (ivDrugPhoto == null) {
        break missingId;
      }

      id = R.id.lyDrugHeader;
      LinearLayout lyDrugHeader = rootView.findViewById(id);
      if (lyDrugHeader == null) {
        break missingId;
      }

      id = R.id.tvDrugName;
      TextView tvDrugName = rootView.findViewById(id);
      if (tvDrugName == null) {
        break missingId;
      }

      id = R.id.tvDrugPrice;
      TextView tvDrugPrice = rootView.findViewById(id);
      if (tvDrugPrice == null) {
        break missingId;
      }

      id = R.id.tvDrugStandard;
      TextView tvDrugStandard = rootView.findViewById(id);
      if (tvDrugStandard == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the root must be a ConstraintLayout or the cast
      // throws.
      return new DrugDetailHeaderBinding((ConstraintLayout) rootView, bannerView, drugImgCount,
          ivDrugPhoto, lyDrugHeader, tvDrugName, tvDrugPrice, tvDrugStandard);
    }
    // The failed id is resolved to its resource name for the message; an unknown id makes
    // getResourceName throw NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
