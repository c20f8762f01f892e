/*
 * Holds typed references to the seven required child views of location_choose_activity: an
 * EditText, a plain View, a NormalToolbar, a RecyclerView and three TextViews. The inflate methods
 * create the tree and pass its root to bind. bind looks up each child in declaration order and
 * builds the holder only when every one is present; otherwise it throws, naming the first missing
 * ID.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;
import com.android.xinyitang.widget.NormalToolbar;

public final class LocationChooseActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edLocationSearch;

  @NonNull
  public final View lineInterval;

  @NonNull
  public final NormalToolbar normalToolbar;

  @NonNull
  public final RecyclerView rvLocationSearchList;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationAgain;

  @NonNull
  public final TextView tvLocationNear;

  private LocationChooseActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edLocationSearch, @NonNull View lineInterval,
      @NonNull NormalToolbar normalToolbar, @NonNull RecyclerView rvLocationSearchList,
      @NonNull TextView tvLocation, @NonNull TextView tvLocationAgain,
      @NonNull TextView tvLocationNear) {
    this.rootView = rootView;
    this.edLocationSearch = edLocationSearch;
    this.lineInterval = lineInterval;
    this.normalToolbar = normalToolbar;
    this.rvLocationSearchList = rvLocationSearchList;
    this.tvLocation = tvLocation;
    this.tvLocationAgain = tvLocationAgain;
    this.tvLocationNear = tvLocationNear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationChooseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationChooseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call: with true, the inflater would return the parent
    // rather than this root. Attaching is done by hand afterwards, so bind still receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.location_choose_activity, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationChooseActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the view that failed. The constants come
    // from either cn.xinyitang.android.R or the imported R, as written on each line.
    missingId: {
      id = cn.xinyitang.android.R.id.edLocationSearch;
      EditText edLocationSearch = rootView.findViewById(id);
      if (edLocationSearch == null) {
        break missingId;
      }

      id = R.id.lineInterval;
      View lineInterval = rootView.findViewById(id);
      if (lineInterval == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.normalToolbar;
      NormalToolbar normalToolbar = rootView.findViewById(id);
      if (normalToolbar == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.rvLocationSearchList;
      RecyclerView rvLocationSearchList = rootView.findViewById(id);
      if (rvLocationSearchList == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvLocationAgain;
      TextView tvLocationAgain = rootView.findViewById(id);
      if (tvLocationAgain == null) {
        break missingId;
      }

      id = R.id.tvLocationNear;
      TextView tvLocationNear = rootView.findViewById(id);
      if (tvLocationNear == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new LocationChooseActivityBinding((LinearLayout) rootView, edLocationSearch,
          lineInterval, normalToolbar, rvLocationSearchList, tvLocation, tvLocationAgain,
          tvLocationNear);
    }
    // The numeric ID is turned into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
