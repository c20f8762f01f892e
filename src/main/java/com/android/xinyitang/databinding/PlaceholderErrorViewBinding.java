/*
 * Holds typed references to the views of the placeholder_error_view layout: two text views and a
 * status image. The inflate overloads build the tree and route its root through bind. bind checks
 * each child by id in field order, throws naming the first absent one, and stores all three with
 * the root. getRoot returns the LinearLayout root.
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

public final class PlaceholderErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorViewTv;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView text;

  /**
   * Private, so objects exist only after bind has found all three children.
   */
  private PlaceholderErrorViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorViewTv, @NonNull ImageView ivStatus, @NonNull TextView text) {
    this.rootView = rootView;
    this.errorViewTv = errorViewTv;
    this.ivStatus = ivStatus;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is detached when it comes back from the inflater; addView attaches it only if
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.placeholder_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderErrorViewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so if several ids are absent the exception names error_view_tv
      // first, then ivStatus, then text.
      id = R.id.error_view_tv;
      TextView errorViewTv = rootView.findViewById(R.id.error_view_tv);
      if (errorViewTv == null) {
        break missingId;
      }

      // This id is read from cn.xinyitang.android.R while the other two come from the imported R;
      // all three are searched in the same view tree.
      id = cn.xinyitang.android.R.id.ivStatus;
      ImageView ivStatus = rootView.findViewById(cn.xinyitang.android.R.id.ivStatus);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        break missingId;
      }

      return new PlaceholderErrorViewBinding((LinearLayout) rootView, errorViewTv, ivStatus, text);
    }
    // getResourceName turns the int id into its full resource name, so the message shows the name
    // of the view that was not found rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
