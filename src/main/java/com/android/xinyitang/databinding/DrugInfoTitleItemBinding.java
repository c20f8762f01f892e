/*
 * Wraps the drug_info_title_item layout, a ConstraintLayout root with a single TextView,
 * tvNewsTitle. Callers inflate the layout or bind an existing root. bind looks the TextView up and
 * builds the wrapper, or throws a NullPointerException that names the id when the view is absent.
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

public final class DrugInfoTitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNewsTitle;

  private DrugInfoTitleItemBinding(@NonNull ConstraintLayout rootView,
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
  public static DrugInfoTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugInfoTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only on request; when attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.drug_info_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugInfoTitleItemBinding bind(@NonNull View rootView) {
    // id holds the first missing view for the error message.
    int id;
    // A break here leaves id at the failed lookup, so the code after the block can report which
    // view was missing.
    missingId: {
      id = cn.xinyitang.android.R.id.tvNewsTitle;
      TextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // Reached only when the TextView was found; the root must be a ConstraintLayout.
      return new DrugInfoTitleItemBinding((ConstraintLayout) rootView, tvNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
