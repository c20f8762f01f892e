/*
 * Binds the buy-medicine type row, giving typed access to its start line and type name views;
 * inflate builds the row and bind checks both ids before creating the binding.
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

public final class BuyMedicineTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns the lookup to a TextView, so the view under this id must be a TextView or a
   * subclass.
   */
  @NonNull
  public final TextView lineStart;

  @NonNull
  public final TextView tvTypeName;

  private BuyMedicineTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lineStart, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.lineStart = lineStart;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyMedicineTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyMedicineTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the row root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.buy_medicine_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyMedicineTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups must succeed. A missing lineStart is reported even when tvTypeName is also
    // absent, since it is checked first.
    missingId: {
      id = cn.xinyitang.android.R.id.lineStart;
      TextView lineStart = rootView.findViewById(id);
      if (lineStart == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvTypeName;
      TextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      return new BuyMedicineTypeItemBinding((ConstraintLayout) rootView, lineStart, tvTypeName);
    }
    // Resolves the saved id to a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
