/*
 * Wraps the main_fragment layout, whose single required child is a CommonRecyclerView under a
 * ConstraintLayout root. inflate creates the tree, and bind either returns a binding that holds
 * that list or throws, naming the list's id.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;
import com.android.xinyitang.widget.refresh.CommonRecyclerView;

public final class MainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child reference; bind fails when the layout has no view with this id.
   */
  @NonNull
  public final CommonRecyclerView rvHomeList;

  private MainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonRecyclerView rvHomeList) {
    this.rootView = rootView;
    this.rvHomeList = rvHomeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets this layout's root and not the parent; if
    // attaching is asked for, addView does it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, the block either returns or exits with id equal to R.id.rvHomeList.
    missingId: {
      id = R.id.rvHomeList;
      CommonRecyclerView rvHomeList = rootView.findViewById(id);
      if (rvHomeList == null) {
        break missingId;
      }

      // The cast requires the root element to be a ConstraintLayout.
      return new MainFragmentBinding((ConstraintLayout) rootView, rvHomeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
