/*
 * Binds a chat timestamp row layout with a LinearLayout root and exposes three required children:
 * an inner LinearLayout and two TextViews. The inflate overloads inflate R.layout.chat_center_time
 * and delegate to bind. bind looks up each child by ID and throws NullPointerException naming the
 * first one that is missing.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;

public final class ChatCenterTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMiddleType;

  @NonNull
  public final TextView tvBarTitle;

  @NonNull
  public final TextView tvTime;

  private ChatCenterTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMiddleType, @NonNull TextView tvBarTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llMiddleType = llMiddleType;
    this.tvBarTitle = tvBarTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCenterTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCenterTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the row's own root; parent must be non-null if
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.chat_center_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCenterTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each id assignment precedes its lookup, so after a break id names the view that was not
    // found; with only tvTime missing, the first two lookups succeed and tvTime's ID is reported.
    missingId: {
      id = R.id.llMiddleType;
      LinearLayout llMiddleType = rootView.findViewById(R.id.llMiddleType);
      if (llMiddleType == null) {
        break missingId;
      }

      // tvBarTitle and tvTime come from cn.xinyitang.android.R, while llMiddleType uses this
      // package's R class.
      id = cn.xinyitang.android.R.id.tvBarTitle;
      TextView tvBarTitle = rootView.findViewById(cn.xinyitang.android.R.id.tvBarTitle);
      if (tvBarTitle == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvTime;
      TextView tvTime = rootView.findViewById(cn.xinyitang.android.R.id.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      // Runs only after all three lookups are non-null; the cast requires a LinearLayout root.
      return new ChatCenterTimeBinding((LinearLayout) rootView, llMiddleType, tvBarTitle, tvTime);
    }
    // Turns the failed int ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
