/*
 * Binds the cart address header layout, whose root must be a ConstraintLayout, and exposes its one
 * required TextView. Both inflate overloads end in bind, which throws NullPointerException naming
 * the ID if tvCartAddress is not found under the root.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;

public final class CartAddressHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCartAddress;

  private CartAddressHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCartAddress) {
    this.rootView = rootView;
    this.tvCartAddress = tvCartAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartAddressHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartAddressHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the header's own root. When attachToParent is true
    // the root is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.cart_address_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartAddressHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // With a single lookup, a break here always reports the tvCartAddress ID.
    missingId: {
      id = cn.xinyitang.android.R.id.tvCartAddress;
      TextView tvCartAddress = rootView.findViewById(cn.xinyitang.android.R.id.tvCartAddress);
      if (tvCartAddress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new CartAddressHeaderBinding((ConstraintLayout) rootView, tvCartAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
