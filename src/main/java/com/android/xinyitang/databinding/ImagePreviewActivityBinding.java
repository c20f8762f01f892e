/*
 * Wraps the image preview screen's inflated view tree so callers reach its views through fields
 * instead of repeated lookups. The tree has a LinearLayout root that holds a PhotoView and a
 * NormalToolbar. Both inflate overloads inflate the layout and hand the root to bind. bind
 * resolves each child once and builds the immutable holder, and a missing child stops construction
 * with an exception.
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
import com.github.chrisbanes.photoview.PhotoView;

public final class ImagePreviewActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView img;

  @NonNull
  public final NormalToolbar normalToolbar;

  private ImagePreviewActivityBinding(@NonNull LinearLayout rootView, @NonNull PhotoView img,
      @NonNull NormalToolbar normalToolbar) {
    this.rootView = rootView;
    this.img = img;
    this.normalToolbar = normalToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagePreviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params.
    // Attaching, when asked for, is done by the explicit addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.image_preview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePreviewActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the last id tried. When a lookup returns null, the break lands on the throw
    // below with that id, so the message names the view that is absent.
    missingId: {
      id = cn.xinyitang.android.R.id.img;
      PhotoView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.normalToolbar;
      NormalToolbar normalToolbar = rootView.findViewById(id);
      if (normalToolbar == null) {
        break missingId;
      }

      return new ImagePreviewActivityBinding((LinearLayout) rootView, img, normalToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
