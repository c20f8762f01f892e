/*
 * Exposes the consult_chat_left_img_item layout as typed fields: a LinearLayout root with a
 * content ConstraintLayout, two ImageViews im_portrait and ivImage, and the ll_reply LinearLayout.
 * Callers use inflate, which hands the new tree to bind, or call bind directly on an existing
 * tree. Either way bind ensures all four children were found before an instance exists.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;

public final class ConsultChatLeftImgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView imPortrait;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llReply;

  private ConsultChatLeftImgItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView imPortrait,
      @NonNull ImageView ivImage, @NonNull LinearLayout llReply) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.imPortrait = imPortrait;
    this.ivImage = ivImage;
    this.llReply = llReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultChatLeftImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because inflation never attaches, the returned root is the layout root itself; when
   * attachToParent is true it is added with addView, so parent must be non-null then.
   */
  @NonNull
  public static ConsultChatLeftImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consult_chat_left_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultChatLeftImgItemBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, report its ID.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      // The field names differ from the resource IDs, so each lookup pairs them explicitly, for
      // example im_portrait becomes imPortrait; id is updated first so a failure names this exact
      // ID.
      id = R.id.im_portrait;
      ImageView imPortrait = rootView.findViewById(id);
      if (imPortrait == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_reply;
      LinearLayout llReply = rootView.findViewById(id);
      if (llReply == null) {
        break missingId;
      }

      // The cast fixes the layout root type as LinearLayout, the type returned by getRoot.
      return new ConsultChatLeftImgItemBinding((LinearLayout) rootView, clContent, imPortrait,
          ivImage, llReply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
