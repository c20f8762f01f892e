/*
 * Binds the views of the second splash layout variant to typed fields. It covers the same nine
 * views as SpalshActivityBinding plus ivSplashBottom, ten in all. inflate builds the tree and
 * calls bind, which checks each child in declaration order and builds the binding only if every
 * one exists. Otherwise it throws a NullPointerException naming the first missing id. A returned
 * binding has only non-null final fields.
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

public final class SpalshActivityv2Binding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts its argument to ConstraintLayout, so the layout's
   * top element must be of that class.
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

  @NonNull
  public final ImageView ivSplashBottom;

  /**
   * Typed as a TextView although named like an image, so the layout must declare a TextView under
   * this id or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView ivSplashSkip;

  @NonNull
  public final ImageView ivSplashTipTopBg;

  @NonNull
  public final TextView tvSplashTip;

  /**
   * Private, so a binding only ever comes from bind with all ten views checked.
   */
  private SpalshActivityv2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSplash1,
      @NonNull ImageView ivSplash2, @NonNull ImageView ivSplash3, @NonNull ImageView ivSplash4,
      @NonNull ImageView ivSplashBackground, @NonNull ImageView ivSplashBanner,
      @NonNull ImageView ivSplashBottom, @NonNull TextView ivSplashSkip,
      @NonNull ImageView ivSplashTipTopBg, @NonNull TextView tvSplashTip) {
    this.rootView = rootView;
    this.ivSplash1 = ivSplash1;
    this.ivSplash2 = ivSplash2;
    this.ivSplash3 = ivSplash3;
    this.ivSplash4 = ivSplash4;
    this.ivSplashBackground = ivSplashBackground;
    this.ivSplashBanner = ivSplashBanner;
    this.ivSplashBottom = ivSplashBottom;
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
   * No parent is given, so the root is neither attached nor given container layout params; the
   * caller adds getRoot itself.
   */
  @NonNull
  public static SpalshActivityv2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpalshActivityv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root passed to bind; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.spalsh_activityv2, parent, false);
    // With the flag true, parent must be non-null because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpalshActivityv2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor, and id then names the view that failed.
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

      // Checked between the banner and skip lookups; a layout lacking this view fails here even
      // when the other nine exist, and this is the one check SpalshActivityBinding does not make.
      id = R.id.ivSplashBottom;
      ImageView ivSplashBottom = rootView.findViewById(id);
      if (ivSplashBottom == null) {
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

      // Reached only when every one of the ten lookups found its view.
      return new SpalshActivityv2Binding((ConstraintLayout) rootView, ivSplash1, ivSplash2,
          ivSplash3, ivSplash4, ivSplashBackground, ivSplashBanner, ivSplashBottom, ivSplashSkip,
          ivSplashTipTopBg, tvSplashTip);
    }
    // getResourceName gives the readable package:type/entry name for the message, or throws if the
    // id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
