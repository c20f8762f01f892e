/*
 * Binds the home page header, a ConstraintLayout root holding a Banner, a divider view, location
 * and scan icons, and a location label. It also holds a menu container, a RecyclerView for the
 * menu and a top ConstraintLayout. The inflate overloads create the tree from the layout and
 * delegate to bind. bind checks all eight children in declaration order and builds the holder only
 * when every lookup succeeds. The result is a plain container that adds no listeners or state.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;
import com.youth.banner.Banner;

public final class LayoutHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final View glLine;

  @NonNull
  public final ImageView ivHomeLocation;

  @NonNull
  public final ImageView ivHomeScan;

  @NonNull
  public final LinearLayout llHomeMenu;

  @NonNull
  public final ConstraintLayout lyHomeTop;

  @NonNull
  public final RecyclerView ryMenuList;

  @NonNull
  public final TextView tvHomeLocation;

  private LayoutHomeHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bannerView,
      @NonNull View glLine, @NonNull ImageView ivHomeLocation, @NonNull ImageView ivHomeScan,
      @NonNull LinearLayout llHomeMenu, @NonNull ConstraintLayout lyHomeTop,
      @NonNull RecyclerView ryMenuList, @NonNull TextView tvHomeLocation) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.glLine = glLine;
    this.ivHomeLocation = ivHomeLocation;
    this.ivHomeScan = ivHomeScan;
    this.llHomeMenu = llHomeMenu;
    this.lyHomeTop = lyHomeTop;
    this.ryMenuList = ryMenuList;
    this.tvHomeLocation = tvHomeLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is passed only so the inflater can produce matching layout params.
    // Attaching is left to the addView below, done only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Eight lookups share one id variable, and each reassigns it before its findViewById. On a
    // null result the break carries the current id to the throw below.
    missingId: {
      id = cn.xinyitang.android.R.id.bannerView;
      Banner bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      // glLine is bound as a plain View, so a view of any type with this id satisfies the lookup.
      id = R.id.glLine;
      View glLine = rootView.findViewById(id);
      if (glLine == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.ivHomeLocation;
      ImageView ivHomeLocation = rootView.findViewById(id);
      if (ivHomeLocation == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.ivHomeScan;
      ImageView ivHomeScan = rootView.findViewById(id);
      if (ivHomeScan == null) {
        break missingId;
      }

      id = R.id.llHomeMenu;
      LinearLayout llHomeMenu = rootView.findViewById(id);
      if (llHomeMenu == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.lyHomeTop;
      ConstraintLayout lyHomeTop = rootView.findViewById(id);
      if (lyHomeTop == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.ryMenuList;
      RecyclerView ryMenuList = rootView.findViewById(id);
      if (ryMenuList == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvHomeLocation;
      TextView tvHomeLocation = rootView.findViewById(id);
      if (tvHomeLocation == null) {
        break missingId;
      }

      // Every child has been found non-null by this point, which backs the @NonNull fields. The
      // root cast assumes the layout's root is a ConstraintLayout.
      return new LayoutHomeHeaderBinding((ConstraintLayout) rootView, bannerView, glLine,
          ivHomeLocation, ivHomeScan, llHomeMenu, lyHomeTop, ryMenuList, tvHomeLocation);
    }
    // For example, if ivHomeScan is absent, the first three lookups pass, id holds ivHomeScan's
    // id, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
