/*
 * Binds the left-side medicine chat item. inflate builds the tree from
 * consult_chat_left_medicine_item and passes its root to bind. bind finds twelve child views by id
 * and stores them, together with the LinearLayout root, in final fields. Both paths end in bind,
 * so every field is set once and is non-null on return; one absent view makes the whole call throw
 * rather than return a partial object.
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

/**
 * Holds view references only; it keeps no other state and neither reads nor changes the views it
 * holds.
 */
public final class ConsultChatLeftMedicineItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView imPortrait;

  @NonNull
  public final ImageView ivMedicineImg;

  @NonNull
  public final ImageView ivMedicineTitleArrow;

  @NonNull
  public final View lineMedicine;

  @NonNull
  public final ConstraintLayout llReply;

  @NonNull
  public final RelativeLayout ryTip;

  @NonNull
  public final TextView tvMedicineDate;

  @NonNull
  public final TextView tvMedicineDoctor;

  @NonNull
  public final TextView tvMedicineTitle;

  @NonNull
  public final TextView tvMedicineUser;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so the only way to get an instance is through bind, which has already found every
   * argument.
   */
  private ConsultChatLeftMedicineItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView imPortrait,
      @NonNull ImageView ivMedicineImg, @NonNull ImageView ivMedicineTitleArrow,
      @NonNull View lineMedicine, @NonNull ConstraintLayout llReply,
      @NonNull RelativeLayout ryTip, @NonNull TextView tvMedicineDate,
      @NonNull TextView tvMedicineDoctor, @NonNull TextView tvMedicineTitle,
      @NonNull TextView tvMedicineUser, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.imPortrait = imPortrait;
    this.ivMedicineImg = ivMedicineImg;
    this.ivMedicineTitleArrow = ivMedicineTitleArrow;
    this.lineMedicine = lineMedicine;
    this.llReply = llReply;
    this.ryTip = ryTip;
    this.tvMedicineDate = tvMedicineDate;
    this.tvMedicineDoctor = tvMedicineDoctor;
    this.tvMedicineTitle = tvMedicineTitle;
    this.tvMedicineUser = tvMedicineUser;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultChatLeftMedicineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params at inflate time; whichever ViewGroup adds it
    // later supplies defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultChatLeftMedicineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the new root rather than the parent. A
    // given parent only lets the root's layout_ attributes become layout params.
    View root = inflater.inflate(R.layout.consult_chat_left_medicine_item, parent, false);
    // Attaching is done by hand here; attachToParent true with a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultChatLeftMedicineItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each step sets id before searching, so a break leaves id on the view that failed. If
    // cl_content and im_portrait are found but ivMedicineImg is not, id is R.id.ivMedicineImg and
    // only that name is reported, even when later views are missing too.
    missingId: {
      id = R.id.cl_content;
      // findViewById searches rootView and all its descendants, and returns the first match if an
      // id repeats.
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.im_portrait;
      ImageView imPortrait = rootView.findViewById(id);
      if (imPortrait == null) {
        break missingId;
      }

      id = R.id.ivMedicineImg;
      ImageView ivMedicineImg = rootView.findViewById(id);
      if (ivMedicineImg == null) {
        break missingId;
      }

      id = R.id.ivMedicineTitleArrow;
      ImageView ivMedicineTitleArrow = rootView.findViewById(id);
      if (ivMedicineTitleArrow == null) {
        break missingId;
      }

      id = R.id.lineMedicine;
      View lineMedicine = rootView.findViewById(id);
      if (lineMedicine == null) {
        break missingId;
      }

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

      id = R.id.tvMedicineDate;
      TextView tvMedicineDate = rootView.findViewById(id);
      if (tvMedicineDate == null) {
        break missingId;
      }

      id = R.id.tvMedicineDoctor;
      TextView tvMedicineDoctor = rootView.findViewById(id);
      if (tvMedicineDoctor == null) {
        break missingId;
      }

      id = R.id.tvMedicineTitle;
      TextView tvMedicineTitle = rootView.findViewById(id);
      if (tvMedicineTitle == null) {
        break missingId;
      }

      id = R.id.tvMedicineUser;
      TextView tvMedicineUser = rootView.findViewById(id);
      if (tvMedicineUser == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ConsultChatLeftMedicineItemBinding((LinearLayout) rootView, clContent, imPortrait,
          ivMedicineImg, ivMedicineTitleArrow, lineMedicine, llReply, ryTip, tvMedicineDate,
          tvMedicineDoctor, tvMedicineTitle, tvMedicineUser, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException itself if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
