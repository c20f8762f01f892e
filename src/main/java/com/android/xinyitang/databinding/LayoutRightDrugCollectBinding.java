/*
 * Gives typed access to the collect icon in layout_right_drug_collect. Both inflate methods build
 * the view tree and end in bind, which finds the one required child under the root and wraps root
 * and child together, or throws if the child is absent.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;

public final class LayoutRightDrugCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  private LayoutRightDrugCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCollect) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRightDrugCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRightDrugCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with false even when a parent is given, so the parent only supplies
    // layout params. If true were passed, the inflater would return the parent instead of this
    // root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.layout_right_drug_collect, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRightDrugCollectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is read from the cn.xinyitang.android.R class, while the layout ID above comes from
      // the imported R.
      id = cn.xinyitang.android.R.id.ivCollect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails here
      // with ClassCastException.
      return new LayoutRightDrugCollectBinding((ConstraintLayout) rootView, ivCollect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
