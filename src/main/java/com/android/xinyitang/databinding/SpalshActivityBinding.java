/*
 * Binds the views of a splash screen layout to typed fields. Both inflate overloads create the
 * tree and pass its root to bind, which looks up nine required children in declaration order. It
 * hands them to the private constructor only if all are found; the first missing one aborts with a
 * NullPointerException naming it. A returned binding therefore has final, non-null fields that all
 * point into the one inflated tree.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;

public final class SpalshActivityBinding implements ViewBinding {
  /**
   * ConstraintLayout root returned by getRoot; bind casts its argument to this type after the
   * lookups, so a root of another class fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSplash1;

  @NonNull
  public final ImageView ivSplash2;

  @NonNull
  public final ImageView ivSplash3;

  @NonNull
  public final ImageView ivSplash4;

  @NonNull
  public final ImageView ivSplashBackground;

  @NonNull
  public final ImageView ivSplashBanner;

  /**
   * Declared as a TextView despite its prefix, so the view under this id must be a TextView; the
   * generic findViewById result is cast on assignment in bind.
   */
  @NonNull
  public final TextView ivSplashSkip;

  @NonNull
  public final ImageView ivSplashTipTopBg;

  @NonNull
  public final TextView tvSplashTip;

  private SpalshActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSplash1,
      @NonNull ImageView ivSplash2, @NonNull ImageView ivSplash3, @NonNull ImageView ivSplash4,
      @NonNull ImageView ivSplashBackground, @NonNull ImageView ivSplashBanner,
      @NonNull TextView ivSplashSkip, @NonNull ImageView ivSplashTipTopBg,
      @NonNull TextView tvSplashTip) {
    this.rootView = rootView;
    this.ivSplash1 = ivSplash1;
    this.ivSplash2 = ivSplash2;
    this.ivSplash3 = ivSplash3;
    this.ivSplash4 = ivSplash4;
    this.ivSplashBackground = ivSplashBackground;
    this.ivSplashBanner = ivSplashBanner;
    this.ivSplashSkip = ivSplashSkip;
    this.ivSplashTipTopBg = ivSplashTipTopBg;
    this.tvSplashTip = tvSplashTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller places getRoot into a window or
   * container itself.
   */
  @NonNull
  public static SpalshActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpalshActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root that bind needs;
    // attachment, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.spalsh_activity, parent, false);
    // When the flag is true the parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpalshActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any lookup lands after this block with id set to the view that was missing.
    missingId: {
      id = R.id.ivSplash1;
      ImageView ivSplash1 = rootView.findViewById(id);
      if (ivSplash1 == null) {
        break missingId;
      }

      id = R.id.ivSplash2;
      ImageView ivSplash2 = rootView.findViewById(id);
      if (ivSplash2 == null) {
        break missingId;
      }

      id = R.id.ivSplash3;
      ImageView ivSplash3 = rootView.findViewById(id);
      if (ivSplash3 == null) {
        break missingId;
      }

      id = R.id.ivSplash4;
      ImageView ivSplash4 = rootView.findViewById(id);
      if (ivSplash4 == null) {
        break missingId;
      }

      id = R.id.ivSplashBackground;
      ImageView ivSplashBackground = rootView.findViewById(id);
      if (ivSplashBackground == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.ivSplashBanner;
      ImageView ivSplashBanner = rootView.findViewById(id);
      if (ivSplashBanner == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.ivSplashSkip;
      TextView ivSplashSkip = rootView.findViewById(id);
      if (ivSplashSkip == null) {
        break missingId;
      }

      id = R.id.ivSplashTipTopBg;
      ImageView ivSplashTipTopBg = rootView.findViewById(id);
      if (ivSplashTipTopBg == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvSplashTip;
      TextView tvSplashTip = rootView.findViewById(id);
      if (tvSplashTip == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed.
      return new SpalshActivityBinding((ConstraintLayout) rootView, ivSplash1, ivSplash2, ivSplash3,
          ivSplash4, ivSplashBackground, ivSplashBanner, ivSplashSkip, ivSplashTipTopBg,
          tvSplashTip);
    }
    // Resolves the numeric id to its resource name for the exception message; an id unknown to
    // these resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
