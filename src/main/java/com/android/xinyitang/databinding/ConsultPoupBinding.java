/*
 * Binds the consult_poup layout: a RelativeLayout root with a button row, a content LinearLayout,
 * two plain views and a RecyclerView. bind resolves the seven children in field order, one
 * findViewById per field, and constructs the instance only when all are found. The first null
 * breaks out and raises a NullPointerException with that id's resource name. inflate just creates
 * the tree and forwards its root to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;

public final class ConsultPoupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final ConstraintLayout clButton;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View lineTop;

  @NonNull
  public final View noneView;

  @NonNull
  public final RecyclerView rvConsulTypeList;

  private ConsultPoupBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnOk,
      @NonNull TextView btnReset, @NonNull ConstraintLayout clButton,
      @NonNull LinearLayout content, @NonNull View lineTop, @NonNull View noneView,
      @NonNull RecyclerView rvConsulTypeList) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnReset = btnReset;
    this.clButton = clButton;
    this.content = content;
    this.lineTop = lineTop;
    this.noneView = noneView;
    this.rvConsulTypeList = rvConsulTypeList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultPoupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultPoupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true it is added explicitly, so
    // parent must be non-null then.
    View root = inflater.inflate(R.layout.consult_poup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultPoupBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // id tracks the view being searched, and on a break it still holds that view's id. For
    // example, if btnOk and btnReset are found but clButton is missing, the message names
    // clButton.
    missingId: {
      id = cn.xinyitang.android.R.id.btnOk;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.btnReset;
      TextView btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.clButton;
      ConstraintLayout clButton = rootView.findViewById(id);
      if (clButton == null) {
        break missingId;
      }

      // The id constant for content is read from io.rong.imlib.R. findViewById compares integer
      // ids only, so this lookup finds the view whose id equals that constant.
      id = io.rong.imlib.R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      // The noneView field is filled from the view with id none_view.
      id = cn.xinyitang.android.R.id.none_view;
      View noneView = rootView.findViewById(id);
      if (noneView == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.rvConsulTypeList;
      RecyclerView rvConsulTypeList = rootView.findViewById(id);
      if (rvConsulTypeList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ConsultPoupBinding((RelativeLayout) rootView, btnOk, btnReset, clButton, content,
          lineTop, noneView, rvConsulTypeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
