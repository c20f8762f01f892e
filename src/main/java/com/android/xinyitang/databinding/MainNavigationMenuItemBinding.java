/*
 * Binds the main_navigation_menu_item layout, a RelativeLayout root with one ImageView and two
 * TextViews, to final fields. inflate builds the item. bind checks ivNavigationTitleIcon,
 * tvDrugCartCount and tvNavigationTitle in that order and either throws with the name of the first
 * absent id or returns the populated binding.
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

public final class MainNavigationMenuItemBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so the layout's root element must be one for the cast in bind to
   * succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNavigationTitleIcon;

  @NonNull
  public final TextView tvDrugCartCount;

  @NonNull
  public final TextView tvNavigationTitle;

  private MainNavigationMenuItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNavigationTitleIcon, @NonNull TextView tvDrugCartCount,
      @NonNull TextView tvNavigationTitle) {
    this.rootView = rootView;
    this.ivNavigationTitleIcon = ivNavigationTitleIcon;
    this.tvDrugCartCount = tvDrugCartCount;
    this.tvNavigationTitle = tvNavigationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainNavigationMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNavigationMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as bind's input; with true, inflate would return
    // the parent instead.
    View root = inflater.inflate(R.layout.main_navigation_menu_item, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNavigationMenuItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Three lookups. A layout lacking only tvNavigationTitle passes the first two checks and exits
    // with that id.
    missingId: {
      id = R.id.ivNavigationTitleIcon;
      ImageView ivNavigationTitleIcon = rootView.findViewById(id);
      if (ivNavigationTitleIcon == null) {
        break missingId;
      }

      id = R.id.tvDrugCartCount;
      TextView tvDrugCartCount = rootView.findViewById(id);
      if (tvDrugCartCount == null) {
        break missingId;
      }

      id = R.id.tvNavigationTitle;
      TextView tvNavigationTitle = rootView.findViewById(id);
      if (tvNavigationTitle == null) {
        break missingId;
      }

      return new MainNavigationMenuItemBinding((RelativeLayout) rootView, ivNavigationTitleIcon,
          tvDrugCartCount, tvNavigationTitle);
    }
    // Resolves the failing id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
