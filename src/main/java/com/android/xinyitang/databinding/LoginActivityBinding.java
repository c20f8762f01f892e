/*
 * Holds typed references to the views of the login_activity layout so callers do not look them up
 * again. Either inflate overload builds the layout and passes its root to bind. bind finds each of
 * the sixteen required children by id in a fixed order and builds an instance only when all of
 * them are present; the first one missing stops binding with an exception that names its id. The
 * references are final and set once in the private constructor, and getRoot returns the
 * ConstraintLayout that bind received.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;
import com.android.xinyitang.widget.NormalToolbar;

public final class LoginActivityBinding implements ViewBinding {
  /**
   * The view bind was given, cast to ConstraintLayout; it is private and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final EditText etLoginAccount;

  @NonNull
  public final EditText etLoginPassword;

  @NonNull
  public final ImageView ivLoginEmail;

  @NonNull
  public final ImageView ivLoginQQ;

  @NonNull
  public final ImageView ivLoginWechat;

  /**
   * Declared as a plain View, like the other line fields, so only View methods are available
   * without a cast.
   */
  @NonNull
  public final View lineAccount;

  @NonNull
  public final View lineLoginOtherLeft;

  @NonNull
  public final View lineLoginOtherRight;

  @NonNull
  public final View linePassword;

  @NonNull
  public final NormalToolbar normalToolbar;

  @NonNull
  public final TextView tvLoginForget;

  @NonNull
  public final TextView tvLoginOther;

  @NonNull
  public final TextView tvLoginRegister;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvLoginVisitor;

  /**
   * Private, so instances come only from bind, after every reference has been checked as non-null.
   */
  private LoginActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLogin,
      @NonNull EditText etLoginAccount, @NonNull EditText etLoginPassword,
      @NonNull ImageView ivLoginEmail, @NonNull ImageView ivLoginQQ,
      @NonNull ImageView ivLoginWechat, @NonNull View lineAccount,
      @NonNull View lineLoginOtherLeft, @NonNull View lineLoginOtherRight,
      @NonNull View linePassword, @NonNull NormalToolbar normalToolbar,
      @NonNull TextView tvLoginForget, @NonNull TextView tvLoginOther,
      @NonNull TextView tvLoginRegister, @NonNull TextView tvLoginTitle,
      @NonNull TextView tvLoginVisitor) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etLoginAccount = etLoginAccount;
    this.etLoginPassword = etLoginPassword;
    this.ivLoginEmail = ivLoginEmail;
    this.ivLoginQQ = ivLoginQQ;
    this.ivLoginWechat = ivLoginWechat;
    this.lineAccount = lineAccount;
    this.lineLoginOtherLeft = lineLoginOtherLeft;
    this.lineLoginOtherRight = lineLoginOtherRight;
    this.linePassword = linePassword;
    this.normalToolbar = normalToolbar;
    this.tvLoginForget = tvLoginForget;
    this.tvLoginOther = tvLoginOther;
    this.tvLoginRegister = tvLoginRegister;
    this.tvLoginTitle = tvLoginTitle;
    this.tvLoginVisitor = tvLoginVisitor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the result belongs to no container; use the
   * three-argument form when one is known.
   */
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because inflate with true would return the parent instead of
    // the layout root, and bind would then receive the parent. Attaching is done by the addView
    // below instead.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so after any break the id names the view that failed,
    // and reaching the return means all sixteen were found. For example, if the layout lacks
    // etLoginPassword, the first two checks pass and the block exits with id equal to
    // R.id.etLoginPassword; no later ids are searched.
    missingId: {
      id = R.id.btnLogin;
      // findViewById searches rootView and its descendants, and its result is cast to the declared
      // type on assignment, so a layout element of another class fails here with a
      // ClassCastException.
      TextView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etLoginAccount;
      EditText etLoginAccount = rootView.findViewById(id);
      if (etLoginAccount == null) {
        break missingId;
      }

      id = R.id.etLoginPassword;
      EditText etLoginPassword = rootView.findViewById(id);
      if (etLoginPassword == null) {
        break missingId;
      }

      id = R.id.ivLoginEmail;
      ImageView ivLoginEmail = rootView.findViewById(id);
      if (ivLoginEmail == null) {
        break missingId;
      }

      id = R.id.ivLoginQQ;
      ImageView ivLoginQQ = rootView.findViewById(id);
      if (ivLoginQQ == null) {
        break missingId;
      }

      id = R.id.ivLoginWechat;
      ImageView ivLoginWechat = rootView.findViewById(id);
      if (ivLoginWechat == null) {
        break missingId;
      }

      id = R.id.lineAccount;
      View lineAccount = rootView.findViewById(id);
      if (lineAccount == null) {
        break missingId;
      }

      id = R.id.lineLoginOtherLeft;
      View lineLoginOtherLeft = rootView.findViewById(id);
      if (lineLoginOtherLeft == null) {
        break missingId;
      }

      id = R.id.lineLoginOtherRight;
      View lineLoginOtherRight = rootView.findViewById(id);
      if (lineLoginOtherRight == null) {
        break missingId;
      }

      id = R.id.linePassword;
      View linePassword = rootView.findViewById(id);
      if (linePassword == null) {
        break missingId;
      }

      id = R.id.normalToolbar;
      NormalToolbar normalToolbar = rootView.findViewById(id);
      if (normalToolbar == null) {
        break missingId;
      }

      id = R.id.tvLoginForget;
      TextView tvLoginForget = rootView.findViewById(id);
      if (tvLoginForget == null) {
        break missingId;
      }

      id = R.id.tvLoginOther;
      TextView tvLoginOther = rootView.findViewById(id);
      if (tvLoginOther == null) {
        break missingId;
      }

      id = R.id.tvLoginRegister;
      TextView tvLoginRegister = rootView.findViewById(id);
      if (tvLoginRegister == null) {
        break missingId;
      }

      id = R.id.tvLoginTitle;
      TextView tvLoginTitle = rootView.findViewById(id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.tvLoginVisitor;
      TextView tvLoginVisitor = rootView.findViewById(id);
      if (tvLoginVisitor == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new LoginActivityBinding((ConstraintLayout) rootView, btnLogin, etLoginAccount,
          etLoginPassword, ivLoginEmail, ivLoginQQ, ivLoginWechat, lineAccount, lineLoginOtherLeft,
          lineLoginOtherRight, linePassword, normalToolbar, tvLoginForget, tvLoginOther,
          tvLoginRegister, tvLoginTitle, tvLoginVisitor);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any instance is built, so a failed bind leaves no partly filled binding
    // behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
