/*
 * Binds the placeholder_empty_view_cart layout, which has the same root type and the same two view
 * IDs, ivStatus and tvEmpty, as PlaceholderEmptyViewBinding. Only the inflated layout resource
 * differs. As a result, bind finds the same two views in the same order and fails the same way
 * when one is absent.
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

/**
 * 购物车占位视图
 */
public final class PlaceholderEmptyViewCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvEmpty;

  private PlaceholderEmptyViewCartBinding(@NonNull LinearLayout rootView,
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
  public static PlaceholderEmptyViewCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the result is detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderEmptyViewCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the cart placeholder root; a supplied parent
    // only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.placeholder_empty_view_cart, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderEmptyViewCartBinding bind(@NonNull View rootView) {
    int id;
    // Breaks to the exception on the first null lookup. ivStatus is checked first, so it is the
    // one named when both are absent.
    missingId: {
      id = cn.xinyitang.android.R.id.ivStatus;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Reached only when both views exist; rootView must be a LinearLayout.
      return new PlaceholderEmptyViewCartBinding((LinearLayout) rootView, ivStatus, tvEmpty);
    }
    // Reports the missing view by resource name instead of by its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
