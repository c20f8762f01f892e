/*
 * Gives typed access to the views of the setting_feedback_activity layout, whose root is a
 * ConstraintLayout. The layout holds a multi-line content editor, a contact editor, a
 * RecyclerView, three plain separator views and several containers. inflate builds the tree and
 * passes it to bind, which looks up thirteen IDs in order. bind returns a fully populated binding
 * only when every lookup succeeds. Otherwise it throws with the resource name of the first missing
 * one. getRoot returns the ConstraintLayout root, which is distinct from the nested
 * ConstraintLayout held in lyContent.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;
import com.android.xinyitang.widget.NormalToolbar;

public final class SettingFeedbackActivityBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because this layout's root is one; getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final EditText etContent;

  /**
   * Typed as plain View, so any view class in the layout under this ID satisfies the lookup; the
   * same holds for line2 and line3.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout lyContact;

  @NonNull
  public final ConstraintLayout lyContent;

  @NonNull
  public final LinearLayout lyPhoto;

  @NonNull
  public final NormalToolbar normalToolbar;

  @NonNull
  public final TextView rtContentCount;

  @NonNull
  public final RecyclerView rvPhotoList;

  /**
   * Typed as EditText, so the lookup below requires an editable text view under this ID despite
   * the tv prefix.
   */
  @NonNull
  public final EditText tvContact;

  @NonNull
  public final TextView tvContentTitle;

  private SettingFeedbackActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnFeedback, @NonNull EditText etContent, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull LinearLayout lyContact,
      @NonNull ConstraintLayout lyContent, @NonNull LinearLayout lyPhoto,
      @NonNull NormalToolbar normalToolbar, @NonNull TextView rtContentCount,
      @NonNull RecyclerView rvPhotoList, @NonNull EditText tvContact,
      @NonNull TextView tvContentTitle) {
    this.rootView = rootView;
    this.btnFeedback = btnFeedback;
    this.etContent = etContent;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.lyContact = lyContact;
    this.lyContent = lyContent;
    this.lyPhoto = lyPhoto;
    this.normalToolbar = normalToolbar;
    this.rtContentCount = rtContentCount;
    this.rvPhotoList = rvPhotoList;
    this.tvContact = tvContact;
    this.tvContentTitle = tvContentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingFeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only so it can build layout params; attaching happens
    // afterwards through addView, which requires parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.setting_feedback_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingFeedbackActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out on null, so the error path always knows which of
    // the thirteen IDs was missing; later views are not looked up after a failure.
    missingId: {
      id = R.id.btnFeedback;
      TextView btnFeedback = rootView.findViewById(id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      // Because line1 is declared as View, the inferred findViewById type never causes a
      // ClassCastException here, only a null when the ID is absent.
      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.lyContact;
      LinearLayout lyContact = rootView.findViewById(id);
      if (lyContact == null) {
        break missingId;
      }

      id = R.id.lyContent;
      ConstraintLayout lyContent = rootView.findViewById(id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.lyPhoto;
      LinearLayout lyPhoto = rootView.findViewById(id);
      if (lyPhoto == null) {
        break missingId;
      }

      id = R.id.normalToolbar;
      NormalToolbar normalToolbar = rootView.findViewById(id);
      if (normalToolbar == null) {
        break missingId;
      }

      id = R.id.rtContentCount;
      TextView rtContentCount = rootView.findViewById(id);
      if (rtContentCount == null) {
        break missingId;
      }

      id = R.id.rvPhotoList;
      RecyclerView rvPhotoList = rootView.findViewById(id);
      if (rvPhotoList == null) {
        break missingId;
      }

      id = R.id.tvContact;
      EditText tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      TextView tvContentTitle = rootView.findViewById(id);
      if (tvContentTitle == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups returned non-null. If the root given to bind is not a
      // ConstraintLayout, the cast throws ClassCastException instead of the missing-view error.
      return new SettingFeedbackActivityBinding((ConstraintLayout) rootView, btnFeedback, etContent,
          line1, line2, line3, lyContact, lyContent, lyPhoto, normalToolbar, rtContentCount,
          rvPhotoList, tvContact, tvContentTitle);
    }
    // Resolves the integer ID to its package:id/name form for the message, e.g. a missing
    // rvPhotoList yields a name ending in :id/rvPhotoList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
