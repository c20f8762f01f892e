/*
 * Binds the consult_free_activity layout, a LinearLayout root holding a FrameLayout and a
 * NormalToolbar, to typed fields. The inflate overloads build the tree and pass its root to bind.
 * bind finds both children before the private constructor stores them, and fails with the resource
 * name of the first one that is absent.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;
import com.android.xinyitang.widget.NormalToolbar;

public final class ConsultFreeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final NormalToolbar normalToolbar;

  private ConsultFreeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull NormalToolbar normalToolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.normalToolbar = normalToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultFreeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultFreeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView so that bind
    // receives the layout root. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.consult_free_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultFreeActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      // The container is checked first, so if both views are missing, the error names
      // fragment_container.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.normalToolbar;
      NormalToolbar normalToolbar = rootView.findViewById(id);
      if (normalToolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after both lookups
      // have succeeded.
      return new ConsultFreeActivityBinding((LinearLayout) rootView, fragmentContainer,
          normalToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
