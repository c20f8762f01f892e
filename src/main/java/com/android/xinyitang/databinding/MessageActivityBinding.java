/*
 * Binds the message screen layout, which holds a toolbar and a refreshable list under a
 * LinearLayout root. inflate creates the view tree and hands its root to bind. bind resolves the
 * two views in a fixed order, toolbar first, and builds the binding only if both are found;
 * otherwise it throws a NullPointerException and returns no partial object.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;
import com.android.xinyitang.widget.NormalToolbar;
import com.android.xinyitang.widget.refresh.CommonRefreshRecyclerView;

public final class MessageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalToolbar normalToolbar;

  @NonNull
  public final CommonRefreshRecyclerView rvMessageList;

  private MessageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull NormalToolbar normalToolbar, @NonNull CommonRefreshRecyclerView rvMessageList) {
    this.rootView = rootView;
    this.normalToolbar = normalToolbar;
    this.rvMessageList = rvMessageList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates detached, with no parent supplying layout params; the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but a real parent gives the root layout params sized for
    // that parent without adding it yet.
    View root = inflater.inflate(R.layout.message_activity, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = cn.xinyitang.android.R.id.normalToolbar;
      NormalToolbar normalToolbar = rootView.findViewById(id);
      if (normalToolbar == null) {
        break missingId;
      }

      // The list is looked up only after the toolbar was found; if both are absent, only the
      // toolbar's name is reported.
      id = cn.xinyitang.android.R.id.rvMessageList;
      CommonRefreshRecyclerView rvMessageList = rootView.findViewById(id);
      if (rvMessageList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or a ClassCastException is thrown.
      return new MessageActivityBinding((LinearLayout) rootView, normalToolbar, rvMessageList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
