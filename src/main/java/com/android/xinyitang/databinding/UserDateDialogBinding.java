/*
 * Binds the views of a dialog layout holding three WheelView columns (year, month, day), a title
 * TextView, a confirm TextView and an inner RelativeLayout. inflate builds the tree and hands its
 * root to bind. bind looks up the six children in the order btn_ok, day, first, month,
 * select_date_time_title, year, and builds the binding only when all are found. Otherwise it
 * throws a NullPointerException naming the first one missing.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;
import com.android.xinyitang.widget.wheel.WheelView;

public final class UserDateDialogBinding implements ViewBinding {
  /**
   * RelativeLayout root returned by getRoot; bind casts its argument to this type, so the layout's
   * top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final WheelView day;

  /**
   * A RelativeLayout inside the root, distinct from rootView, that bind requires like any other
   * child.
   */
  @NonNull
  public final RelativeLayout first;

  @NonNull
  public final WheelView month;

  @NonNull
  public final TextView selectDateTimeTitle;

  @NonNull
  public final WheelView year;

  private UserDateDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnOk,
      @NonNull WheelView day, @NonNull RelativeLayout first, @NonNull WheelView month,
      @NonNull TextView selectDateTimeTitle, @NonNull WheelView year) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.day = day;
    this.first = first;
    this.month = month;
    this.selectDateTimeTitle = selectDateTimeTitle;
    this.year = year;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent; the caller hands getRoot to its dialog or container.
   */
  @NonNull
  public static UserDateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root bind expects; attachment
    // happens below only on request.
    View root = inflater.inflate(R.layout.user_date_dialog, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDateDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks here with id set to that view, so the error names exactly the
    // first missing one.
    missingId: {
      id = cn.xinyitang.android.R.id.btn_ok;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.day;
      WheelView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.first;
      RelativeLayout first = rootView.findViewById(id);
      if (first == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.month;
      WheelView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.select_date_time_title;
      TextView selectDateTimeTitle = rootView.findViewById(id);
      if (selectDateTimeTitle == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.year;
      WheelView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // Reached only when all six views were found.
      return new UserDateDialogBinding((RelativeLayout) rootView, btnOk, day, first, month,
          selectDateTimeTitle, year);
    }
    // The id is turned into its resource name for the message; an id unknown to these resources
    // makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
