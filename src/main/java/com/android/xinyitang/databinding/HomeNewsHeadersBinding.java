/*
 * Wraps the home_news_headers layout: a ConstraintLayout root holding a photo, a BaseWebView field
 * named tvNewsContent, and time and title TextViews. bind finds the four views in a fixed order
 * and returns the wrapper only when all of them exist. Otherwise it throws a NullPointerException
 * naming the first one that is missing.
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
import com.android.xinyitang.widget.BaseWebView;

public final class HomeNewsHeadersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNewsPhoto;

  /**
   * Although the name starts with tv, the field's type is BaseWebView, so callers set its content
   * through that type and not through TextView methods.
   */
  @NonNull
  public final BaseWebView tvNewsContent;

  @NonNull
  public final TextView tvNewsTime;

  @NonNull
  public final TextView tvNewsTitle;

  private HomeNewsHeadersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNewsPhoto, @NonNull BaseWebView tvNewsContent,
      @NonNull TextView tvNewsTime, @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.ivNewsPhoto = ivNewsPhoto;
    this.tvNewsContent = tvNewsContent;
    this.tvNewsTime = tvNewsTime;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNewsHeadersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNewsHeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind works on the header root; it is added to parent only when
    // requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.home_news_headers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNewsHeadersBinding bind(@NonNull View rootView) {
    // id holds the first missing view for the error message.
    int id;
    // Lookups run in field order: photo, content, time, title. The first null breaks out with id
    // on that view. For example, if tvNewsContent is missing, ivNewsPhoto is found, the second
    // step breaks, and the time and title views are not looked up.
    missingId: {
      id = cn.xinyitang.android.R.id.ivNewsPhoto;
      ImageView ivNewsPhoto = rootView.findViewById(id);
      if (ivNewsPhoto == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvNewsContent;
      // findViewById returns whatever view carries this id, and the assignment casts it to
      // BaseWebView, so a view of another type under this id makes it throw ClassCastException.
      BaseWebView tvNewsContent = rootView.findViewById(id);
      if (tvNewsContent == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvNewsTime;
      TextView tvNewsTime = rootView.findViewById(id);
      if (tvNewsTime == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvNewsTitle;
      TextView tvNewsTitle = rootView.findViewById(id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root must be a ConstraintLayout for the
      // cast.
      return new HomeNewsHeadersBinding((ConstraintLayout) rootView, ivNewsPhoto, tvNewsContent,
          tvNewsTime, tvNewsTitle);
    }
    // The failed id is resolved to its resource name for the message; getResourceName throws
    // NotFoundException for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
