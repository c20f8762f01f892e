/*
 * Binds the order_status_list_item layout, a ConstraintLayout row with two ImageViews, one plain
 * View and two TextViews. bind checks the five IDs in declaration order and fails on the first
 * absent one. The inflate overloads create the row and delegate to bind. ivExpressStatusLine is
 * held only as View, so any view class carrying that ID passes the lookup.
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

public final class OrderStatusListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivExpressStatus;

  @NonNull
  public final ImageView ivExpressStatusLast;

  /**
   * Typed as View, not ImageView, so code using it can rely only on View methods such as
   * setVisibility or setBackground.
   */
  @NonNull
  public final View ivExpressStatusLine;

  @NonNull
  public final TextView tvExpressInfoChild;

  @NonNull
  public final TextView tvTime;

  private OrderStatusListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivExpressStatus, @NonNull ImageView ivExpressStatusLast,
      @NonNull View ivExpressStatusLine, @NonNull TextView tvExpressInfoChild,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivExpressStatus = ivExpressStatus;
    this.ivExpressStatusLast = ivExpressStatusLast;
    this.ivExpressStatusLine = ivExpressStatusLine;
    this.tvExpressInfoChild = tvExpressInfoChild;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderStatusListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the row with no parent, so it has no LayoutParams from a container until one is
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderStatusListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the row root is returned. A supplied parent, such as a list's
    // ViewGroup, only sets the root's LayoutParams.
    View root = inflater.inflate(R.layout.order_status_list_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderStatusListItemBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks to the exception. If ivExpressStatusLast and tvTime are both
    // missing, ivExpressStatusLast is reported because it is checked earlier.
    missingId: {
      id = R.id.ivExpressStatus;
      ImageView ivExpressStatus = rootView.findViewById(id);
      if (ivExpressStatus == null) {
        break missingId;
      }

      id = R.id.ivExpressStatusLast;
      ImageView ivExpressStatusLast = rootView.findViewById(id);
      if (ivExpressStatusLast == null) {
        break missingId;
      }

      id = R.id.ivExpressStatusLine;
      // Accepts any View subclass, so this check fails only when no view has the ID.
      View ivExpressStatusLine = rootView.findViewById(id);
      if (ivExpressStatusLine == null) {
        break missingId;
      }

      id = R.id.tvExpressInfoChild;
      TextView tvExpressInfoChild = rootView.findViewById(id);
      if (tvExpressInfoChild == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Built only after all five lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new OrderStatusListItemBinding((ConstraintLayout) rootView, ivExpressStatus,
          ivExpressStatusLast, ivExpressStatusLine, tvExpressInfoChild, tvTime);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
