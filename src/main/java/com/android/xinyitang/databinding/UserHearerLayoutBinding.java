/*
 * Holds typed references to a header layout: a constraint layout block, three image views, a
 * nested linear layout and two text views. inflate turns the layout resource into views and hands
 * the top view to bind. bind finds all seven children in one pass and either returns a fully
 * filled binding or throws, so every public field is non-null once an instance exists. getRoot
 * exposes the outer LinearLayout for insertion into a screen.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;

public final class UserHearerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clUserHead;

  @NonNull
  public final ImageView ivUserMessage;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final ImageView ivUserSetting;

  @NonNull
  public final LinearLayout lyUserCenterName;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  private UserHearerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clUserHead, @NonNull ImageView ivUserMessage,
      @NonNull ImageView ivUserPhoto, @NonNull ImageView ivUserSetting,
      @NonNull LinearLayout lyUserCenterName, @NonNull TextView tvUserName,
      @NonNull TextView tvUserPhone) {
    this.rootView = rootView;
    this.clUserHead = clUserHead;
    this.ivUserMessage = ivUserMessage;
    this.ivUserPhoto = ivUserPhoto;
    this.ivUserSetting = ivUserSetting;
    this.lyUserCenterName = lyUserCenterName;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserHearerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the returned root is not in
    // any hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserHearerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and attached by hand below, so bind still receives
    // the layout's own root rather than the parent, which is what inflate returns when it
    // attaches.
    View root = inflater.inflate(R.layout.user_hearer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree contains these ids, since findViewById also searches descendants,
   * provided the view passed is itself a LinearLayout.
   */
  @NonNull
  public static UserHearerLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported below.
    int id;
    missingId: {
      id = cn.xinyitang.android.R.id.clUserHead;
      ConstraintLayout clUserHead = rootView.findViewById(id);
      if (clUserHead == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.ivUserMessage;
      ImageView ivUserMessage = rootView.findViewById(id);
      if (ivUserMessage == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.ivUserPhoto;
      ImageView ivUserPhoto = rootView.findViewById(id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.ivUserSetting;
      ImageView ivUserSetting = rootView.findViewById(id);
      if (ivUserSetting == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.lyUserCenterName;
      LinearLayout lyUserCenterName = rootView.findViewById(id);
      if (lyUserCenterName == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvUserPhone;
      TextView tvUserPhone = rootView.findViewById(id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // The cast assumes rootView is the LinearLayout at the top of this layout; any other view
      // type fails here with a ClassCastException even when all children were found.
      return new UserHearerLayoutBinding((LinearLayout) rootView, clUserHead, ivUserMessage,
          ivUserPhoto, ivUserSetting, lyUserCenterName, tvUserName, tvUserPhone);
    }
    // getResourceName yields the package:type/entry form of the id, so the exception shows which
    // view is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
