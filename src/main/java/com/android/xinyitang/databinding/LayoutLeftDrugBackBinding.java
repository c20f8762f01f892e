/*
 * Binds a layout whose root is a single AppCompatImageView, exposed both as the root and as
 * ivBack. bind performs no id lookup; it casts the root and wraps it.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;

public final class LayoutLeftDrugBackBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  private LayoutLeftDrugBackBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivBack) {
    this.rootView = rootView;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeftDrugBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeftDrugBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_left_drug_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeftDrugBackBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because, with no child lookup, nothing else would fail fast
    // on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatImageView fails with ClassCastException here.
    AppCompatImageView ivBack = (AppCompatImageView) rootView;

    return new LayoutLeftDrugBackBinding((AppCompatImageView) rootView, ivBack);
  }
}
