/*
 * Wraps the buy-medicine dialog layout and exposes its ten required child views as typed final
 * fields, so callers need no findViewById lookups of their own. Both inflate overloads build the
 * tree from R.layout.buy_medicine_v2_dialog and pass its root to bind. bind looks up each child in
 * a fixed order and stops at the first one that is absent. bind can also be called on a view that
 * was inflated elsewhere, provided that view is this layout's ConstraintLayout root.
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

public final class BuyMedicineV2DialogBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot; bind casts the given view to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnSubmit;

  @NonNull
  public final ImageView ivGoodsPhoto;

  @NonNull
  public final LinearLayout ivPopupClose;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout lyBottom;

  @NonNull
  public final LinearLayout lyBottomButton;

  @NonNull
  public final RecyclerView rvStoreList;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsStores;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private BuyMedicineV2DialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnSubmit, @NonNull ImageView ivGoodsPhoto,
      @NonNull LinearLayout ivPopupClose, @NonNull View line, @NonNull ConstraintLayout lyBottom,
      @NonNull LinearLayout lyBottomButton, @NonNull RecyclerView rvStoreList,
      @NonNull TextView tvGoodsCount, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsStores) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivGoodsPhoto = ivGoodsPhoto;
    this.ivPopupClose = ivPopupClose;
    this.line = line;
    this.lyBottom = lyBottom;
    this.lyBottomButton = lyBottomButton;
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
  public static BuyMedicineV2DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyMedicineV2DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false always returns the layout's own root rather than the parent, while a
    // non-null parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.buy_medicine_v2_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyMedicineV2DialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Before each lookup, id is set to the ID being searched for. If btnSubmit is found but
    // ivGoodsPhoto is not, id ends as the ivGoodsPhoto ID and none of the later lookups run.
    missingId: {
      id = cn.xinyitang.android.R.id.btnSubmit;
      LinearLayout btnSubmit = rootView.findViewById(cn.xinyitang.android.R.id.btnSubmit);
      if (btnSubmit == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.ivGoodsPhoto;
      ImageView ivGoodsPhoto = rootView.findViewById(cn.xinyitang.android.R.id.ivGoodsPhoto);
      if (ivGoodsPhoto == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.ivPopupClose;
      LinearLayout ivPopupClose = rootView.findViewById(cn.xinyitang.android.R.id.ivPopupClose);
      if (ivPopupClose == null) {
        break missingId;
      }

      // The next three IDs come from this package's R class instead of cn.xinyitang.android.R;
      // each id assignment must use the same class as the lookup after it, or the message would
      // name the wrong view.
      id = R.id.line;
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.lyBottom;
      ConstraintLayout lyBottom = rootView.findViewById(R.id.lyBottom);
      if (lyBottom == null) {
        break missingId;
      }

      id = R.id.lyBottomButton;
      LinearLayout lyBottomButton = rootView.findViewById(R.id.lyBottomButton);
      if (lyBottomButton == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.rvStoreList;
      RecyclerView rvStoreList = rootView.findViewById(cn.xinyitang.android.R.id.rvStoreList);
      if (rvStoreList == null) {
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

      id = cn.xinyitang.android.R.id.tvGoodsStores;
      TextView tvGoodsStores = rootView.findViewById(cn.xinyitang.android.R.id.tvGoodsStores);
      if (tvGoodsStores == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new BuyMedicineV2DialogBinding((ConstraintLayout) rootView, btnSubmit, ivGoodsPhoto,
          ivPopupClose, line, lyBottom, lyBottomButton, rvStoreList, tvGoodsCount, tvGoodsName,
          tvGoodsStores);
    }
    // getResourceName turns the int into a package:type/entry name for the message, and throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
