/*
 * Holds the view tree of the item_line layout, which has no child views bound, so the binding
 * exposes only its root; inflate creates the tree and bind wraps any given view.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;

public final class ItemLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only validation bind performs, so a
    // null root fails here instead of later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemLineBinding(rootView);
  }
}
