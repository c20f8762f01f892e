/*
 * Binds the six required children of the main_activity layout, among them a ViewPager2 and a
 * RecyclerView, to final fields under a ConstraintLayout root. inflate produces the view tree.
 * bind checks the children in declaration order and either throws with the name of the first
 * absent id or returns a fully populated instance. Callers reach the tree through getRoot and the
 * public fields.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.android.xinyitang.R;
import com.android.xinyitang.widget.DragFloatActionButton;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * In bind, the findViewById result is cast to DragFloatActionButton on assignment, so a layout
   * element of another class fails with a ClassCastException.
   */
  @NonNull
  public final DragFloatActionButton ivHomeConsult;

  @NonNull
  public final ImageView ivHomeConsultRead;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView ryHomeNavigation;

  @NonNull
  public final ViewPager2 vpContainerFragment;

  private MainActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull DragFloatActionButton ivHomeConsult, @NonNull ImageView ivHomeConsultRead,
      @NonNull ImageView ivMessage, @NonNull View line, @NonNull RecyclerView ryHomeNavigation,
      @NonNull ViewPager2 vpContainerFragment) {
    this.rootView = rootView;
    this.ivHomeConsult = ivHomeConsult;
    this.ivHomeConsultRead = ivHomeConsultRead;
    this.ivMessage = ivMessage;
    this.line = line;
    this.ryHomeNavigation = ryHomeNavigation;
    this.vpContainerFragment = vpContainerFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives this layout's root rather than the parent;
    // any attaching happens below.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes addView throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Six checks run in order. For example, a layout lacking only ryHomeNavigation passes four
    // checks and breaks on the fifth with id set to R.id.ryHomeNavigation, so vpContainerFragment
    // is never searched.
    missingId: {
      id = R.id.ivHomeConsult;
      DragFloatActionButton ivHomeConsult = rootView.findViewById(id);
      if (ivHomeConsult == null) {
        break missingId;
      }

      id = R.id.ivHomeConsultRead;
      ImageView ivHomeConsultRead = rootView.findViewById(id);
      if (ivHomeConsultRead == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ryHomeNavigation;
      RecyclerView ryHomeNavigation = rootView.findViewById(id);
      if (ryHomeNavigation == null) {
        break missingId;
      }

      id = R.id.vpContainerFragment;
      ViewPager2 vpContainerFragment = rootView.findViewById(id);
      if (vpContainerFragment == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new MainActivityBinding((ConstraintLayout) rootView, ivHomeConsult, ivHomeConsultRead,
          ivMessage, line, ryHomeNavigation, vpContainerFragment);
    }
    // Reached only after a break, when id holds the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
