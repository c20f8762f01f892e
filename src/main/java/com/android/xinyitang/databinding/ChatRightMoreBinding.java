/*
 * Holds the root ConstraintLayout of the chat_right_more layout and its single ImageView
 * ivChatMore. inflate creates the view tree and passes its root to bind, which also serves a view
 * inflated elsewhere. bind throws before any object exists if the image is absent.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;

public final class ChatRightMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChatMore;

  private ChatRightMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChatMore) {
    this.rootView = rootView;
    this.ivChatMore = ivChatMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRightMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the root is inflated unattached
   * and then added with parent.addView.
   */
  @NonNull
  public static ChatRightMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_right_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRightMoreBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, report its ID.
    int id;
    missingId: {
      id = cn.xinyitang.android.R.id.ivChatMore;
      ImageView ivChatMore = rootView.findViewById(id);
      if (ivChatMore == null) {
        break missingId;
      }

      return new ChatRightMoreBinding((ConstraintLayout) rootView, ivChatMore);
    }
    // Reached only by the break, so id is the ivChatMore ID, and getResourceName turns it into a
    // readable package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
