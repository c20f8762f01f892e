/*
 * Binds the consult_chat_list_activity layout. inflate creates the tree and hands its root to
 * bind, which looks up twelve views by id, several of them app widget classes, and keeps them with
 * the LinearLayout root in final fields. A caller either inflates a new tree or binds one already
 * set as content. Either way the result holds every view or bind throws, naming the first id it
 * could not find.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;
import com.android.xinyitang.widget.InputMethodRelativeLayout;
import com.android.xinyitang.widget.MultipleStatusView;
import com.android.xinyitang.widget.NormalToolbar;
import com.android.xinyitang.widget.refresh.CommonRecyclerView;

/**
 * Several views here are app widget types, so each findViewById result is cast to that class on
 * assignment. A view with the right id but another class throws ClassCastException there.
 */
public final class ConsultChatListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once in the constructor and is non-null after bind returns, so
   * callers read it directly instead of searching again.
   */
  @NonNull
  public final EditText content;

  @NonNull
  public final CommonRecyclerView list;

  @NonNull
  public final MultipleStatusView loadingFrameLayout;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final ConstraintLayout lySend;

  @NonNull
  public final LinearLayout lySendMessageMenu;

  @NonNull
  public final LinearLayout lyTakeCamera;

  @NonNull
  public final LinearLayout lyTakePic;

  @NonNull
  public final NormalToolbar normalToolbar;

  @NonNull
  public final InputMethodRelativeLayout rlKeyboard;

  @NonNull
  public final TextView send;

  @NonNull
  public final ImageView sendImg;

  private ConsultChatListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText content, @NonNull CommonRecyclerView list,
      @NonNull MultipleStatusView loadingFrameLayout, @NonNull LinearLayout lyContent,
      @NonNull ConstraintLayout lySend, @NonNull LinearLayout lySendMessageMenu,
      @NonNull LinearLayout lyTakeCamera, @NonNull LinearLayout lyTakePic,
      @NonNull NormalToolbar normalToolbar, @NonNull InputMethodRelativeLayout rlKeyboard,
      @NonNull TextView send, @NonNull ImageView sendImg) {
    this.rootView = rootView;
    this.content = content;
    this.list = list;
    this.loadingFrameLayout = loadingFrameLayout;
    this.lyContent = lyContent;
    this.lySend = lySend;
    this.lySendMessageMenu = lySendMessageMenu;
    this.lyTakeCamera = lyTakeCamera;
    this.lyTakePic = lyTakePic;
    this.normalToolbar = normalToolbar;
    this.rlKeyboard = rlKeyboard;
    this.send = send;
    this.sendImg = sendImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultChatListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultChatListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the inflated root itself; the parent,
    // if any, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.consult_chat_list_activity, parent, false);
    if (attachToParent) {
      // Only this explicit call attaches the view; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultChatListActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // id is updated before each lookup, so it always names the view being searched for. If
    // content, list and loadingFrameLayout are found but ly_content is not, the break leaves id =
    // R.id.ly_content, and that is the single name reported.
    missingId: {
      // This id and most below come from R classes of other packages, while the layout comes from
      // the app's own R. findViewById compares only the numeric value, so each must equal the id
      // the inflated view carries.
      id = io.rong.imlib.R.id.content;
      EditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.list;
      CommonRecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loadingFrameLayout;
      MultipleStatusView loadingFrameLayout = rootView.findViewById(id);
      if (loadingFrameLayout == null) {
        break missingId;
      }

      id = R.id.ly_content;
      LinearLayout lyContent = rootView.findViewById(id);
      if (lyContent == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.ly_send;
      ConstraintLayout lySend = rootView.findViewById(id);
      if (lySend == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.lySendMessageMenu;
      LinearLayout lySendMessageMenu = rootView.findViewById(id);
      if (lySendMessageMenu == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.lyTakeCamera;
      LinearLayout lyTakeCamera = rootView.findViewById(id);
      if (lyTakeCamera == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.lyTakePic;
      LinearLayout lyTakePic = rootView.findViewById(id);
      if (lyTakePic == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.normalToolbar;
      NormalToolbar normalToolbar = rootView.findViewById(id);
      if (normalToolbar == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.rl_keyboard;
      InputMethodRelativeLayout rlKeyboard = rootView.findViewById(id);
      if (rlKeyboard == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.send;
      TextView send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.sendImg;
      ImageView sendImg = rootView.findViewById(id);
      if (sendImg == null) {
        break missingId;
      }

      // Runs only after all twelve views were found; the root cast fails with ClassCastException
      // if the layout's top element is not a LinearLayout.
      return new ConsultChatListActivityBinding((LinearLayout) rootView, content, list,
          loadingFrameLayout, lyContent, lySend, lySendMessageMenu, lyTakeCamera, lyTakePic,
          normalToolbar, rlKeyboard, send, sendImg);
    }
    // Converts the failed numeric id into its package:type/entry resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
