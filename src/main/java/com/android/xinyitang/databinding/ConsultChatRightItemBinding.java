/*
 * Binds the right-side text chat item. inflate builds the tree from consult_chat_right_item and
 * passes its root to bind. bind finds six views by id in a fixed order and keeps them with the
 * LinearLayout root in final fields. If any view is absent, bind throws NullPointerException
 * naming the first one missing, so a returned object always has every field set.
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

public final class ConsultChatRightItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView imPortrait;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout ryTip;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances exist only after bind has found every view passed in.
   */
  private ConsultChatRightItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView imPortrait,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout ryTip, @NonNull TextView tvContent,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.imPortrait = imPortrait;
    this.rlContent = rlContent;
    this.ryTip = ryTip;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultChatRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not applied as layout params at inflate
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultChatRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.consult_chat_right_item, parent, false);
    // attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultChatRightItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run in declaration order, and id is set before each one. If rl_content is absent,
    // the break leaves id = R.id.rl_content, and ry_tip, tv_content and tv_time are never
    // searched.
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

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.ry_tip;
      RelativeLayout ryTip = rootView.findViewById(id);
      if (ryTip == null) {
        break missingId;
      }

      id = R.id.tv_content;
      // The result is cast to TextView on assignment; a view with this id of an unrelated class
      // throws ClassCastException here rather than breaking out.
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root cast fails if the top element is not
      // a LinearLayout.
      return new ConsultChatRightItemBinding((LinearLayout) rootView, clContent, imPortrait,
          rlContent, ryTip, tvContent, tvTime);
    }
    // Turns the failed id into its package:type/entry name; getResourceName throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
