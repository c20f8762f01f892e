/*
 * Wraps the single TextView of location_city_item under its ConstraintLayout root. The inflate
 * methods create the tree, and bind finds that view, returning the holder or throwing with the
 * resource name of the missing ID.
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

public final class LocationCityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLocationSearchFull;

  private LocationCityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLocationSearchFull) {
    this.rootView = rootView;
    this.tvLocationSearchFull = tvLocationSearchFull;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.location_city_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationCityItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the same R.id.tvLocationSearchFull constant that the search item binding uses. The
      // lookup only searches this root's tree, so it cannot tell which layout declared the ID.
      id = R.id.tvLocationSearchFull;
      TextView tvLocationSearchFull = rootView.findViewById(id);
      if (tvLocationSearchFull == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new LocationCityItemBinding((ConstraintLayout) rootView, tvLocationSearchFull);
    }
    // Reached only through the break. The message carries the full resource name of the ID that
    // was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
