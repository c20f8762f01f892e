/*
 * Gives typed access to the views of the consult_me_detail_drug_activity layout: a toolbar and
 * text fields that come in value and title pairs. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up every required child by id and hands them all to the private
 * constructor, and it can also be called directly on a tree that is already inflated. An instance
 * holds only final references into one tree, and getRoot returns that tree's top LinearLayout.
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
import com.android.xinyitang.widget.NormalToolbar;

public final class ConsultMeDetailDrugActivityBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, as ViewBinding requires; bind fills it by casting
   * the view it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, this is never null once bind returns, because bind throws rather
   * than building a binding with a view missing.
   */
  @NonNull
  public final NormalToolbar normalToolbar;

  @NonNull
  public final TextView tvDoctorName;

  /**
   * Most value views, such as this one, have a matching Title view. The two are looked up
   * separately, so removing either one from the layout makes bind fail.
   */
  @NonNull
  public final TextView tvDrugNoteAge;

  @NonNull
  public final TextView tvDrugNoteAgeTitle;

  @NonNull
  public final TextView tvDrugNoteClass;

  @NonNull
  public final TextView tvDrugNoteClassTitle;

  @NonNull
  public final TextView tvDrugNoteDate;

  @NonNull
  public final TextView tvDrugNoteDateTitle;

  @NonNull
  public final TextView tvDrugNoteNo;

  @NonNull
  public final TextView tvDrugNoteNoTitle;

  @NonNull
  public final TextView tvDrugNoteRecord;

  @NonNull
  public final TextView tvDrugNoteRecordTitle;

  @NonNull
  public final TextView tvDrugNoteResult;

  @NonNull
  public final TextView tvDrugNoteResultTitle;

  @NonNull
  public final TextView tvDrugNoteSex;

  @NonNull
  public final TextView tvDrugNoteSexTitle;

  @NonNull
  public final TextView tvDrugNoteTitle;

  @NonNull
  public final TextView tvDrugNoteUser;

  @NonNull
  public final TextView tvDrugNoteUserTitle;

  @NonNull
  public final TextView tvMedicineDoctorName;

  @NonNull
  public final TextView tvNoteRpList;

  @NonNull
  public final TextView tvNoteRpTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found in the same tree; the constructor only stores them.
   */
  private ConsultMeDetailDrugActivityBinding(@NonNull LinearLayout rootView,
      @NonNull NormalToolbar normalToolbar, @NonNull TextView tvDoctorName,
      @NonNull TextView tvDrugNoteAge, @NonNull TextView tvDrugNoteAgeTitle,
      @NonNull TextView tvDrugNoteClass, @NonNull TextView tvDrugNoteClassTitle,
      @NonNull TextView tvDrugNoteDate, @NonNull TextView tvDrugNoteDateTitle,
      @NonNull TextView tvDrugNoteNo, @NonNull TextView tvDrugNoteNoTitle,
      @NonNull TextView tvDrugNoteRecord, @NonNull TextView tvDrugNoteRecordTitle,
      @NonNull TextView tvDrugNoteResult, @NonNull TextView tvDrugNoteResultTitle,
      @NonNull TextView tvDrugNoteSex, @NonNull TextView tvDrugNoteSexTitle,
      @NonNull TextView tvDrugNoteTitle, @NonNull TextView tvDrugNoteUser,
      @NonNull TextView tvDrugNoteUserTitle, @NonNull TextView tvMedicineDoctorName,
      @NonNull TextView tvNoteRpList, @NonNull TextView tvNoteRpTitle) {
    this.rootView = rootView;
    this.normalToolbar = normalToolbar;
    this.tvDoctorName = tvDoctorName;
    this.tvDrugNoteAge = tvDrugNoteAge;
    this.tvDrugNoteAgeTitle = tvDrugNoteAgeTitle;
    this.tvDrugNoteClass = tvDrugNoteClass;
    this.tvDrugNoteClassTitle = tvDrugNoteClassTitle;
    this.tvDrugNoteDate = tvDrugNoteDate;
    this.tvDrugNoteDateTitle = tvDrugNoteDateTitle;
    this.tvDrugNoteNo = tvDrugNoteNo;
    this.tvDrugNoteNoTitle = tvDrugNoteNoTitle;
    this.tvDrugNoteRecord = tvDrugNoteRecord;
    this.tvDrugNoteRecordTitle = tvDrugNoteRecordTitle;
    this.tvDrugNoteResult = tvDrugNoteResult;
    this.tvDrugNoteResultTitle = tvDrugNoteResultTitle;
    this.tvDrugNoteSex = tvDrugNoteSex;
    this.tvDrugNoteSexTitle = tvDrugNoteSexTitle;
    this.tvDrugNoteTitle = tvDrugNoteTitle;
    this.tvDrugNoteUser = tvDrugNoteUser;
    this.tvDrugNoteUserTitle = tvDrugNoteUserTitle;
    this.tvMedicineDoctorName = tvMedicineDoctorName;
    this.tvNoteRpList = tvNoteRpList;
    this.tvNoteRpTitle = tvNoteRpTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not resolved against any container
   * and nothing is attached.
   */
  @NonNull
  public static ConsultMeDetailDrugActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultMeDetailDrugActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout_ attributes become matching LayoutParams.
    // false stops the inflater from attaching, because with true it would return the parent
    // instead of the layout's own root, and bind needs that root.
    View root = inflater.inflate(R.layout.consult_me_detail_drug_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultMeDetailDrugActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block stores each view's id in id before searching, so a break leaves id holding
    // the view that was not found. For example, if tvDrugNoteAge is absent, the first two lookups
    // succeed, id is set to its id, findViewById returns null, and the code after the block names
    // it.
    missingId: {
      // Some ids are read from cn.xinyitang.android.R and others from the imported R. A lookup
      // succeeds only if the int read here equals the id the inflated view carries.
      id = cn.xinyitang.android.R.id.normalToolbar;
      // findViewById searches rootView and all its descendants. The result is cast to the declared
      // type, so a view with this id but another class throws ClassCastException.
      NormalToolbar normalToolbar = rootView.findViewById(id);
      if (normalToolbar == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvDoctorName;
      TextView tvDoctorName = rootView.findViewById(id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvDrugNoteAge;
      TextView tvDrugNoteAge = rootView.findViewById(id);
      if (tvDrugNoteAge == null) {
        break missingId;
      }

      id = R.id.tvDrugNoteAgeTitle;
      TextView tvDrugNoteAgeTitle = rootView.findViewById(id);
      if (tvDrugNoteAgeTitle == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvDrugNoteClass;
      TextView tvDrugNoteClass = rootView.findViewById(id);
      if (tvDrugNoteClass == null) {
        break missingId;
      }

      id = R.id.tvDrugNoteClassTitle;
      TextView tvDrugNoteClassTitle = rootView.findViewById(id);
      if (tvDrugNoteClassTitle == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvDrugNoteDate;
      TextView tvDrugNoteDate = rootView.findViewById(id);
      if (tvDrugNoteDate == null) {
        break missingId;
      }

      id = R.id.tvDrugNoteDateTitle;
      TextView tvDrugNoteDateTitle = rootView.findViewById(id);
      if (tvDrugNoteDateTitle == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvDrugNoteNo;
      TextView tvDrugNoteNo = rootView.findViewById(id);
      if (tvDrugNoteNo == null) {
        break missingId;
      }

      id = R.id.tvDrugNoteNoTitle;
      TextView tvDrugNoteNoTitle = rootView.findViewById(id);
      if (tvDrugNoteNoTitle == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvDrugNoteRecord;
      TextView tvDrugNoteRecord = rootView.findViewById(id);
      if (tvDrugNoteRecord == null) {
        break missingId;
      }

      id = R.id.tvDrugNoteRecordTitle;
      TextView tvDrugNoteRecordTitle = rootView.findViewById(id);
      if (tvDrugNoteRecordTitle == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvDrugNoteResult;
      TextView tvDrugNoteResult = rootView.findViewById(id);
      if (tvDrugNoteResult == null) {
        break missingId;
      }

      id = R.id.tvDrugNoteResultTitle;
      TextView tvDrugNoteResultTitle = rootView.findViewById(id);
      if (tvDrugNoteResultTitle == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvDrugNoteSex;
      TextView tvDrugNoteSex = rootView.findViewById(id);
      if (tvDrugNoteSex == null) {
        break missingId;
      }

      id = R.id.tvDrugNoteSexTitle;
      TextView tvDrugNoteSexTitle = rootView.findViewById(id);
      if (tvDrugNoteSexTitle == null) {
        break missingId;
      }

      id = R.id.tvDrugNoteTitle;
      TextView tvDrugNoteTitle = rootView.findViewById(id);
      if (tvDrugNoteTitle == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvDrugNoteUser;
      TextView tvDrugNoteUser = rootView.findViewById(id);
      if (tvDrugNoteUser == null) {
        break missingId;
      }

      id = R.id.tvDrugNoteUserTitle;
      TextView tvDrugNoteUserTitle = rootView.findViewById(id);
      if (tvDrugNoteUserTitle == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvMedicineDoctorName;
      TextView tvMedicineDoctorName = rootView.findViewById(id);
      if (tvMedicineDoctorName == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvNoteRpList;
      TextView tvNoteRpList = rootView.findViewById(id);
      if (tvNoteRpList == null) {
        break missingId;
      }

      id = R.id.tvNoteRpTitle;
      TextView tvNoteRpTitle = rootView.findViewById(id);
      if (tvNoteRpTitle == null) {
        break missingId;
      }

      // Reached only if all lookups succeeded. The cast requires the layout's root to be a
      // LinearLayout.
      return new ConsultMeDetailDrugActivityBinding((LinearLayout) rootView, normalToolbar,
          tvDoctorName, tvDrugNoteAge, tvDrugNoteAgeTitle, tvDrugNoteClass, tvDrugNoteClassTitle,
          tvDrugNoteDate, tvDrugNoteDateTitle, tvDrugNoteNo, tvDrugNoteNoTitle, tvDrugNoteRecord,
          tvDrugNoteRecordTitle, tvDrugNoteResult, tvDrugNoteResultTitle, tvDrugNoteSex,
          tvDrugNoteSexTitle, tvDrugNoteTitle, tvDrugNoteUser, tvDrugNoteUserTitle,
          tvMedicineDoctorName, tvNoteRpList, tvNoteRpTitle);
    }
    // getResourceName turns the stored id into its package:type/name form for the message; it
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
