/*
 * Wraps the single TextView of location_city_title_item under its ConstraintLayout root. Each
 * inflate method creates the tree, and bind finds that view by ID, returning the holder or
 * throwing with the missing ID's resource name.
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

public final class LocationCityTitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLocationSearchLite;

  private LocationCityTitleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLocationSearchLite) {
    this.rootView = rootView;
    this.tvLocationSearchLite = tvLocationSearchLite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationCityTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationCityTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns this layout's root rather than the parent. A
    // true attachToParent then adds the root by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.location_city_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationCityTitleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvLocationSearchLite;
      TextView tvLocationSearchLite = rootView.findViewById(id);
      if (tvLocationSearchLite == null) {
        break missingId;
      }

      // Reached only when the view was found. The root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new LocationCityTitleItemBinding((ConstraintLayout) rootView, tvLocationSearchLite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
