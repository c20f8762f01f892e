/*
 * Binds the placeholder_empty_view layout, a LinearLayout with one ImageView and one TextView.
 * bind requires both ivStatus and tvEmpty, checking them in that order, and reports the first
 * missing one by its resource name. The inflate overloads create the tree and delegate to bind.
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
 * 占位视图
 */
public final class PlaceholderEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvEmpty;

  private PlaceholderEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull TextView tvEmpty) {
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
  public static PlaceholderEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the placeholder without a parent and leaves it detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the placeholder root itself is returned; parent, when given, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.placeholder_empty_view, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the exception with id set to that view. If both are missing,
    // ivStatus is reported.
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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PlaceholderEmptyViewBinding((LinearLayout) rootView, ivStatus, tvEmpty);
    }
    // Converts the numeric ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
