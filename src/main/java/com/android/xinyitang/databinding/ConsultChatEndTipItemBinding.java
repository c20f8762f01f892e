/*
 * Holds typed references into the consult_chat_end_tip_item layout: a LinearLayout root, a nested
 * LinearLayout ryTip and three TextViews, tvChatAgain, tvChatEndTime and tvChatEndTipText. inflate
 * produces the view tree and calls bind, and bind also works on a tree inflated elsewhere. bind
 * validates all four children before the private constructor runs, so each field of an instance is
 * non-null.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;

public final class ConsultChatEndTipItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ryTip;

  @NonNull
  public final TextView tvChatAgain;

  @NonNull
  public final TextView tvChatEndTime;

  @NonNull
  public final TextView tvChatEndTipText;

  private ConsultChatEndTipItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ryTip, @NonNull TextView tvChatAgain,
      @NonNull TextView tvChatEndTime, @NonNull TextView tvChatEndTipText) {
    this.rootView = rootView;
    this.ryTip = ryTip;
    this.tvChatAgain = tvChatAgain;
    this.tvChatEndTime = tvChatEndTime;
    this.tvChatEndTipText = tvChatEndTipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultChatEndTipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only if attachToParent is false; it is passed to the inflater just for
   * layout parameters, and the root is attached afterwards by addView.
   */
  @NonNull
  public static ConsultChatEndTipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consult_chat_end_tip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultChatEndTipItemBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, report its ID.
    int id;
    // Lookups run ry_tip, tvChatAgain, tvChatEndTime, tvChatEndTipText; for example, if the first
    // two succeed and tvChatEndTime is absent, the break leaves id at the tvChatEndTime ID and the
    // exception names it, without checking tvChatEndTipText.
    missingId: {
      id = R.id.ry_tip;
      LinearLayout ryTip = rootView.findViewById(id);
      if (ryTip == null) {
        break missingId;
      }

      id = R.id.tvChatAgain;
      TextView tvChatAgain = rootView.findViewById(id);
      if (tvChatAgain == null) {
        break missingId;
      }

      id = R.id.tvChatEndTime;
      TextView tvChatEndTime = rootView.findViewById(id);
      if (tvChatEndTime == null) {
        break missingId;
      }

      id = R.id.tvChatEndTipText;
      TextView tvChatEndTipText = rootView.findViewById(id);
      if (tvChatEndTipText == null) {
        break missingId;
      }

      return new ConsultChatEndTipItemBinding((LinearLayout) rootView, ryTip, tvChatAgain,
          tvChatEndTime, tvChatEndTipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
