/*
 * Holds typed references to the views of the placeholder_empty_view_goods layout. Either inflate
 * overload builds the tree and passes its root to bind. bind looks up the image and text children
 * by id, fails on the first one that is absent, and stores both with the root in final fields.
 * getRoot returns that root so a caller can place it on screen.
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

public final class PlaceholderEmptyViewGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so an instance only comes from bind, after both children were found non-null.
   */
  private PlaceholderEmptyViewGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatus, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderEmptyViewGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderEmptyViewGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false keeps
    // the root detached until the explicit addView below; when attachToParent is true, parent must
    // not be null or addView throws.
    View root = inflater.inflate(R.layout.placeholder_empty_view_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderEmptyViewGoodsBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = cn.xinyitang.android.R.id.ivStatus;
      ImageView ivStatus = rootView.findViewById(cn.xinyitang.android.R.id.ivStatus);
      if (ivStatus == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(cn.xinyitang.android.R.id.tvEmpty);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here instead of reaching the missing-id path.
      return new PlaceholderEmptyViewGoodsBinding((LinearLayout) rootView, ivStatus, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
