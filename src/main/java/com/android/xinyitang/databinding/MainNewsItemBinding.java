/*
 * Gives typed access to the main_news_item layout's image view and two text views under a
 * ConstraintLayout root. inflate creates the tree and passes the root to bind. bind verifies the
 * three ids in order and throws, naming the first one missing; otherwise it returns a binding
 * whose fields stay fixed.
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

public final class MainNewsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNewsPhoto;

  @NonNull
  public final TextView tvNewsContent;

  @NonNull
  public final TextView tvNewsTime;

  private MainNewsItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNewsPhoto,
      @NonNull TextView tvNewsContent, @NonNull TextView tvNewsTime) {
    this.rootView = rootView;
    this.ivNewsPhoto = ivNewsPhoto;
    this.tvNewsContent = tvNewsContent;
    this.tvNewsTime = tvNewsTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives this layout's root; attaching, if
    // requested, is done by addView.
    View root = inflater.inflate(R.layout.main_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNewsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If tvNewsContent is missing, the block exits on the second check with id set to
    // R.id.tvNewsContent, and tvNewsTime is never searched.
    missingId: {
      id = R.id.ivNewsPhoto;
      ImageView ivNewsPhoto = rootView.findViewById(id);
      if (ivNewsPhoto == null) {
        break missingId;
      }

      id = R.id.tvNewsContent;
      TextView tvNewsContent = rootView.findViewById(id);
      if (tvNewsContent == null) {
        break missingId;
      }

      id = R.id.tvNewsTime;
      TextView tvNewsTime = rootView.findViewById(id);
      if (tvNewsTime == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new MainNewsItemBinding((ConstraintLayout) rootView, ivNewsPhoto, tvNewsContent,
          tvNewsTime);
    }
    // Reached only after a break; id names the missing view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
