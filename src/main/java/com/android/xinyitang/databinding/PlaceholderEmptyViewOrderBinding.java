/*
 * Holds typed references to the views of the placeholder_empty_view_order layout. The inflate
 * overloads create the tree and hand its root to bind. bind finds the status image and the
 * empty-text view by id, throws on the first absent one, and keeps both with the root in final
 * fields. getRoot returns the LinearLayout root for the caller to display.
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

public final class PlaceholderEmptyViewOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Only reachable through bind, so both child fields are non-null for the life of the object.
   */
  private PlaceholderEmptyViewOrderBinding(@NonNull LinearLayout rootView,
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
  public static PlaceholderEmptyViewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderEmptyViewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created against parent but not attached; attaching, if asked, happens in a
    // separate addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.placeholder_empty_view_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderEmptyViewOrderBinding bind(@NonNull View rootView) {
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

      // Reached only when both lookups succeeded; the root is cast to LinearLayout, so a layout
      // with another root type fails with ClassCastException.
      return new PlaceholderEmptyViewOrderBinding((LinearLayout) rootView, ivStatus, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
