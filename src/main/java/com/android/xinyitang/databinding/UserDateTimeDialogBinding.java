/*
 * Binds the views of a dialog layout with four WheelView columns (year, month, day and time), a
 * title TextView, a confirm TextView and an inner RelativeLayout. inflate creates the tree and
 * calls bind. bind checks seven children in declaration order and passes them to the private
 * constructor only when all are present; the first missing view aborts with a NullPointerException
 * naming it. It matches UserDateDialogBinding except for the added time wheel.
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

public final class UserDateTimeDialogBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts its argument to RelativeLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final WheelView day;

  @NonNull
  public final RelativeLayout first;

  @NonNull
  public final WheelView month;

  @NonNull
  public final TextView selectDateTimeTitle;

  @NonNull
  public final WheelView time;

  @NonNull
  public final WheelView year;

  /**
   * Private, so instances exist only after bind has found all seven views.
   */
  private UserDateTimeDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnOk,
      @NonNull WheelView day, @NonNull RelativeLayout first, @NonNull WheelView month,
      @NonNull TextView selectDateTimeTitle, @NonNull WheelView time, @NonNull WheelView year) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.day = day;
    this.first = first;
    this.month = month;
    this.selectDateTimeTitle = selectDateTimeTitle;
    this.time = time;
    this.year = year;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so the root is not attached and gets no container layout params.
   */
  @NonNull
  public static UserDateTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDateTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the layout root for bind; attachment, when
    // requested, is done below.
    View root = inflater.inflate(R.layout.user_date_time_dialog, parent, false);
    // Needs a non-null parent when attachToParent is true, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDateTimeDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any lookup leaves id holding the view that was not found.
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

      // This id is read from io.rong.imlib.R rather than the app's R class, so the time wheel in
      // the layout must carry that same id value or the lookup fails here.
      id = io.rong.imlib.R.id.time;
      WheelView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.year;
      WheelView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed.
      return new UserDateTimeDialogBinding((RelativeLayout) rootView, btnOk, day, first, month,
          selectDateTimeTitle, time, year);
    }
    // Converts the numeric id to its resource name for the message; getResourceName throws if the
    // id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
