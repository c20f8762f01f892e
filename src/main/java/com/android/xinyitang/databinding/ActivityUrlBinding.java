/*
 * Binds the activity_url layout and exposes its toolbar, progress bar and BaseWebView as typed
 * fields. Inflation hands the new root to bind, which finds the three children in order and either
 * returns a binding around the ConstraintLayout root or throws naming the first id not found.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;
import com.android.xinyitang.widget.BaseWebView;
import com.android.xinyitang.widget.NormalToolbar;

public final class ActivityUrlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NormalToolbar normalToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BaseWebView wvUrl;

  /**
   * Only bind calls this, after checking that each view is non-null, so the public fields never
   * hold null.
   */
  private ActivityUrlBinding(@NonNull ConstraintLayout rootView,
      @NonNull NormalToolbar normalToolbar, @NonNull ProgressBar progressBar,
      @NonNull BaseWebView wvUrl) {
    this.rootView = rootView;
    this.normalToolbar = normalToolbar;
    this.progressBar = progressBar;
    this.wvUrl = wvUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, because the attach step is done by
    // hand and not by the inflater.
    View root = inflater.inflate(R.layout.activity_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUrlBinding bind(@NonNull View rootView) {
    // Remembers the last looked-up id so a missing view can be reported by name.
    int id;
    missingId: {
      id = cn.xinyitang.android.R.id.normalToolbar;
      NormalToolbar normalToolbar = (NormalToolbar) rootView.findViewById(id);
      if (normalToolbar == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.wvUrl;
      BaseWebView wvUrl = (BaseWebView) rootView.findViewById(id);
      if (wvUrl == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new ActivityUrlBinding((ConstraintLayout) rootView, normalToolbar, progressBar, wvUrl);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
