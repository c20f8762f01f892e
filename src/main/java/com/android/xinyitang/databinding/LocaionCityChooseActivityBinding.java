/*
 * Holds typed references to the nine required child views of locaion_city_choose_activity: a plain
 * View, an EditText, a RecyclerView, an EmptyFragment, a SideIndexBar and four TextViews. Either
 * inflate method builds the tree and ends in bind. bind resolves each child under the root in a
 * fixed order and builds the holder only when all nine are found. The first lookup that returns
 * null stops the search and becomes an exception naming that ID, so the views after it are never
 * checked.
 */
package com.android.xinyitang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.xinyitang.R;
import com.android.xinyitang.widget.SideIndexBar;
import com.android.xinyitang.widget.refresh.EmptyFragment;

public final class LocaionCityChooseActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View barrier;

  @NonNull
  public final EditText etCitySearch;

  @NonNull
  public final RecyclerView rvCityList;

  @NonNull
  public final EmptyFragment searchCityList;

  @NonNull
  public final SideIndexBar sideBar;

  @NonNull
  public final TextView tvCurrentCity;

  @NonNull
  public final TextView tvCurrentCityTitle;

  @NonNull
  public final TextView tvLocationCity;

  @NonNull
  public final TextView tvLocationCityTitle;

  private LocaionCityChooseActivityBinding(@NonNull LinearLayout rootView,
      @NonNull View barrier, @NonNull EditText etCitySearch, @NonNull RecyclerView rvCityList,
      @NonNull EmptyFragment searchCityList, @NonNull SideIndexBar sideBar,
      @NonNull TextView tvCurrentCity, @NonNull TextView tvCurrentCityTitle,
      @NonNull TextView tvLocationCity, @NonNull TextView tvLocationCityTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.etCitySearch = etCitySearch;
    this.rvCityList = rvCityList;
    this.searchCityList = searchCityList;
    this.sideBar = sideBar;
    this.tvCurrentCity = tvCurrentCity;
    this.tvCurrentCityTitle = tvCurrentCityTitle;
    this.tvLocationCity = tvLocationCity;
    this.tvLocationCityTitle = tvLocationCityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocaionCityChooseActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, which gives the root no container layout params and
    // attaches it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocaionCityChooseActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here. With true it would return the parent, and bind would
    // then look for the children under the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.locaion_city_choose_activity, parent, false);
    // A null parent combined with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocaionCityChooseActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor straight to the throw.
    // Because id is reassigned before each lookup, it always holds the ID being tried.
    missingId: {
      // barrier is typed as a plain View, so any view type carrying this ID satisfies the lookup.
      id = R.id.barrier;
      View barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      // From here on, the IDs come from either the cn.xinyitang.android.R class or the imported R,
      // as written on each line. The lookup uses exactly that constant.
      id = cn.xinyitang.android.R.id.etCitySearch;
      EditText etCitySearch = rootView.findViewById(id);
      if (etCitySearch == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.rvCityList;
      RecyclerView rvCityList = rootView.findViewById(id);
      if (rvCityList == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.searchCityList;
      EmptyFragment searchCityList = rootView.findViewById(id);
      if (searchCityList == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.sideBar;
      SideIndexBar sideBar = rootView.findViewById(id);
      if (sideBar == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvCurrentCity;
      TextView tvCurrentCity = rootView.findViewById(id);
      if (tvCurrentCity == null) {
        break missingId;
      }

      id = R.id.tvCurrentCityTitle;
      TextView tvCurrentCityTitle = rootView.findViewById(id);
      if (tvCurrentCityTitle == null) {
        break missingId;
      }

      id = cn.xinyitang.android.R.id.tvLocationCity;
      TextView tvLocationCity = rootView.findViewById(id);
      if (tvLocationCity == null) {
        break missingId;
      }

      id = R.id.tvLocationCityTitle;
      TextView tvLocationCityTitle = rootView.findViewById(id);
      if (tvLocationCityTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new LocaionCityChooseActivityBinding((LinearLayout) rootView, barrier, etCitySearch,
          rvCityList, searchCityList, sideBar, tvCurrentCity, tvCurrentCityTitle, tvLocationCity,
          tvLocationCityTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows the
    // name of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
