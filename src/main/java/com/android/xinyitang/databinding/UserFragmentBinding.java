/*
 * Binds the one RecyclerView of a fragment layout to a typed field. inflate builds the tree and
 * passes its root to bind. bind checks that rvUserList exists and then stores it with the
 * LinearLayout root; if the list is missing, it throws a NullPointerException naming the id.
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

public final class UserFragmentBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the cast in bind requires the layout's top element to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvUserList;

  private UserFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvUserList) {
    this.rootView = rootView;
    this.rvUserList = rvUserList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root unattached; the caller adds getRoot to a
   * container.
   */
  @NonNull
  public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps this the layout root; the view is added to the parent below only
    // when the flag is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.user_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only one view is required, so a break here always reports rvUserList's id.
    missingId: {
      id = cn.xinyitang.android.R.id.rvUserList;
      RecyclerView rvUserList = rootView.findViewById(id);
      if (rvUserList == null) {
        break missingId;
      }

      return new UserFragmentBinding((LinearLayout) rootView, rvUserList);
    }
    // Resolves the id to its resource name for the message, or throws if these resources do not
    // contain it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
