/*
 * Gives typed access to the fragment_survey layout, whose root is a SwipeRefreshLayout holding
 * rvSurveys. inflate builds the tree and passes its root to bind, which looks up rvSurveys by id
 * and throws if it is absent.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solletor.advert.R;

/**
 * Typed handles to the views of the fragment_survey layout. Only bind builds instances, so every field is
 * non-null.
 */
public final class FragmentSurveyBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvSurveys;

  /**
   * Always the same object as rootView: bind passes the root for both arguments, so no id lookup
   * is made for it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentSurveyBinding(@NonNull SwipeRefreshLayout rootView, @NonNull RecyclerView rvSurveys, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.rvSurveys = rvSurveys;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so that the returned view is the SwipeRefreshLayout
    // root, not the parent. A true attachToParent with a null parent throws NullPointerException
    // below.
    View root = inflater.inflate(R.layout.fragment_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by its id below rootView. The first missing id ends the lookup and is reported
   * by resource name.
   */
  @NonNull
  public static FragmentSurveyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvSurveys;
      RecyclerView rvSurveys = ViewBindings.findChildViewById(rootView, id);
      if (rvSurveys == null) {
        break missingId;
      }

      // rootView is cast twice to SwipeRefreshLayout, once as the root and once as swipeRefresh;
      // any other root type fails with ClassCastException.
      return new FragmentSurveyBinding((SwipeRefreshLayout) rootView, rvSurveys, (SwipeRefreshLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
