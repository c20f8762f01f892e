/*
 * Wraps the drug_specification_item layout, which holds a specification TextView and a title
 * TextView under a ConstraintLayout root. bind looks up tvSpecification first and tvTitle second.
 * It returns the wrapper only if both are found; otherwise it throws, naming the first view that
 * is missing. Both inflate overloads end in bind.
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

public final class DrugSpecificationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSpecification;

  @NonNull
  public final TextView tvTitle;

  private DrugSpecificationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSpecification, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvSpecification = tvSpecification;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugSpecificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugSpecificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; the view is added only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.drug_specification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugSpecificationItemBinding bind(@NonNull View rootView) {
    // id holds the first missing view for the error message.
    int id;
    // The lookups run in order, so if both views are missing only tvSpecification is reported,
    // because the first break ends the block before tvTitle is searched.
    missingId: {
      id = R.id.tvSpecification;
      TextView tvSpecification = rootView.findViewById(id);
      if (tvSpecification == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both views were found; the root must be a ConstraintLayout for the cast to succeed.
      return new DrugSpecificationItemBinding((ConstraintLayout) rootView, tvSpecification,
          tvTitle);
    }
    // Builds the message from the failed id's resource name; getResourceName throws
    // NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
