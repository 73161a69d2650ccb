/*
 * Binds the activity_fill_surveys layout, a list with pull-to-refresh and an included toolbar, to
 * typed fields over a ConstraintLayout root. inflate creates the tree, and bind checks rvSurveys,
 * swipeRefresh and toolBar in that order. It throws a NullPointerException naming the first one
 * absent.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solletor.advert.R;

public final class ActivityFillSurveysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSurveys;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Wraps the included toolbar layout in a ToolbarBinding instead of exposing its root View.
   */
  @NonNull
  public final ToolbarBinding toolBar;

  private ActivityFillSurveysBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSurveys, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ToolbarBinding toolBar) {
    this.rootView = rootView;
    this.rvSurveys = rvSurveys;
    this.swipeRefresh = swipeRefresh;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFillSurveysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFillSurveysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned View is the layout root that bind needs;
    // attaching is done separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_fill_surveys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFillSurveysBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvSurveys;
      RecyclerView rvSurveys = ViewBindings.findChildViewById(rootView, id);
      if (rvSurveys == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // findChildViewById looks below rootView, not at rootView itself, so this ID must be on a
      // descendant of the root.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      // The root is cast only after all three lookups pass; a root of another type throws
      // ClassCastException here.
      return new ActivityFillSurveysBinding((ConstraintLayout) rootView, rvSurveys, swipeRefresh,
          binding_toolBar);
    }
    // For example, a layout without the list stops at the first check and reports the resource
    // name of rvSurveys; swipeRefresh and toolBar are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
