/*
 * Wraps the consult_chat_left_item layout: a LinearLayout root holding a content ConstraintLayout,
 * a portrait ImageView, the ll_reply LinearLayout, the ry_tip RelativeLayout and two TextViews for
 * content and time. inflate builds the tree and passes its root to bind, which resolves the six
 * children in order. Only a fully resolved tree yields an instance. Any missing child raises a
 * NullPointerException naming it, and the private constructor just stores the references.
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

public final class ConsultChatLeftItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView imPortrait;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final RelativeLayout ryTip;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  private ConsultChatLeftItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView imPortrait,
      @NonNull LinearLayout llReply, @NonNull RelativeLayout ryTip,
      @NonNull TextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.imPortrait = imPortrait;
    this.llReply = llReply;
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
  public static ConsultChatLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the result is the layout root, then adds it to parent by hand
   * when attachToParent is true; a null parent in that case throws.
   */
  @NonNull
  public static ConsultChatLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consult_chat_left_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultChatLeftItemBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, report its ID.
    int id;
    // Example: with six lookups, if cl_content through ry_tip resolve but tv_content does not, id
    // holds the tv_content ID at the break and tv_time is never searched.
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

      id = R.id.ll_reply;
      LinearLayout llReply = rootView.findViewById(id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.ry_tip;
      RelativeLayout ryTip = rootView.findViewById(id);
      if (ryTip == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Each argument was checked non-null above, which is what the @NonNull fields promise to
      // callers.
      return new ConsultChatLeftItemBinding((LinearLayout) rootView, clContent, imPortrait,
          llReply, ryTip, tvContent, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
