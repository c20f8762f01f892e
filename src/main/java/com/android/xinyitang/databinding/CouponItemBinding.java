/*
 * Binds the coupon_item layout's nine child views to typed fields: one image view, two plain views
 * and six text views. Callers reach them without repeated lookups. A caller either inflates the
 * layout through one of the inflate overloads, which both end in bind, or passes an existing row
 * view straight to bind. bind looks up every child by ID in a fixed order and builds the object
 * only when all nine are found. Otherwise it throws a NullPointerException naming the first ID
 * that was absent.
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

public final class CouponItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCouponCheck;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvCouponCont;

  @NonNull
  public final TextView tvCouponFee;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponOnline;

  @NonNull
  public final TextView tvCouponStatus;

  @NonNull
  public final TextView tvCouponTime;

  private CouponItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCouponCheck,
      @NonNull View line, @NonNull View line2, @NonNull TextView tvCouponCont,
      @NonNull TextView tvCouponFee, @NonNull TextView tvCouponName,
      @NonNull TextView tvCouponOnline, @NonNull TextView tvCouponStatus,
      @NonNull TextView tvCouponTime) {
    this.rootView = rootView;
    this.ivCouponCheck = ivCouponCheck;
    this.line = line;
    this.line2 = line2;
    this.tvCouponCont = tvCouponCont;
    this.tvCouponFee = tvCouponFee;
    this.tvCouponName = tvCouponName;
    this.tvCouponOnline = tvCouponOnline;
    this.tvCouponStatus = tvCouponStatus;
    this.tvCouponTime = tvCouponTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root; a given parent only supplies
    // layout params, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.coupon_item, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still naming that view and skips the rest;
    // e.g. with line2 missing, id stays R.id.line2 and the six text views after it are never
    // searched.
    missingId: {
      id = R.id.ivCouponCheck;
      ImageView ivCouponCheck = rootView.findViewById(id);
      if (ivCouponCheck == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tvCouponCont;
      TextView tvCouponCont = rootView.findViewById(id);
      if (tvCouponCont == null) {
        break missingId;
      }

      id = R.id.tvCouponFee;
      TextView tvCouponFee = rootView.findViewById(id);
      if (tvCouponFee == null) {
        break missingId;
      }

      id = R.id.tvCouponName;
      TextView tvCouponName = rootView.findViewById(id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tvCouponOnline;
      TextView tvCouponOnline = rootView.findViewById(id);
      if (tvCouponOnline == null) {
        break missingId;
      }

      id = R.id.tvCouponStatus;
      TextView tvCouponStatus = rootView.findViewById(id);
      if (tvCouponStatus == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvCouponTime;
      TextView tvCouponTime = rootView.findViewById(id);
      if (tvCouponTime == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other type throws ClassCastException even
      // when all nine children exist.
      return new CouponItemBinding((ConstraintLayout) rootView, ivCouponCheck, line, line2,
          tvCouponCont, tvCouponFee, tvCouponName, tvCouponOnline, tvCouponStatus, tvCouponTime);
    }
    // getResourceName gives the ID in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
