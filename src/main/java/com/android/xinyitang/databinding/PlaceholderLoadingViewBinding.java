/*
 * Holds typed references to the views of the placeholder_loading_view layout: a ProgressWheel and
 * a text view. The inflate overloads build the tree and send its root to bind. bind finds both
 * children by id, throws naming the first that is absent, and keeps them with the root in final
 * fields. getRoot returns the LinearLayout root.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;
import com.android.xinyitang.widget.ProgressWheel;

public final class PlaceholderLoadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressWheel loadingViewImage;

  @NonNull
  public final TextView mzwLoadingText;

  /**
   * Private, so every instance comes from bind with both children already checked non-null.
   */
  private PlaceholderLoadingViewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressWheel loadingViewImage, @NonNull TextView mzwLoadingText) {
    this.rootView = rootView;
    this.loadingViewImage = loadingViewImage;
    this.mzwLoadingText = mzwLoadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but left unattached; only the addView below attaches it, and that
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.placeholder_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderLoadingViewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.loading_view_image;
      // findViewById is generic, so a view with this id that is not a ProgressWheel throws
      // ClassCastException on this assignment rather than taking the missing-id path.
      ProgressWheel loadingViewImage = rootView.findViewById(R.id.loading_view_image);
      if (loadingViewImage == null) {
        break missingId;
      }

      id = R.id.mzw_loading_text;
      TextView mzwLoadingText = rootView.findViewById(R.id.mzw_loading_text);
      if (mzwLoadingText == null) {
        break missingId;
      }

      return new PlaceholderLoadingViewBinding((LinearLayout) rootView, loadingViewImage,
          mzwLoadingText);
    }
    // id still holds the lookup that failed; e.g. if only mzw_loading_text is absent, the name
    // resolved here ends in id/mzw_loading_text and is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
