/*
 * Binds a small layout with a ConstraintLayout root holding one ImageView, ivCollect. inflate
 * builds the tree and passes it to bind, which finds the icon by id and returns the holder, or
 * throws naming the id if it is absent.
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

public final class LayoutRightCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  private LayoutRightCollectBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutRightCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRightCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached. When attachToParent is true, the root is added to parent
    // explicitly, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_right_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRightCollectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single child, the labeled block still decides the outcome: success returns inside it,
    // and only a null lookup falls through to the throw.
    missingId: {
      id = cn.xinyitang.android.R.id.ivCollect;
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      return new LayoutRightCollectBinding((ConstraintLayout) rootView, ivCollect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
