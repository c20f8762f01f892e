/*
 * Binds one chat list row layout with a ConstraintLayout root and exposes five required children:
 * an avatar ImageView and four TextViews. Each inflate overload inflates R.layout.chat_item and
 * passes the root to bind. bind looks up the children in field order, fails on the first one that
 * is not found, and otherwise hands all of them to the private constructor.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;

public final class ChatItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLastMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ChatItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead,
      @NonNull TextView tvCount, @NonNull TextView tvLastMessage, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvCount = tvCount;
    this.tvLastMessage = tvLastMessage;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false makes the return value the row root, which a RecyclerView-style caller
    // needs, because the list attaches rows itself.
    View root = inflater.inflate(R.layout.chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The first null lookup ends the block with id set to that view's ID. For example, if ivHead
    // and tvCount exist but tvLastMessage does not, tvLastMessage's ID is reported and tvName and
    // tvTime are never searched.
    missingId: {
      id = R.id.ivHead;
      ImageView ivHead = rootView.findViewById(R.id.ivHead);
      if (ivHead == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvCount;
      TextView tvCount = rootView.findViewById(cn.xinyitang.android.R.id.tvCount);
      if (tvCount == null) {
        break missingId;
      }

      // tvLastMessage, tvName and ivHead use this package's R class; tvCount and tvTime use
      // cn.xinyitang.android.R, and each id line must match the class of its lookup.
      id = R.id.tvLastMessage;
      TextView tvLastMessage = rootView.findViewById(R.id.tvLastMessage);
      if (tvLastMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvTime;
      TextView tvTime = rootView.findViewById(cn.xinyitang.android.R.id.tvTime);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast throws ClassCastException unless
      // rootView is a ConstraintLayout.
      return new ChatItemBinding((ConstraintLayout) rootView, ivHead, tvCount, tvLastMessage,
          tvName, tvTime);
    }
    // getResourceName turns the failed ID into a readable name, and throws
    // Resources.NotFoundException if these resources do not define it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
