/*
 * Wraps the drug_detail_activity screen layout: a ConstraintLayout root holding a toolbar, a
 * RecyclerView for the detail list, and a bottom bar with cart and buy controls. bind finds nine
 * views by id in the order of the constructor's parameters. It returns a wrapper only when all
 * nine are present; otherwise it throws at the first one that is missing. Both inflate overloads
 * build the view hierarchy and pass its root to bind, so callers can use either inflate or bind on
 * a view they already have.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;
import com.android.xinyitang.widget.NormalToolbar;

public final class DrugDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDrugCart;

  @NonNull
  public final LinearLayout lyDrugBottom;

  @NonNull
  public final NormalToolbar normalToolbar;

  @NonNull
  public final RelativeLayout rlCartPage;

  @NonNull
  public final RecyclerView rvDrugDetailList;

  @NonNull
  public final TextView tvAddCart;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDrugCart;

  @NonNull
  public final TextView tvDrugCartCount;

  /**
   * Private; instances come only from bind, which passes views it has already checked for null.
   */
  private DrugDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDrugCart, @NonNull LinearLayout lyDrugBottom,
      @NonNull NormalToolbar normalToolbar, @NonNull RelativeLayout rlCartPage,
      @NonNull RecyclerView rvDrugDetailList, @NonNull TextView tvAddCart, @NonNull TextView tvBuy,
      @NonNull TextView tvDrugCart, @NonNull TextView tvDrugCartCount) {
    this.rootView = rootView;
    this.ivDrugCart = ivDrugCart;
    this.lyDrugBottom = lyDrugBottom;
    this.normalToolbar = normalToolbar;
    this.rlCartPage = rlCartPage;
    this.rvDrugDetailList = rvDrugDetailList;
    this.tvAddCart = tvAddCart;
    this.tvBuy = tvBuy;
    this.tvDrugCart = tvDrugCart;
    this.tvDrugCartCount = tvDrugCartCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root's own layout_ attributes then have no parent to
    // resolve against when the hierarchy is built.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root itself and not the parent; the
    // manual addView below keeps attachToParent working and needs a non-null parent.
    View root = inflater.inflate(R.layout.drug_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugDetailActivityBinding bind(@NonNull View rootView) {
    // id holds the first missing view for the error message.
    int id;
    // The nine lookups run in sequence. A null result breaks out with id naming the failing view,
    // so later views are not looked up. For example, if tvBuy is missing, the seven views before
    // it are found, the eighth step breaks, and tvDrugCart and tvDrugCartCount are never searched.
    missingId: {
      id = R.id.ivDrugCart;
      ImageView ivDrugCart = rootView.findViewById(id);
      if (ivDrugCart == null) {
        break missingId;
      }

      id = R.id.lyDrugBottom;
      LinearLayout lyDrugBottom = rootView.findViewById(id);
      if (lyDrugBottom == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.normalToolbar;
      NormalToolbar normalToolbar = rootView.findViewById(id);
      if (normalToolbar == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.rlCartPage;
      RelativeLayout rlCartPage = rootView.findViewById(id);
      if (rlCartPage == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.rvDrugDetailList;
      RecyclerView rvDrugDetailList = rootView.findViewById(id);
      if (rvDrugDetailList == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvAddCart;
      TextView tvAddCart = rootView.findViewById(id);
      if (tvAddCart == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvBuy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvDrugCart;
      TextView tvDrugCart = rootView.findViewById(id);
      if (tvDrugCart == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvDrugCartCount;
      TextView tvDrugCartCount = rootView.findViewById(id);
      if (tvDrugCartCount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a ConstraintLayout for the
      // cast.
      return new DrugDetailActivityBinding((ConstraintLayout) rootView, ivDrugCart, lyDrugBottom,
          normalToolbar, rlCartPage, rvDrugDetailList, tvAddCart, tvBuy, tvDrugCart,
          tvDrugCartCount);
    }
    // Converts the failing id into its resource name for the exception text; getResourceName
    // throws NotFoundException for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
