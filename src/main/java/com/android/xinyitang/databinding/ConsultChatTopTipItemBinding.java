/*
 * Binds the top tip chat item. inflate creates the tree from consult_chat_top_tip_item and passes
 * its root to bind, which locates six views by id and keeps them with the LinearLayout root in
 * final fields. One absent view makes bind throw, naming the first missing id, so a returned
 * object always has every field set.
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

public final class ConsultChatTopTipItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView imPortrait;

  /**
   * Declared as LinearLayout, so bind's assignment casts the ll_reply view to that type; a
   * different class there throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final RelativeLayout ryTip;

  @NonNull
  public final TextView tvChatTipText;

  @NonNull
  public final TextView tvContent;

  /**
   * Private; bind passes only views it has already found.
   */
  private ConsultChatTopTipItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView imPortrait,
      @NonNull LinearLayout llReply, @NonNull RelativeLayout ryTip,
      @NonNull TextView tvChatTipText, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.imPortrait = imPortrait;
    this.llReply = llReply;
    this.ryTip = ryTip;
    this.tvChatTipText = tvChatTipText;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultChatTopTipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultChatTopTipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root, not the parent.
    View root = inflater.inflate(R.layout.consult_chat_top_tip_item, parent, false);
    // Attaching happens here instead; this requires a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultChatTopTipItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // id tracks the view being searched for. If cl_content, im_portrait and ll_reply are found but
    // ry_tip is not, the break leaves id = R.id.ry_tip, and only that name is reported.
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

      id = R.id.tvChatTipText;
      TextView tvChatTipText = rootView.findViewById(id);
      if (tvChatTipText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException for a root
      // that is not a LinearLayout.
      return new ConsultChatTopTipItemBinding((LinearLayout) rootView, clContent, imPortrait,
          llReply, ryTip, tvChatTipText, tvContent);
    }
    // getResourceName supplies the package:type/entry name of the failed id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
