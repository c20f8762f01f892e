/*
 * Holds typed references to the views of the setting_activity layout, so callers get them without
 * looking each one up. An instance comes from inflate, which builds the view tree from the layout
 * and hands it to bind, or from calling bind directly on a tree that already exists. The
 * constructor is private, so bind is the only place an instance is created. bind resolves twenty
 * view IDs in a fixed order. It either returns a binding with every field set or throws an
 * exception naming the first ID it could not find.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;
import com.android.xinyitang.widget.NormalToolbar;

public final class SettingActivityBinding implements ViewBinding {
  /**
   * Typed as LinearLayout rather than View so getRoot can return the narrower type; it is the same
   * object that was passed to bind, after a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned once by the constructor, and bind constructs only
   * after every lookup has returned non-null, so no field of a returned binding is null.
   */
  @NonNull
  public final TextView btnLoginOut;

  @NonNull
  public final LinearLayout lySfeSetting;

  @NonNull
  public final NormalToolbar normalToolbar;

  @NonNull
  public final RelativeLayout rlBindEmail;

  @NonNull
  public final RelativeLayout rlBindPhone;

  @NonNull
  public final RelativeLayout rlBindQQ;

  @NonNull
  public final RelativeLayout rlBindWx;

  @NonNull
  public final RelativeLayout ryAbout;

  @NonNull
  public final RelativeLayout ryAgreement;

  @NonNull
  public final RelativeLayout ryCheckUpdate;

  @NonNull
  public final RelativeLayout ryClearCache;

  @NonNull
  public final RelativeLayout ryFeedback;

  @NonNull
  public final RelativeLayout ryPrivacy;

  @NonNull
  public final RelativeLayout ryUpdatePassword;

  @NonNull
  public final TextView tvBindEmailStatus;

  @NonNull
  public final TextView tvBindPhone;

  @NonNull
  public final TextView tvBindPhoneStatus;

  @NonNull
  public final TextView tvBindQQStatus;

  @NonNull
  public final TextView tvBindWx;

  @NonNull
  public final TextView tvCheckUpdateVersion;

  /**
   * Only stores the references it is given; all lookups and null checks happen in bind, its only
   * caller.
   */
  private SettingActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLoginOut,
      @NonNull LinearLayout lySfeSetting, @NonNull NormalToolbar normalToolbar,
      @NonNull RelativeLayout rlBindEmail, @NonNull RelativeLayout rlBindPhone,
      @NonNull RelativeLayout rlBindQQ, @NonNull RelativeLayout rlBindWx,
      @NonNull RelativeLayout ryAbout, @NonNull RelativeLayout ryAgreement,
      @NonNull RelativeLayout ryCheckUpdate, @NonNull RelativeLayout ryClearCache,
      @NonNull RelativeLayout ryFeedback, @NonNull RelativeLayout ryPrivacy,
      @NonNull RelativeLayout ryUpdatePassword, @NonNull TextView tvBindEmailStatus,
      @NonNull TextView tvBindPhone, @NonNull TextView tvBindPhoneStatus,
      @NonNull TextView tvBindQQStatus, @NonNull TextView tvBindWx,
      @NonNull TextView tvCheckUpdateVersion) {
    this.rootView = rootView;
    this.btnLoginOut = btnLoginOut;
    this.lySfeSetting = lySfeSetting;
    this.normalToolbar = normalToolbar;
    this.rlBindEmail = rlBindEmail;
    this.rlBindPhone = rlBindPhone;
    this.rlBindQQ = rlBindQQ;
    this.rlBindWx = rlBindWx;
    this.ryAbout = ryAbout;
    this.ryAgreement = ryAgreement;
    this.ryCheckUpdate = ryCheckUpdate;
    this.ryClearCache = ryClearCache;
    this.ryFeedback = ryFeedback;
    this.ryPrivacy = ryPrivacy;
    this.ryUpdatePassword = ryUpdatePassword;
    this.tvBindEmailStatus = tvBindEmailStatus;
    this.tvBindPhone = tvBindPhone;
    this.tvBindPhoneStatus = tvBindPhoneStatus;
    this.tvBindQQStatus = tvBindQQStatus;
    this.tvBindWx = tvBindWx;
    this.tvCheckUpdateVersion = tvCheckUpdateVersion;
  }

  /**
   * Fulfils the ViewBinding contract by handing back the root stored at construction, with no
   * lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes get no parent to build layout params from
   * and the view is not attached anywhere.
   */
  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater so it can build layout params for the root, but
    // attachToRoot is false so that the call returns the layout's own root rather than the parent;
    // attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.setting_activity, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityBinding bind(@NonNull View rootView) {
    // Records the ID currently being looked up; when a lookup fails, control leaves the labelled
    // block with id still set to that lookup's ID, and the error message is built from it.
    int id;
    // Lookups run in field order, and the first null breaks out, skipping every later lookup and
    // the constructor; e.g. if both rlBindQQ and ryAbout are absent, only rlBindQQ is reported.
    missingId: {
      id = R.id.btnLoginOut;
      // findViewById checks rootView itself as well as its descendants, and the result type is
      // inferred from the variable, so a view of an unexpected class fails with a
      // ClassCastException here rather than with the missing-ID error.
      TextView btnLoginOut = rootView.findViewById(id);
      if (btnLoginOut == null) {
        break missingId;
      }

      id = R.id.lySfeSetting;
      LinearLayout lySfeSetting = rootView.findViewById(id);
      if (lySfeSetting == null) {
        break missingId;
      }

      id = R.id.normalToolbar;
      NormalToolbar normalToolbar = rootView.findViewById(id);
      if (normalToolbar == null) {
        break missingId;
      }

      id = R.id.rlBindEmail;
      RelativeLayout rlBindEmail = rootView.findViewById(id);
      if (rlBindEmail == null) {
        break missingId;
      }

      id = R.id.rlBindPhone;
      RelativeLayout rlBindPhone = rootView.findViewById(id);
      if (rlBindPhone == null) {
        break missingId;
      }

      id = R.id.rlBindQQ;
      RelativeLayout rlBindQQ = rootView.findViewById(id);
      if (rlBindQQ == null) {
        break missingId;
      }

      id = R.id.rlBindWx;
      RelativeLayout rlBindWx = rootView.findViewById(id);
      if (rlBindWx == null) {
        break missingId;
      }

      id = R.id.ryAbout;
      RelativeLayout ryAbout = rootView.findViewById(id);
      if (ryAbout == null) {
        break missingId;
      }

      id = R.id.ryAgreement;
      RelativeLayout ryAgreement = rootView.findViewById(id);
      if (ryAgreement == null) {
        break missingId;
      }

      id = R.id.ryCheckUpdate;
      RelativeLayout ryCheckUpdate = rootView.findViewById(id);
      if (ryCheckUpdate == null) {
        break missingId;
      }

      id = R.id.ryClearCache;
      RelativeLayout ryClearCache = rootView.findViewById(id);
      if (ryClearCache == null) {
        break missingId;
      }

      id = R.id.ryFeedback;
      RelativeLayout ryFeedback = rootView.findViewById(id);
      if (ryFeedback == null) {
        break missingId;
      }

      id = R.id.ryPrivacy;
      RelativeLayout ryPrivacy = rootView.findViewById(id);
      if (ryPrivacy == null) {
        break missingId;
      }

      id = R.id.ryUpdatePassword;
      RelativeLayout ryUpdatePassword = rootView.findViewById(id);
      if (ryUpdatePassword == null) {
        break missingId;
      }

      id = R.id.tvBindEmailStatus;
      TextView tvBindEmailStatus = rootView.findViewById(id);
      if (tvBindEmailStatus == null) {
        break missingId;
      }

      id = R.id.tvBindPhone;
      TextView tvBindPhone = rootView.findViewById(id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tvBindPhoneStatus;
      TextView tvBindPhoneStatus = rootView.findViewById(id);
      if (tvBindPhoneStatus == null) {
        break missingId;
      }

      id = R.id.tvBindQQStatus;
      TextView tvBindQQStatus = rootView.findViewById(id);
      if (tvBindQQStatus == null) {
        break missingId;
      }

      id = R.id.tvBindWx;
      TextView tvBindWx = rootView.findViewById(id);
      if (tvBindWx == null) {
        break missingId;
      }

      id = R.id.tvCheckUpdateVersion;
      TextView tvCheckUpdateVersion = rootView.findViewById(id);
      if (tvCheckUpdateVersion == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast throws ClassCastException if the
      // root passed in is not a LinearLayout.
      return new SettingActivityBinding((LinearLayout) rootView, btnLoginOut, lySfeSetting,
          normalToolbar, rlBindEmail, rlBindPhone, rlBindQQ, rlBindWx, ryAbout, ryAgreement,
          ryCheckUpdate, ryClearCache, ryFeedback, ryPrivacy, ryUpdatePassword, tvBindEmailStatus,
          tvBindPhone, tvBindPhoneStatus, tvBindQQStatus, tvBindWx, tvCheckUpdateVersion);
    }
    // getResourceName returns the full package:type/entry form, so a missing toolbar leaves id at
    // R.id.normalToolbar and the message ends with the package name followed by :id/normalToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
