/*
 * Provides typed references for the main_header_menu_item layout: an ImageView, a plain View and
 * two TextViews under a ConstraintLayout root. Either inflate overload produces a new tree and
 * hands it to bind. bind checks the four ids in order and throws on the first one missing. Each
 * call builds a separate binding tied to its own root.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;

public final class MainHeaderMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMenuIcon;

  /**
   * Held as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvMenuTitle;

  @NonNull
  public final TextView tvMenuTitleHint;

  private MainHeaderMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMenuIcon, @NonNull View line1, @NonNull TextView tvMenuTitle,
      @NonNull TextView tvMenuTitleHint) {
    this.rootView = rootView;
    this.ivMenuIcon = ivMenuIcon;
    this.line1 = line1;
    this.tvMenuTitle = tvMenuTitle;
    this.tvMenuTitleHint = tvMenuTitleHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHeaderMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHeaderMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as this layout's own top view for bind; attaching, when
    // requested, goes through addView with a non-null parent.
    View root = inflater.inflate(R.layout.main_header_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHeaderMenuItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The four ids are checked in order. If ivMenuIcon and line1 exist but tvMenuTitle does not,
    // the block exits on the third check and tvMenuTitleHint is never looked up.
    missingId: {
      id = R.id.ivMenuIcon;
      ImageView ivMenuIcon = rootView.findViewById(id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tvMenuTitle;
      TextView tvMenuTitle = rootView.findViewById(id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      id = R.id.tvMenuTitleHint;
      TextView tvMenuTitleHint = rootView.findViewById(id);
      if (tvMenuTitleHint == null) {
        break missingId;
      }

      // Built only after all four lookups succeed; the cast requires a ConstraintLayout root.
      return new MainHeaderMenuItemBinding((ConstraintLayout) rootView, ivMenuIcon, line1,
          tvMenuTitle, tvMenuTitleHint);
    }
    // id still holds the value from the failed lookup, which is resolved to its resource name
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
