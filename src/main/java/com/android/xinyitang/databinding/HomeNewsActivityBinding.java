/*
 * Wraps the home_news_activity layout, whose root is a LinearLayout holding a NormalToolbar, a
 * RecyclerView for the news list, and a MultipleStatusView. Unlike the ConstraintLayout-rooted
 * wrappers, getRoot here returns a LinearLayout. bind looks up the three children in order and
 * throws on the first one that is missing, and both inflate overloads end in bind.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;
import com.android.xinyitang.widget.MultipleStatusView;
import com.android.xinyitang.widget.NormalToolbar;

public final class HomeNewsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalToolbar normalToolbar;

  @NonNull
  public final RecyclerView rvNewsDetailList;

  @NonNull
  public final MultipleStatusView statusView;

  /**
   * Private; only bind creates instances, after checking that all three children are non-null.
   */
  private HomeNewsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull NormalToolbar normalToolbar, @NonNull RecyclerView rvNewsDetailList,
      @NonNull MultipleStatusView statusView) {
    this.rootView = rootView;
    this.normalToolbar = normalToolbar;
    this.rvNewsDetailList = rvNewsDetailList;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNewsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNewsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached, so bind gets the LinearLayout itself; adding it to parent is
    // manual and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_news_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNewsActivityBinding bind(@NonNull View rootView) {
    // id holds the first missing view for the error message.
    int id;
    // Each id is stored before its lookup, so the value of id at a break tells the code below
    // which view to name. If only statusView is missing, for example, the first two lookups
    // succeed and the third breaks with id on statusView.
    missingId: {
      id = cn.xinyitang.android.R.id.normalToolbar;
      NormalToolbar normalToolbar = rootView.findViewById(id);
      if (normalToolbar == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.rvNewsDetailList;
      RecyclerView rvNewsDetailList = rootView.findViewById(id);
      if (rvNewsDetailList == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.statusView;
      MultipleStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      // This cast requires the bound root to be a LinearLayout, not a ConstraintLayout; any other
      // root type throws ClassCastException.
      return new HomeNewsActivityBinding((LinearLayout) rootView, normalToolbar, rvNewsDetailList,
          statusView);
    }
    // Turns the failed id into its resource name for the exception message; an id with no resource
    // makes getResourceName throw NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
