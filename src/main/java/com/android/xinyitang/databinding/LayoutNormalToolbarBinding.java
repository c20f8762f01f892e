/*
 * Binds the common toolbar layout: a RelativeLayout root with left, center and right containers, a
 * back icon, a title TextView, a middle container and an underline view. inflate builds the tree
 * and calls bind. bind resolves seven children by id in field order, takes rlBarRoot from the root
 * itself, and throws naming the first missing id. Fields are final and set once in the private
 * constructor, which only bind calls.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;

public final class LayoutNormalToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flTopBarCenter;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llBarLeft;

  @NonNull
  public final LinearLayout llMiddleType;

  @NonNull
  public final LinearLayout llTopBarRight;

  /**
   * Same object as rootView; bind takes it from the root rather than searching by id.
   */
  @NonNull
  public final RelativeLayout rlBarRoot;

  @NonNull
  public final View topBarUnderLine;

  @NonNull
  public final TextView tvBarTitle;

  private LayoutNormalToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flTopBarCenter, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout llBarLeft, @NonNull LinearLayout llMiddleType,
      @NonNull LinearLayout llTopBarRight, @NonNull RelativeLayout rlBarRoot,
      @NonNull View topBarUnderLine, @NonNull TextView tvBarTitle) {
    this.rootView = rootView;
    this.flTopBarCenter = flTopBarCenter;
    this.ivBack = ivBack;
    this.llBarLeft = llBarLeft;
    this.llMiddleType = llMiddleType;
    this.llTopBarRight = llTopBarRight;
    this.rlBarRoot = rlBarRoot;
    this.topBarUnderLine = topBarUnderLine;
    this.tvBarTitle = tvBarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNormalToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNormalToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here. The optional attach below needs a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_normal_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNormalToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step reassigns id and leaves early through break on a null lookup. The order decides
    // only which missing view is reported when several are absent.
    missingId: {
      id = cn.xinyitang.android.R.id.flTopBarCenter;
      FrameLayout flTopBarCenter = rootView.findViewById(id);
      if (flTopBarCenter == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.llBarLeft;
      LinearLayout llBarLeft = rootView.findViewById(id);
      if (llBarLeft == null) {
        break missingId;
      }

      id = R.id.llMiddleType;
      LinearLayout llMiddleType = rootView.findViewById(id);
      if (llMiddleType == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.llTopBarRight;
      LinearLayout llTopBarRight = rootView.findViewById(id);
      if (llTopBarRight == null) {
        break missingId;
      }

      // The root needs no lookup, so id is not updated here. The topBarUnderLine lookup that
      // follows reassigns it before any later break.
      RelativeLayout rlBarRoot = (RelativeLayout) rootView;

      id = cn.xinyitang.android.R.id.topBarUnderLine;
      View topBarUnderLine = rootView.findViewById(id);
      if (topBarUnderLine == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvBarTitle;
      TextView tvBarTitle = rootView.findViewById(id);
      if (tvBarTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; rootView and rlBarRoot are passed as the same
      // instance.
      return new LayoutNormalToolbarBinding((RelativeLayout) rootView, flTopBarCenter, ivBack,
          llBarLeft, llMiddleType, llTopBarRight, rlBarRoot, topBarUnderLine, tvBarTitle);
    }
    // If only tvBarTitle is missing, the six earlier lookups pass and id holds tvBarTitle's id.
    // getResourceName then turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
