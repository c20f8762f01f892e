/*
 * Binds the cart screen layout and gives typed access to twelve required views: six TextViews,
 * three nested ConstraintLayout sections, two ImageViews and the rvCartList container. Each
 * inflate overload builds the tree from R.layout.cart_fragment and delegates to bind. bind finds
 * each child by ID in field order and throws NullPointerException with the resource name of the
 * first one it cannot find. Because the constructor is private, every instance holds non-null
 * references for all twelve views.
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
import com.android.xinyitang.widget.refresh.EmptyFragment;

public final class CartFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCartManager;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnToCreateOrder;

  @NonNull
  public final ConstraintLayout clCartBottom;

  @NonNull
  public final ConstraintLayout clCartDelBottom;

  @NonNull
  public final ConstraintLayout clCartTitle;

  @NonNull
  public final ImageView ivCheckAllCart;

  @NonNull
  public final ImageView ivDelCheckAllCart;

  /**
   * Found through the generic findViewById, so EmptyFragment must be a View subclass for this
   * lookup to compile and for the assignment to succeed at run time.
   */
  @NonNull
  public final EmptyFragment rvCartList;

  @NonNull
  public final TextView tvCheckAllCart;

  @NonNull
  public final TextView tvDelCheckAllCart;

  @NonNull
  public final TextView tvTotalFee;

  /**
   * Takes the views in the same order as the field declarations; bind passes them positionally, so
   * reordering parameters here means reordering the call in bind too.
   */
  private CartFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCartManager, @NonNull TextView btnDelete,
      @NonNull TextView btnToCreateOrder, @NonNull ConstraintLayout clCartBottom,
      @NonNull ConstraintLayout clCartDelBottom, @NonNull ConstraintLayout clCartTitle,
      @NonNull ImageView ivCheckAllCart, @NonNull ImageView ivDelCheckAllCart,
      @NonNull EmptyFragment rvCartList, @NonNull TextView tvCheckAllCart,
      @NonNull TextView tvDelCheckAllCart, @NonNull TextView tvTotalFee) {
    this.rootView = rootView;
    this.btnCartManager = btnCartManager;
    this.btnDelete = btnDelete;
    this.btnToCreateOrder = btnToCreateOrder;
    this.clCartBottom = clCartBottom;
    this.clCartDelBottom = clCartDelBottom;
    this.clCartTitle = clCartTitle;
    this.ivCheckAllCart = ivCheckAllCart;
    this.ivDelCheckAllCart = ivDelCheckAllCart;
    this.rvCartList = rvCartList;
    this.tvCheckAllCart = tvCheckAllCart;
    this.tvDelCheckAllCart = tvDelCheckAllCart;
    this.tvTotalFee = tvTotalFee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes inflate return the cart layout's root; the optional attach below then adds
    // that root to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.cart_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run top to bottom, so with both btnDelete and tvTotalFee missing the exception
    // reports btnDelete, the earlier of the two. A missing view is reported only after every
    // lookup before it has succeeded.
    missingId: {
      id = cn.xinyitang.android.R.id.btnCartManager;
      TextView btnCartManager = rootView.findViewById(cn.xinyitang.android.R.id.btnCartManager);
      if (btnCartManager == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.btnDelete;
      TextView btnDelete = rootView.findViewById(cn.xinyitang.android.R.id.btnDelete);
      if (btnDelete == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.btnToCreateOrder;
      TextView btnToCreateOrder = rootView.findViewById(cn.xinyitang.android.R.id.btnToCreateOrder);
      if (btnToCreateOrder == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.clCartBottom;
      ConstraintLayout clCartBottom = rootView.findViewById(cn.xinyitang.android.R.id.clCartBottom);
      if (clCartBottom == null) {
        break missingId;
      }

      // clCartDelBottom is resolved through this package's R class while its neighbours use
      // cn.xinyitang.android.R. The id assignment and the lookup must stay on the same class so
      // that the error names the view that was searched.
      id = R.id.clCartDelBottom;
      ConstraintLayout clCartDelBottom = rootView.findViewById(R.id.clCartDelBottom);
      if (clCartDelBottom == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.clCartTitle;
      ConstraintLayout clCartTitle = rootView.findViewById(cn.xinyitang.android.R.id.clCartTitle);
      if (clCartTitle == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.ivCheckAllCart;
      ImageView ivCheckAllCart = rootView.findViewById(cn.xinyitang.android.R.id.ivCheckAllCart);
      if (ivCheckAllCart == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.ivDelCheckAllCart;
      ImageView ivDelCheckAllCart = rootView.findViewById(cn.xinyitang.android.R.id.ivDelCheckAllCart);
      if (ivDelCheckAllCart == null) {
        break missingId;
      }

      // The local type must match what the layout declares for this ID; a different view class
      // there causes ClassCastException instead of the NullPointerException path.
      id = cn.xinyitang.android.R.id.rvCartList;
      EmptyFragment rvCartList = rootView.findViewById(cn.xinyitang.android.R.id.rvCartList);
      if (rvCartList == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvCheckAllCart;
      TextView tvCheckAllCart = rootView.findViewById(cn.xinyitang.android.R.id.tvCheckAllCart);
      if (tvCheckAllCart == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvDelCheckAllCart;
      TextView tvDelCheckAllCart = rootView.findViewById(cn.xinyitang.android.R.id.tvDelCheckAllCart);
      if (tvDelCheckAllCart == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvTotalFee;
      TextView tvTotalFee = rootView.findViewById(cn.xinyitang.android.R.id.tvTotalFee);
      if (tvTotalFee == null) {
        break missingId;
      }

      // Reached only after all twelve lookups have returned non-null; the root cast requires a
      // ConstraintLayout.
      return new CartFragmentBinding((ConstraintLayout) rootView, btnCartManager, btnDelete,
          btnToCreateOrder, clCartBottom, clCartDelBottom, clCartTitle, ivCheckAllCart,
          ivDelCheckAllCart, rvCartList, tvCheckAllCart, tvDelCheckAllCart, tvTotalFee);
    }
    // id still holds the value set just before the failed lookup, and getResourceName throws
    // Resources.NotFoundException if that ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
