/*
 * Wraps the two TextViews of location_choose_search_item under its ConstraintLayout root, so
 * callers reach them without calling findViewById. Both inflate methods end in bind, which checks
 * tvLocationSearchFull and then tvLocationSearchLite, and throws with the resource name of the
 * first one not found.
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

public final class LocationChooseSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLocationSearchFull;

  @NonNull
  public final TextView tvLocationSearchLite;

  private LocationChooseSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLocationSearchFull, @NonNull TextView tvLocationSearchLite) {
    this.rootView = rootView;
    this.tvLocationSearchFull = tvLocationSearchFull;
    this.tvLocationSearchLite = tvLocationSearchLite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationChooseSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationChooseSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that a given parent only supplies layout params and the inflater returns
    // this layout's root. Attaching to the parent happens by hand next, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.location_choose_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationChooseSearchItemBinding bind(@NonNull View rootView) {
    int id;
    // If the first lookup fails, the second is never tried, so the exception names
    // tvLocationSearchFull even when both views are missing.
    missingId: {
      id = R.id.tvLocationSearchFull;
      TextView tvLocationSearchFull = rootView.findViewById(id);
      if (tvLocationSearchFull == null) {
        break missingId;
      }

      id = R.id.tvLocationSearchLite;
      TextView tvLocationSearchLite = rootView.findViewById(id);
      if (tvLocationSearchLite == null) {
        break missingId;
      }

      // Reached only when both views were found. The root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new LocationChooseSearchItemBinding((ConstraintLayout) rootView, tvLocationSearchFull,
          tvLocationSearchLite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
