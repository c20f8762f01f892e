/*
 * Wraps the about_activity layout so callers get its toolbar and agreement text view as typed,
 * non-null fields. Both inflate overloads build the view tree and hand its root to bind, which
 * looks up each child by id, stops at the first one missing and throws naming it; otherwise it
 * builds the binding around the root, which getRoot later returns.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;
import com.android.xinyitang.widget.NormalToolbar;

public final class AboutActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalToolbar normalToolbar;

  @NonNull
  public final TextView tvAgreement;

  /**
   * Private, so bind is the only way to get an instance and every instance holds views that were
   * already found.
   */
  private AboutActivityBinding(@NonNull LinearLayout rootView,
      @NonNull NormalToolbar normalToolbar, @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.normalToolbar = normalToolbar;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater take layout parameters from the
    // parent but still return the inflated root itself, which bind needs; attaching is done by
    // hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.about_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutActivityBinding bind(@NonNull View rootView) {
    // Remembers the last looked-up id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, skipping the constructor and leaving id set to the
    // view that failed; if normalToolbar is found but tvAgreement is not, the message names
    // tvAgreement.
    missingId: {
      id = cn.xinyitang.android.R.id.normalToolbar;
      NormalToolbar normalToolbar = (NormalToolbar) rootView.findViewById(id);
      if (normalToolbar == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvAgreement;
      TextView tvAgreement = (TextView) rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      return new AboutActivityBinding((LinearLayout) rootView, normalToolbar, tvAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
