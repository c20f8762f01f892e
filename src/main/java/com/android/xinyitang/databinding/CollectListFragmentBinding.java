/*
 * Binds the collect_list_fragment layout, whose root is itself a CommonRefreshRecyclerView, so no
 * child lookup is needed. bind only checks for null and casts. The resulting holder exposes the
 * same view object through both getRoot and the rvOrderList field.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;
import com.android.xinyitang.widget.refresh.CommonRefreshRecyclerView;

public final class CollectListFragmentBinding implements ViewBinding {
  @NonNull
  private final CommonRefreshRecyclerView rootView;

  @NonNull
  public final CommonRefreshRecyclerView rvOrderList;

  private CollectListFragmentBinding(@NonNull CommonRefreshRecyclerView rootView,
      @NonNull CommonRefreshRecyclerView rvOrderList) {
    this.rootView = rootView;
    this.rvOrderList = rvOrderList;
  }

  @Override
  @NonNull
  public CommonRefreshRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and then added with parent.addView when attachToParent is
   * true, which requires a non-null parent.
   */
  @NonNull
  public static CollectListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.collect_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectListFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is any other view type.
    CommonRefreshRecyclerView rvOrderList = (CommonRefreshRecyclerView) rootView;

    return new CollectListFragmentBinding((CommonRefreshRecyclerView) rootView, rvOrderList);
  }
}
