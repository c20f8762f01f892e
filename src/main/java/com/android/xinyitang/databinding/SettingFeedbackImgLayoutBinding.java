/*
 * Binds the setting_feedback_img_layout layout, whose root LinearLayout is exposed both as getRoot
 * and as lyTakeCamera. Only the ImageView is looked up by ID, so bind can fail on that one view or
 * on a root that is not a LinearLayout.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;

public final class SettingFeedbackImgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final LinearLayout lyTakeCamera;

  private SettingFeedbackImgLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCamera, @NonNull LinearLayout lyTakeCamera) {
    this.rootView = rootView;
    this.ivCamera = ivCamera;
    this.lyTakeCamera = lyTakeCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingFeedbackImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingFeedbackImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_feedback_img_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingFeedbackImgLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single ID checked; if it is absent, id already holds R.id.ivCamera, so the message
      // names it.
      id = R.id.ivCamera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      // The root layout itself is the camera button
      LinearLayout lyTakeCamera = (LinearLayout) rootView;

      // rootView and lyTakeCamera refer to the same object, so a listener or property set through
      // either one affects the whole layout.
      return new SettingFeedbackImgLayoutBinding((LinearLayout) rootView, ivCamera, lyTakeCamera);
    }
    // Reached only when ivCamera is missing, since the root needs no ID lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
