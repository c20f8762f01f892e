/*
 * Binds the consult_chat_left_info_item layout, a LinearLayout root with nine required children:
 * content and reply ConstraintLayouts, a portrait image, a plain View lineMedicine, the ry_tip
 * RelativeLayout and four TextViews. inflate creates the tree and delegates to bind, which walks
 * the nine IDs in a fixed sequence and records each ID before searching. The first absent child
 * ends the walk and is named in the thrown NullPointerException. Full success produces an instance
 * whose fields all refer to views inside the same root.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;

public final class ConsultChatLeftInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView imPortrait;

  /**
   * Typed as plain View, so the lookup accepts any view class under this ID.
   */
  @NonNull
  public final View lineMedicine;

  /**
   * llReply here is a ConstraintLayout, while the other left-item bindings type their ll_reply as
   * LinearLayout; code moving between these bindings must use the matching type.
   */
  @NonNull
  public final ConstraintLayout llReply;

  @NonNull
  public final RelativeLayout ryTip;

  @NonNull
  public final TextView tvMedicineTitle;

  @NonNull
  public final TextView tvMedicineUpdate;

  @NonNull
  public final TextView tvMedicineUser;

  @NonNull
  public final TextView tvTime;

  private ConsultChatLeftInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView imPortrait,
      @NonNull View lineMedicine, @NonNull ConstraintLayout llReply,
      @NonNull RelativeLayout ryTip, @NonNull TextView tvMedicineTitle,
      @NonNull TextView tvMedicineUpdate, @NonNull TextView tvMedicineUser,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.imPortrait = imPortrait;
    this.lineMedicine = lineMedicine;
    this.llReply = llReply;
    this.ryTip = ryTip;
    this.tvMedicineTitle = tvMedicineTitle;
    this.tvMedicineUpdate = tvMedicineUpdate;
    this.tvMedicineUser = tvMedicineUser;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultChatLeftInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is inflated unattached
   * and added afterwards.
   */
  @NonNull
  public static ConsultChatLeftInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consult_chat_left_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultChatLeftInfoItemBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, report its ID.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.im_portrait;
      ImageView imPortrait = rootView.findViewById(id);
      if (imPortrait == null) {
        break missingId;
      }

      id = R.id.lineMedicine;
      View lineMedicine = rootView.findViewById(id);
      if (lineMedicine == null) {
        break missingId;
      }

      // findViewById is generic, so this assignment also casts; if the view under ll_reply in this
      // layout is not a ConstraintLayout, it fails with ClassCastException rather than a null
      // result.
      id = R.id.ll_reply;
      ConstraintLayout llReply = rootView.findViewById(id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.ry_tip;
      RelativeLayout ryTip = rootView.findViewById(id);
      if (ryTip == null) {
        break missingId;
      }

      id = R.id.tvMedicineTitle;
      TextView tvMedicineTitle = rootView.findViewById(id);
      if (tvMedicineTitle == null) {
        break missingId;
      }

      id = R.id.tvMedicineUpdate;
      TextView tvMedicineUpdate = rootView.findViewById(id);
      if (tvMedicineUpdate == null) {
        break missingId;
      }

      id = R.id.tvMedicineUser;
      TextView tvMedicineUser = rootView.findViewById(id);
      if (tvMedicineUser == null) {
        break missingId;
      }

      // This is the last of the nine lookups: the break can fire from any step, and control falls
      // through to the constructor call only if tv_time is also found.
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ConsultChatLeftInfoItemBinding((LinearLayout) rootView, clContent, imPortrait,
          lineMedicine, llReply, ryTip, tvMedicineTitle, tvMedicineUpdate, tvMedicineUser, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
