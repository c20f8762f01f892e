/*
 * Gives typed access to the views of the consult_me_doctor_detail_activity layout. These are a
 * container, a toolbar, a RecyclerView and text fields, most paired with a title view. The inflate
 * overloads create the tree and delegate to bind, which resolves each required child by id in a
 * fixed order. bind builds the binding through the private constructor only when every lookup
 * succeeds. getRoot returns the top LinearLayout that the fields belong to.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;
import com.android.xinyitang.widget.NormalToolbar;

public final class ConsultMeDoctorDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ConstraintLayout because bind assigns its lookup to that type. If the layout gives
   * this id to another view class, bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clOrderSend;

  @NonNull
  public final NormalToolbar normalToolbar;

  /**
   * Only the view reference is held here. The binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvResultDrugList;

  @NonNull
  public final TextView tvChatRecord;

  @NonNull
  public final TextView tvConsultTime;

  @NonNull
  public final TextView tvConsultTimeTitle;

  @NonNull
  public final TextView tvDoctorFee;

  @NonNull
  public final TextView tvDoctorFeeTitle;

  @NonNull
  public final TextView tvDoctorLevel;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvMedicineList;

  @NonNull
  public final TextView tvMedicineTitle;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvPayStatusTitle;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPayTypeTitle;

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
   * Private, so every instance comes from bind with all twenty-one child references already
   * checked as non-null.
   */
  private ConsultMeDoctorDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clOrderSend, @NonNull NormalToolbar normalToolbar,
      @NonNull RecyclerView rvResultDrugList, @NonNull TextView tvChatRecord,
      @NonNull TextView tvConsultTime, @NonNull TextView tvConsultTimeTitle,
      @NonNull TextView tvDoctorFee, @NonNull TextView tvDoctorFeeTitle,
      @NonNull TextView tvDoctorLevel, @NonNull TextView tvDoctorName,
      @NonNull TextView tvMedicineList, @NonNull TextView tvMedicineTitle,
      @NonNull TextView tvPayStatus, @NonNull TextView tvPayStatusTitle,
      @NonNull TextView tvPayType, @NonNull TextView tvPayTypeTitle,
      @NonNull TextView tvRecipeTitle, @NonNull TextView tvResult,
      @NonNull TextView tvResultTitle, @NonNull TextView tvUserName,
      @NonNull TextView tvUserNameTitle) {
    this.rootView = rootView;
    this.clOrderSend = clOrderSend;
    this.normalToolbar = normalToolbar;
    this.rvResultDrugList = rvResultDrugList;
    this.tvChatRecord = tvChatRecord;
    this.tvConsultTime = tvConsultTime;
    this.tvConsultTimeTitle = tvConsultTimeTitle;
    this.tvDoctorFee = tvDoctorFee;
    this.tvDoctorFeeTitle = tvDoctorFeeTitle;
    this.tvDoctorLevel = tvDoctorLevel;
    this.tvDoctorName = tvDoctorName;
    this.tvMedicineList = tvMedicineList;
    this.tvMedicineTitle = tvMedicineTitle;
    this.tvPayStatus = tvPayStatus;
    this.tvPayStatusTitle = tvPayStatusTitle;
    this.tvPayType = tvPayType;
    this.tvPayTypeTitle = tvPayTypeTitle;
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

  /**
   * Equivalent to calling the other overload with no parent and no attaching.
   */
  @NonNull
  public static ConsultMeDoctorDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultMeDoctorDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself while still using parent, when given,
    // to build its LayoutParams. Any attaching is then done by the explicit addView that follows.
    View root = inflater.inflate(R.layout.consult_me_doctor_detail_activity, parent, false);
    // With attachToParent true, a null parent leads to a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view that already exists, and is also the step both inflate overloads end with. It
   * either returns a binding with every field set or throws.
   */
  @NonNull
  public static ConsultMeDoctorDetailActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes id before calling findViewById, so a break leaves id naming the first view
    // that is missing. For example, if clOrderSend is absent, the first step breaks at once with
    // id equal to its id, and no later view is searched.
    missingId: {
      // Ids come from two R classes, the imported one and cn.xinyitang.android.R. Each int must
      // equal the id that the inflated view actually carries.
      id = R.id.clOrderSend;
      ConstraintLayout clOrderSend = rootView.findViewById(id);
      if (clOrderSend == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.normalToolbar;
      NormalToolbar normalToolbar = rootView.findViewById(id);
      if (normalToolbar == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.rvResultDrugList;
      // The lookup is cast to RecyclerView when it is assigned, so any subclass of RecyclerView in
      // the layout is accepted.
      RecyclerView rvResultDrugList = rootView.findViewById(id);
      if (rvResultDrugList == null) {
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

      id = cn.xinyitang.android.R.id.tvDoctorFee;
      TextView tvDoctorFee = rootView.findViewById(id);
      if (tvDoctorFee == null) {
        break missingId;
      }

      id = R.id.tvDoctorFeeTitle;
      TextView tvDoctorFeeTitle = rootView.findViewById(id);
      if (tvDoctorFeeTitle == null) {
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

      id = cn.xinyitang.android.R.id.tvPayStatus;
      TextView tvPayStatus = rootView.findViewById(id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tvPayStatusTitle;
      TextView tvPayStatusTitle = rootView.findViewById(id);
      if (tvPayStatusTitle == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvPayType;
      TextView tvPayType = rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tvPayTypeTitle;
      TextView tvPayTypeTitle = rootView.findViewById(id);
      if (tvPayTypeTitle == null) {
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

      id = R.id.tvUserNameTitle;
      TextView tvUserNameTitle = rootView.findViewById(id);
      if (tvUserNameTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The cast requires the layout's root to be a
      // LinearLayout, or ClassCastException is thrown.
      return new ConsultMeDoctorDetailActivityBinding((LinearLayout) rootView, clOrderSend,
          normalToolbar, rvResultDrugList, tvChatRecord, tvConsultTime, tvConsultTimeTitle,
          tvDoctorFee, tvDoctorFeeTitle, tvDoctorLevel, tvDoctorName, tvMedicineList,
          tvMedicineTitle, tvPayStatus, tvPayStatusTitle, tvPayType, tvPayTypeTitle, tvRecipeTitle,
          tvResult, tvResultTitle, tvUserName, tvUserNameTitle);
    }
    // Converts the leftover id to its resource name so that the message identifies the missing
    // view. It throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
