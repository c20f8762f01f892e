/*
 * Binds the order_send_type_dialog layout, a RelativeLayout root with four TextViews: btnCancel,
 * tvSendHome, tvTitle and tvToStore. The inflate overloads build the tree with attachToRoot false,
 * optionally add it to a parent, and hand it to bind. bind finds the four views in that order and
 * throws on the first that is absent. No click listeners are set here; callers attach them through
 * the public fields.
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

public final class OrderSendTypeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView tvSendHome;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToStore;

  private OrderSendTypeDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView tvSendHome, @NonNull TextView tvTitle, @NonNull TextView tvToStore) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvSendHome = tvSendHome;
    this.tvTitle = tvTitle;
    this.tvToStore = tvToStore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSendTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given LayoutParams by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSendTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the RelativeLayout root; attaching, if requested,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.order_send_type_dialog, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSendTypeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set to that view's ID. When btnCancel is
    // missing, it is reported before any of the other three are checked.
    missingId: {
      id = cn.xinyitang.android.R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvSendHome;
      TextView tvSendHome = rootView.findViewById(id);
      if (tvSendHome == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvToStore;
      TextView tvToStore = rootView.findViewById(id);
      if (tvToStore == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout, otherwise ClassCastException is thrown.
      return new OrderSendTypeDialogBinding((RelativeLayout) rootView, btnCancel, tvSendHome,
          tvTitle, tvToStore);
    }
    // Resolves the failing ID to its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
