/*
 * Binds the user info screen layout: an outer LinearLayout with a NormalToolbar, four
 * ConstraintLayout views, five image views and seven text views, seventeen child references in
 * all. inflate creates the tree from the layout resource and passes its top view to bind. bind
 * checks each child in turn and builds the binding only when all are present. getRoot returns that
 * LinearLayout, for example to pass to setContentView, and each public field is guaranteed
 * non-null by bind.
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
import com.android.xinyitang.widget.NormalToolbar;

public final class UserInfoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserBirthday;

  @NonNull
  public final ImageView ivUserGenderArrow;

  @NonNull
  public final ImageView ivUserNickNameArrow;

  @NonNull
  public final ImageView ivUserPortrait;

  @NonNull
  public final ImageView ivUserPortraitArrow;

  /**
   * The four ConstraintLayout fields are looked up by id like any other child; bind does not check
   * how they nest around the image and text views.
   */
  @NonNull
  public final ConstraintLayout lyUserBirthday;

  @NonNull
  public final ConstraintLayout lyUserGender;

  @NonNull
  public final ConstraintLayout lyUserNickName;

  @NonNull
  public final ConstraintLayout lyUserPortrait;

  /**
   * Typed as the app's own NormalToolbar, so the view with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NormalToolbar normalToolbar;

  @NonNull
  public final TextView tvUserBirthday;

  @NonNull
  public final TextView tvUserBirthdayTitle;

  @NonNull
  public final TextView tvUserGender;

  @NonNull
  public final TextView tvUserGenderTitle;

  @NonNull
  public final TextView tvUserNickName;

  @NonNull
  public final TextView tvUserNickNameTitle;

  @NonNull
  public final TextView tvUserPortraitTitle;

  /**
   * Takes the seventeen children in the same order bind finds them, which is alphabetical by field
   * name; adding a view means adding it here, to the fields and to bind.
   */
  private UserInfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUserBirthday, @NonNull ImageView ivUserGenderArrow,
      @NonNull ImageView ivUserNickNameArrow, @NonNull ImageView ivUserPortrait,
      @NonNull ImageView ivUserPortraitArrow, @NonNull ConstraintLayout lyUserBirthday,
      @NonNull ConstraintLayout lyUserGender, @NonNull ConstraintLayout lyUserNickName,
      @NonNull ConstraintLayout lyUserPortrait, @NonNull NormalToolbar normalToolbar,
      @NonNull TextView tvUserBirthday, @NonNull TextView tvUserBirthdayTitle,
      @NonNull TextView tvUserGender, @NonNull TextView tvUserGenderTitle,
      @NonNull TextView tvUserNickName, @NonNull TextView tvUserNickNameTitle,
      @NonNull TextView tvUserPortraitTitle) {
    this.rootView = rootView;
    this.ivUserBirthday = ivUserBirthday;
    this.ivUserGenderArrow = ivUserGenderArrow;
    this.ivUserNickNameArrow = ivUserNickNameArrow;
    this.ivUserPortrait = ivUserPortrait;
    this.ivUserPortraitArrow = ivUserPortraitArrow;
    this.lyUserBirthday = lyUserBirthday;
    this.lyUserGender = lyUserGender;
    this.lyUserNickName = lyUserNickName;
    this.lyUserPortrait = lyUserPortrait;
    this.normalToolbar = normalToolbar;
    this.tvUserBirthday = tvUserBirthday;
    this.tvUserBirthdayTitle = tvUserBirthdayTitle;
    this.tvUserGender = tvUserGender;
    this.tvUserGenderTitle = tvUserGenderTitle;
    this.tvUserNickName = tvUserNickName;
    this.tvUserNickNameTitle = tvUserNickNameTitle;
    this.tvUserPortraitTitle = tvUserPortraitTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result stands alone; this suits a screen that sets getRoot as its
    // whole content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root pointing at the layout's own LinearLayout; with attach set to
    // true the inflater would return parent instead, and bind would cast the wrong view.
    View root = inflater.inflate(R.layout.user_info_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, after inflation
      // has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported below.
    int id;
    missingId: {
      // Checks run in field-name order and stop at the first miss: if both lyUserGender and
      // tvUserGender were absent, only lyUserGender would be named in the exception.
      id = R.id.ivUserBirthday;
      ImageView ivUserBirthday = rootView.findViewById(id);
      if (ivUserBirthday == null) {
        break missingId;
      }

      id = R.id.ivUserGenderArrow;
      ImageView ivUserGenderArrow = rootView.findViewById(id);
      if (ivUserGenderArrow == null) {
        break missingId;
      }

      id = R.id.ivUserNickNameArrow;
      ImageView ivUserNickNameArrow = rootView.findViewById(id);
      if (ivUserNickNameArrow == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.ivUserPortrait;
      ImageView ivUserPortrait = rootView.findViewById(id);
      if (ivUserPortrait == null) {
        break missingId;
      }

      id = R.id.ivUserPortraitArrow;
      ImageView ivUserPortraitArrow = rootView.findViewById(id);
      if (ivUserPortraitArrow == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.lyUserBirthday;
      ConstraintLayout lyUserBirthday = rootView.findViewById(id);
      if (lyUserBirthday == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.lyUserGender;
      ConstraintLayout lyUserGender = rootView.findViewById(id);
      if (lyUserGender == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.lyUserNickName;
      ConstraintLayout lyUserNickName = rootView.findViewById(id);
      if (lyUserNickName == null) {
        break missingId;
      }

      id = R.id.lyUserPortrait;
      ConstraintLayout lyUserPortrait = rootView.findViewById(id);
      if (lyUserPortrait == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.normalToolbar;
      // The generic findViewById casts at this assignment, so a view with this id that is not a
      // NormalToolbar throws ClassCastException before the null check runs.
      NormalToolbar normalToolbar = rootView.findViewById(id);
      if (normalToolbar == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvUserBirthday;
      TextView tvUserBirthday = rootView.findViewById(id);
      if (tvUserBirthday == null) {
        break missingId;
      }

      id = R.id.tvUserBirthdayTitle;
      TextView tvUserBirthdayTitle = rootView.findViewById(id);
      if (tvUserBirthdayTitle == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvUserGender;
      TextView tvUserGender = rootView.findViewById(id);
      if (tvUserGender == null) {
        break missingId;
      }

      id = R.id.tvUserGenderTitle;
      TextView tvUserGenderTitle = rootView.findViewById(id);
      if (tvUserGenderTitle == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvUserNickName;
      TextView tvUserNickName = rootView.findViewById(id);
      if (tvUserNickName == null) {
        break missingId;
      }

      id = R.id.tvUserNickNameTitle;
      TextView tvUserNickNameTitle = rootView.findViewById(id);
      if (tvUserNickNameTitle == null) {
        break missingId;
      }

      id = R.id.tvUserPortraitTitle;
      TextView tvUserPortraitTitle = rootView.findViewById(id);
      if (tvUserPortraitTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root must itself be a LinearLayout
      // for the cast to hold.
      return new UserInfoActivityBinding((LinearLayout) rootView, ivUserBirthday, ivUserGenderArrow,
          ivUserNickNameArrow, ivUserPortrait, ivUserPortraitArrow, lyUserBirthday, lyUserGender,
          lyUserNickName, lyUserPortrait, normalToolbar, tvUserBirthday, tvUserBirthdayTitle,
          tvUserGender, tvUserGenderTitle, tvUserNickName, tvUserNickNameTitle, tvUserPortraitTitle);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
