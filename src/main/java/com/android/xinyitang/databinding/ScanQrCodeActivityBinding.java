/*
 * Holds typed references to the views of the scan_qr_code_activity layout: a LinearLayout
 * container and a NormalToolbar. The inflate overloads build the tree and pass its root to bind.
 * bind finds both children by id, throws naming the first absent one, and stores them with the
 * root. getRoot returns the LinearLayout root.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;
import com.android.xinyitang.widget.NormalToolbar;

public final class ScanQrCodeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout, so a view under fragment_container of another type makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final NormalToolbar normalToolbar;

  private ScanQrCodeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentContainer, @NonNull NormalToolbar normalToolbar) {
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
  public static ScanQrCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanQrCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Builds the root against parent without attaching it; the addView below attaches it when
    // asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.scan_qr_code_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanQrCodeActivityBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // The container is checked before the toolbar, so if both are absent the message names
      // fragment_container. This id comes from the imported R, and the toolbar's id from
      // cn.xinyitang.android.R.
      id = R.id.fragment_container;
      LinearLayout fragmentContainer = rootView.findViewById(R.id.fragment_container);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.normalToolbar;
      NormalToolbar normalToolbar = rootView.findViewById(cn.xinyitang.android.R.id.normalToolbar);
      if (normalToolbar == null) {
        break missingId;
      }

      // Runs only when both lookups succeeded; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ScanQrCodeActivityBinding((LinearLayout) rootView, fragmentContainer,
          normalToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
