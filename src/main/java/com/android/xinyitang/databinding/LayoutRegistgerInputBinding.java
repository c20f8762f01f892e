/*
 * Binds a registration input row: a ConstraintLayout root with a title TextView, an EditText, a
 * CodeTextView and two separator views. inflate creates the tree and passes it to bind. bind looks
 * up the five children by id and constructs the holder only if all exist, otherwise throwing with
 * the missing view's resource name. No input handling is done here; callers reach the views
 * through the exposed fields.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;
import com.android.xinyitang.widget.CodeTextView;

public final class LayoutRegistgerInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CodeTextView codeFetch;

  @NonNull
  public final EditText etEdit;

  /**
   * Typed as a plain View, so only its presence is checked, not its class.
   */
  @NonNull
  public final View lineAccount;

  @NonNull
  public final View lineInterval;

  @NonNull
  public final TextView tvTitle;

  private LayoutRegistgerInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull CodeTextView codeFetch, @NonNull EditText etEdit, @NonNull View lineAccount,
      @NonNull View lineInterval, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.codeFetch = codeFetch;
    this.etEdit = etEdit;
    this.lineAccount = lineAccount;
    this.lineInterval = lineInterval;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegistgerInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegistgerInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params can come from parent, while the attach decision
    // stays with attachToParent. The one-argument overload passes null and false.
    View root = inflater.inflate(R.layout.layout_registger_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegistgerInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order is codeFetch, etEdit, lineAccount, lineInterval, tvTitle. id always holds the
    // one being checked, so the first null found is the one reported.
    missingId: {
      id = cn.xinyitang.android.R.id.codeFetch;
      CodeTextView codeFetch = rootView.findViewById(id);
      if (codeFetch == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.etEdit;
      EditText etEdit = rootView.findViewById(id);
      if (etEdit == null) {
        break missingId;
      }

      id = R.id.lineAccount;
      View lineAccount = rootView.findViewById(id);
      if (lineAccount == null) {
        break missingId;
      }

      id = R.id.lineInterval;
      View lineInterval = rootView.findViewById(id);
      if (lineInterval == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown instead of the missing-view error.
      return new LayoutRegistgerInputBinding((ConstraintLayout) rootView, codeFetch, etEdit,
          lineAccount, lineInterval, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
