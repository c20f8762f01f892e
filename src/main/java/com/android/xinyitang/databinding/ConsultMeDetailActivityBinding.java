/*
 * Binds the consult_me_detail_activity layout to typed final fields: a LinearLayout root with two
 * ConstraintLayout sections, a NormalToolbar and thirteen TextViews. The inflate overloads build
 * the tree and pass the root to bind. bind resolves the sixteen children one at a time in a fixed
 * order and, only when each is present, passes them all to the private constructor in the order of
 * its parameter list. A caller reading the fields therefore never sees null, since any absent view
 * stops construction with an exception that names it.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;
import com.android.xinyitang.widget.NormalToolbar;

public final class ConsultMeDetailActivityBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is held privately, while the children are public
   * final fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clOrderSend;

  @NonNull
  public final ConstraintLayout clRecipeRecord;

  @NonNull
  public final NormalToolbar normalToolbar;

  @NonNull
  public final TextView tvChatRecord;

  @NonNull
  public final TextView tvConsultTime;

  @NonNull
  public final TextView tvConsultTimeTitle;

  @NonNull
  public final TextView tvDoctorLevel;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvMedicineList;

  @NonNull
  public final TextView tvMedicineTitle;

  @NonNull
  public final TextView tvRecipeRecord;

  @NonNull
  public final TextView tvRecipeTitle;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvResultTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNameTitle;

  /**
   * Private, so bind is its only caller. Thirteen parameters share the TextView type, so swapping
   * two arguments would still compile but bind the wrong views; the argument order in bind must
   * match this list.
   */
  private ConsultMeDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clOrderSend, @NonNull ConstraintLayout clRecipeRecord,
      @NonNull NormalToolbar normalToolbar, @NonNull TextView tvChatRecord,
      @NonNull TextView tvConsultTime, @NonNull TextView tvConsultTimeTitle,
      @NonNull TextView tvDoctorLevel, @NonNull TextView tvDoctorName,
      @NonNull TextView tvMedicineList, @NonNull TextView tvMedicineTitle,
      @NonNull TextView tvRecipeRecord, @NonNull TextView tvRecipeTitle,
      @NonNull TextView tvResult, @NonNull TextView tvResultTitle, @NonNull TextView tvUserName,
      @NonNull TextView tvUserNameTitle) {
    this.rootView = rootView;
    this.clOrderSend = clOrderSend;
    this.clRecipeRecord = clRecipeRecord;
    this.normalToolbar = normalToolbar;
    this.tvChatRecord = tvChatRecord;
    this.tvConsultTime = tvConsultTime;
    this.tvConsultTimeTitle = tvConsultTimeTitle;
    this.tvDoctorLevel = tvDoctorLevel;
    this.tvDoctorName = tvDoctorName;
    this.tvMedicineList = tvMedicineList;
    this.tvMedicineTitle = tvMedicineTitle;
    this.tvRecipeRecord = tvRecipeRecord;
    this.tvRecipeTitle = tvRecipeTitle;
    this.tvResult = tvResult;
    this.tvResultTitle = tvResultTitle;
    this.tvUserName = tvUserName;
    this.tvUserNameTitle = tvUserNameTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultMeDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no container layout params, and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultMeDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root proper layout params while
    // inflate still returns that root for bind. addView then attaches it when requested, and
    // throws if parent is null.
    View root = inflater.inflate(R.layout.consult_me_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultMeDetailActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      // id is updated before every lookup, so on a break it names the view that failed. For
      // example, if clOrderSend and clRecipeRecord resolve but normalToolbar does not, the message
      // is built from the toolbar's ID.
      id = R.id.clOrderSend;
      ConstraintLayout clOrderSend = rootView.findViewById(id);
      if (clOrderSend == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.clRecipeRecord;
      ConstraintLayout clRecipeRecord = rootView.findViewById(id);
      if (clRecipeRecord == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.normalToolbar;
      NormalToolbar normalToolbar = rootView.findViewById(id);
      if (normalToolbar == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvChatRecord;
      TextView tvChatRecord = rootView.findViewById(id);
      if (tvChatRecord == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvConsultTime;
      TextView tvConsultTime = rootView.findViewById(id);
      if (tvConsultTime == null) {
        break missingId;
      }

      id = R.id.tvConsultTimeTitle;
      TextView tvConsultTimeTitle = rootView.findViewById(id);
      if (tvConsultTimeTitle == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvDoctorLevel;
      TextView tvDoctorLevel = rootView.findViewById(id);
      if (tvDoctorLevel == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvDoctorName;
      TextView tvDoctorName = rootView.findViewById(id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvMedicineList;
      TextView tvMedicineList = rootView.findViewById(id);
      if (tvMedicineList == null) {
        break missingId;
      }

      id = R.id.tvMedicineTitle;
      TextView tvMedicineTitle = rootView.findViewById(id);
      if (tvMedicineTitle == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvRecipeRecord;
      TextView tvRecipeRecord = rootView.findViewById(id);
      if (tvRecipeRecord == null) {
        break missingId;
      }

      id = R.id.tvRecipeTitle;
      TextView tvRecipeTitle = rootView.findViewById(id);
      if (tvRecipeTitle == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvResult;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvResultTitle;
      TextView tvResultTitle = rootView.findViewById(id);
      if (tvResultTitle == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // This is the last lookup: reaching the return below means all sixteen views were found.
      id = R.id.tvUserNameTitle;
      TextView tvUserNameTitle = rootView.findViewById(id);
      if (tvUserNameTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type throws
      // ClassCastException after every lookup has passed.
      return new ConsultMeDetailActivityBinding((LinearLayout) rootView, clOrderSend, clRecipeRecord,
          normalToolbar, tvChatRecord, tvConsultTime, tvConsultTimeTitle, tvDoctorLevel,
          tvDoctorName, tvMedicineList, tvMedicineTitle, tvRecipeRecord, tvRecipeTitle, tvResult,
          tvResultTitle, tvUserName, tvUserNameTitle);
    }
    // The numeric id becomes its full resource name for the message; an id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
