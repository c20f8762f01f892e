/*
 * Holds typed references for the placeholder_no_network_view layout, whose RelativeLayout root is
 * also exposed as noNetworkView. The inflate overloads build the tree and pass its root to bind.
 * bind checks the single text child, then stores the root under two fields along with that child.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;

public final class PlaceholderNoNetworkViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the private root; bind assigns one instance to both fields.
   */
  @NonNull
  public final RelativeLayout noNetworkView;

  @NonNull
  public final TextView noNetworkViewTv;

  private PlaceholderNoNetworkViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout noNetworkView, @NonNull TextView noNetworkViewTv) {
    this.rootView = rootView;
    this.noNetworkView = noNetworkView;
    this.noNetworkViewTv = noNetworkViewTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderNoNetworkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderNoNetworkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created against parent without being attached; the addView below attaches it
    // when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.placeholder_no_network_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderNoNetworkViewBinding bind(@NonNull View rootView) {
    // The root view itself is the no-network view.
    RelativeLayout noNetworkView = (RelativeLayout) rootView;

    // Only one child is looked up, so a direct null check replaces the labelled block the other
    // bindings use; the resolved id name goes into the exception message.
    TextView noNetworkViewTv = rootView.findViewById(R.id.no_network_view_tv);
    if (noNetworkViewTv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.no_network_view_tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both RelativeLayout arguments are the same instance, so anything done through noNetworkView
    // also affects what getRoot returns.
    return new PlaceholderNoNetworkViewBinding((RelativeLayout) rootView, noNetworkView,
        noNetworkViewTv);
  }
}
