/*
 * Wraps the chat_list_activity layout so callers get its NormalToolbar and EmptyFragment as typed
 * fields instead of repeated lookups. Either inflate the layout, which hands the new root to bind,
 * or call bind on a view already inflated. bind finds each child by ID and fails fast with the
 * missing resource name, and only then builds the holder.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;
import com.android.xinyitang.widget.NormalToolbar;
import com.android.xinyitang.widget.refresh.EmptyFragment;

public final class ChatListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalToolbar normalToolbar;

  @NonNull
  public final EmptyFragment rvChatList;

  private ChatListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull NormalToolbar normalToolbar, @NonNull EmptyFragment rvChatList) {
    this.rootView = rootView;
    this.normalToolbar = normalToolbar;
    this.rvChatList = rvChatList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false, so the parent only supplies layout parameters,
   * then adds the root by hand; parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ChatListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatListActivityBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, report its ID.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding that view's ID; reaching the return means both views were found.
    missingId: {
      id = cn.xinyitang.android.R.id.normalToolbar;
      NormalToolbar normalToolbar = rootView.findViewById(id);
      if (normalToolbar == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.rvChatList;
      EmptyFragment rvChatList = rootView.findViewById(id);
      if (rvChatList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, the type getRoot returns.
      return new ChatListActivityBinding((LinearLayout) rootView, normalToolbar, rvChatList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
