/*
 * Binds a small menu item layout: a RelativeLayout root holding an icon image view and two text
 * views. inflate builds the tree and bind resolves the three children once. If any lookup fails it
 * throws with the missing view's resource name, and otherwise holders can reuse the fields without
 * repeated searches.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;

public final class UserMenuItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  private UserMenuItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root outside any hierarchy, with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_menu_item, parent, false);
    // A manual add after a detached inflate keeps root as the item's own RelativeLayout, which
    // bind and its cast depend on.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserMenuItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported below.
    int id;
    missingId: {
      id = cn.xinyitang.android.R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new UserMenuItemBinding((RelativeLayout) rootView, ivIcon, tvCount, tvTitle);
    }
    // Assigning id before each lookup is what lets this line name the failing view, for example
    // the tvCount id if the icon was found but tvCount was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
