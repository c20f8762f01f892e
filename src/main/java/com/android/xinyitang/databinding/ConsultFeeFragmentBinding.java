/*
 * Holds typed references to the views of the consult_fee_fragment layout so callers do not need
 * their own findViewById calls. Either inflate overload builds the view tree and hands its root to
 * bind. bind resolves every required child once, in a fixed order, and passes them to the private
 * constructor; it can also be called directly on a tree that is already inflated. The instance
 * then only exposes these references, and getRoot returns the ConstraintLayout at the top of the
 * layout.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;
import com.android.xinyitang.widget.refresh.CommonRefreshRecyclerView;

public final class ConsultFeeFragmentBinding implements ViewBinding {
  /**
   * Top of the layout, returned by getRoot; it is the same object as clConsultLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind sets it to the root view itself, so this field and getRoot refer to
   * one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clConsultLayout;

  @NonNull
  public final TextView etConsultSearch;

  @NonNull
  public final View line;

  @NonNull
  public final View lineTop;

  @NonNull
  public final LinearLayout lyConsultDesk;

  @NonNull
  public final LinearLayout lyConsultFiltrate;

  @NonNull
  public final LinearLayout lyConsultLevel;

  @NonNull
  public final CommonRefreshRecyclerView rvDoctorList;

  @NonNull
  public final TextView tvConsultDesk;

  @NonNull
  public final ImageView tvConsultDeskArrow;

  @NonNull
  public final TextView tvConsultLevel;

  @NonNull
  public final ImageView tvConsultLevelArrow;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ConsultFeeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clConsultLayout, @NonNull TextView etConsultSearch,
      @NonNull View line, @NonNull View lineTop, @NonNull LinearLayout lyConsultDesk,
      @NonNull LinearLayout lyConsultFiltrate, @NonNull LinearLayout lyConsultLevel,
      @NonNull CommonRefreshRecyclerView rvDoctorList, @NonNull TextView tvConsultDesk,
      @NonNull ImageView tvConsultDeskArrow, @NonNull TextView tvConsultLevel,
      @NonNull ImageView tvConsultLevelArrow) {
    this.rootView = rootView;
    this.clConsultLayout = clConsultLayout;
    this.etConsultSearch = etConsultSearch;
    this.line = line;
    this.lineTop = lineTop;
    this.lyConsultDesk = lyConsultDesk;
    this.lyConsultFiltrate = lyConsultFiltrate;
    this.lyConsultLevel = lyConsultLevel;
    this.rvDoctorList = rvDoctorList;
    this.tvConsultDesk = tvConsultDesk;
    this.tvConsultDeskArrow = tvConsultDeskArrow;
    this.tvConsultLevel = tvConsultLevel;
    this.tvConsultLevelArrow = tvConsultLevelArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultFeeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no layout params from a container, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultFeeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and
    // inflate returns the layout's own root rather than the parent, which is what bind needs. With
    // attachToParent true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.consult_fee_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultFeeFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout clConsultLayout = (ConstraintLayout) rootView;

      // From here on, id holds the ID of the view being tried, and a break carries it out of the
      // block. For example, if etConsultSearch is found but line is not, id equals R.id.line when
      // the block exits, and the message names line.
      id = cn.xinyitang.android.R.id.etConsultSearch;
      TextView etConsultSearch = rootView.findViewById(id);
      if (etConsultSearch == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.lyConsultDesk;
      LinearLayout lyConsultDesk = rootView.findViewById(id);
      if (lyConsultDesk == null) {
        break missingId;
      }

      id = R.id.lyConsultFiltrate;
      LinearLayout lyConsultFiltrate = rootView.findViewById(id);
      if (lyConsultFiltrate == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.lyConsultLevel;
      LinearLayout lyConsultLevel = rootView.findViewById(id);
      if (lyConsultLevel == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.rvDoctorList;
      CommonRefreshRecyclerView rvDoctorList = rootView.findViewById(id);
      if (rvDoctorList == null) {
        break missingId;
      }

      id = R.id.tvConsultDesk;
      TextView tvConsultDesk = rootView.findViewById(id);
      if (tvConsultDesk == null) {
        break missingId;
      }

      id = R.id.tvConsultDeskArrow;
      ImageView tvConsultDeskArrow = rootView.findViewById(id);
      if (tvConsultDeskArrow == null) {
        break missingId;
      }

      id = R.id.tvConsultLevel;
      TextView tvConsultLevel = rootView.findViewById(id);
      if (tvConsultLevel == null) {
        break missingId;
      }

      id = R.id.tvConsultLevelArrow;
      ImageView tvConsultLevelArrow = rootView.findViewById(id);
      if (tvConsultLevelArrow == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root is cast again for the rootView
      // field.
      return new ConsultFeeFragmentBinding((ConstraintLayout) rootView, clConsultLayout,
          etConsultSearch, line, lineTop, lyConsultDesk, lyConsultFiltrate, lyConsultLevel,
          rvDoctorList, tvConsultDesk, tvConsultDeskArrow, tvConsultLevel, tvConsultLevelArrow);
    }
    // getResourceName turns the numeric id into its full package:type/entry name; an id unknown to
    // these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
