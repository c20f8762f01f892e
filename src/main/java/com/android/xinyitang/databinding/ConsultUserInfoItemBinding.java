/*
 * Binds the consult_user_info_item layout. bind finds the single TextView tvConsultType under the
 * ConstraintLayout root and wraps both, while inflate creates the tree and forwards its root to
 * bind.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;

public final class ConsultUserInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvConsultType;

  private ConsultUserInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvConsultType) {
    this.rootView = rootView;
    this.tvConsultType = tvConsultType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultUserInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultUserInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to addView, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.consult_user_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultUserInfoItemBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // The one lookup either succeeds and returns, or breaks with id still set to tvConsultType for
    // the message.
    missingId: {
      id = cn.xinyitang.android.R.id.tvConsultType;
      TextView tvConsultType = rootView.findViewById(id);
      if (tvConsultType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ConsultUserInfoItemBinding((ConstraintLayout) rootView, tvConsultType);
    }
    // Turns the id into package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
