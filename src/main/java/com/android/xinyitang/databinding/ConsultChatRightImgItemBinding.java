/*
 * Binds the right-side image chat item. inflate creates the tree from consult_chat_right_img_item
 * and passes it to bind, which finds four views by id and keeps them with the LinearLayout root. A
 * missing view makes bind throw, naming the first one not found.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;

public final class ConsultChatRightImgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView imPortrait;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Private; bind is the only caller, and it passes only views it has already found.
   */
  private ConsultChatRightImgItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView imPortrait,
      @NonNull ImageView ivImage, @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.imPortrait = imPortrait;
    this.ivImage = ivImage;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultChatRightImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultChatRightImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consult_chat_right_img_item, parent, false);
    // The inflater never attaches; this does, and it needs a non-null parent when attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultChatRightImgItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // A break leaves id on the first view not found. With cl_content and im_portrait present but
    // ivImage absent, the message names ivImage and rl_content is never searched.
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

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ConsultChatRightImgItemBinding((LinearLayout) rootView, clContent, imPortrait,
          ivImage, rlContent);
    }
    // getResourceName gives the package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
