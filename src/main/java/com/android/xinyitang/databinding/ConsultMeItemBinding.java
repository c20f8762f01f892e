/*
 * Binds the views of the consult_me_item layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind finds seven child views by id and passes them, with the root cast
 * to ConstraintLayout, to the private constructor. Any lookup that returns null ends in a
 * NullPointerException naming the missing id, so a returned instance holds every field non-null.
 * The fields are final and set once; callers read them directly and take the top view from
 * getRoot.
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

public final class ConsultMeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnChat;

  @NonNull
  public final TextView btnDetail;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvConsultTime;

  @NonNull
  public final TextView tvDoctorMedicine;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorResult;

  private ConsultMeItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnChat,
      @NonNull TextView btnDetail, @NonNull View line, @NonNull TextView tvConsultTime,
      @NonNull TextView tvDoctorMedicine, @NonNull TextView tvDoctorName,
      @NonNull TextView tvDoctorResult) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnDetail = btnDetail;
    this.line = line;
    this.tvConsultTime = tvConsultTime;
    this.tvDoctorMedicine = tvDoctorMedicine;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorResult = tvDoctorResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultMeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false, so parent only supplies layout parameters. The root is added by hand
   * when attachToParent is true, which needs a non-null parent or addView throws.
   */
  @NonNull
  public static ConsultMeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consult_me_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultMeItemBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // Every failed lookup breaks to the one error path below. id is set before each search, so it
    // names the first absent view in this order: for example, if btnChat is found but btnDetail is
    // missing, the message reports btnDetail.
    missingId: {
      id = R.id.btnChat;
      TextView btnChat = rootView.findViewById(id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnDetail;
      TextView btnDetail = rootView.findViewById(id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvConsultTime;
      TextView tvConsultTime = rootView.findViewById(id);
      if (tvConsultTime == null) {
        break missingId;
      }

      id = R.id.tvDoctorMedicine;
      TextView tvDoctorMedicine = rootView.findViewById(id);
      if (tvDoctorMedicine == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvDoctorName;
      TextView tvDoctorName = rootView.findViewById(id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tvDoctorResult;
      TextView tvDoctorResult = rootView.findViewById(id);
      if (tvDoctorResult == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ConsultMeItemBinding((ConstraintLayout) rootView, btnChat, btnDetail, line,
          tvConsultTime, tvDoctorMedicine, tvDoctorName, tvDoctorResult);
    }
    // getResourceName gives the package:type/name form of the int id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
