/*
 * Wraps the drug_info_content_item layout, a ConstraintLayout root that holds one TextView,
 * tvNewsTitle. Both inflate overloads hand the inflated root to bind, which finds that view by id
 * and either builds the wrapper or throws with the view's resource name.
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

public final class DrugInfoContentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNewsTitle;

  private DrugInfoContentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugInfoContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugInfoContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses a non-null parent for layout params; the view
    // is added only in the branch below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.drug_info_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugInfoContentItemBinding bind(@NonNull View rootView) {
    // id holds the first missing view for the error message.
    int id;
    // When the lookup fails, the break skips the return and goes to the exception, with id set to
    // tvNewsTitle.
    missingId: {
      id = cn.xinyitang.android.R.id.tvNewsTitle;
      TextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // The cast needs the root view to be a ConstraintLayout.
      return new DrugInfoContentItemBinding((ConstraintLayout) rootView, tvNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
