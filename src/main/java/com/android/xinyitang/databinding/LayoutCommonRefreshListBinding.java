/*
 * Binds a refreshable list layout whose root is a MultipleStatusView holding a SmartRefreshLayout
 * and a RecyclerView. inflate produces the tree and passes it to bind. bind casts the root, finds
 * the refresh layout and the list by id, and returns a holder in which loadingFrameLayout and the
 * root are the same view.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;
import com.android.xinyitang.widget.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class LayoutCommonRefreshListBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusView rootView;

  /**
   * Identical to rootView; bind exposes it under a second name by casting the root.
   */
  @NonNull
  public final MultipleStatusView loadingFrameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private LayoutCommonRefreshListBinding(@NonNull MultipleStatusView rootView,
      @NonNull MultipleStatusView loadingFrameLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.loadingFrameLayout = loadingFrameLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public MultipleStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonRefreshListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This cast comes first and needs no id. A root that is not a MultipleStatusView throws
      // ClassCastException here, before any lookup.
      MultipleStatusView loadingFrameLayout = (MultipleStatusView) rootView;

      // Lookups run recyclerView, then refreshLayout. Whichever is null first leaves its id in id
      // for the message below.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new LayoutCommonRefreshListBinding((MultipleStatusView) rootView, loadingFrameLayout,
          recyclerView, refreshLayout);
    }
    // getResourceName resolves the id to its resource name, so the NullPointerException message
    // identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
