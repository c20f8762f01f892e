/*
 * Wraps the single TextView of location_city_hot_item under its ConstraintLayout root. Either
 * inflate method creates the tree, and bind looks the view up, returning the holder or throwing
 * with the missing ID's resource name.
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

public final class LocationCityHotItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHotCity;

  private LocationCityHotItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHotCity) {
    this.rootView = rootView;
    this.tvHotCity = tvHotCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationCityHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationCityHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so it returns this layout's root and not the parent. A true
    // attachToParent then adds the root by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.location_city_hot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationCityHotItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvHotCity;
      TextView tvHotCity = rootView.findViewById(id);
      if (tvHotCity == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose root is another type throws
      // ClassCastException.
      return new LocationCityHotItemBinding((ConstraintLayout) rootView, tvHotCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
