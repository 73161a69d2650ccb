/*
 * Wraps the activity_my_surveys layout, whose ConstraintLayout root holds a floating action
 * button, a RecyclerView, a SwipeRefreshLayout, an included toolbar and a TextView. Inflation
 * always ends in bind, which resolves the five children in alphabetical id order. It returns an
 * instance only when all are found; otherwise it throws NullPointerException for the first missing
 * one.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solletor.advert.R;

/**
 * Typed handles to the views of the activity_my_surveys layout. Only bind builds instances, so every field is
 * non-null.
 */
public final class ActivityMySurveysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddSurvey;

  @NonNull
  public final RecyclerView rvMySurveys;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Bound as a nested ToolbarBinding built from the view found under R.id.toolBar, not the raw
   * View.
   */
  @NonNull
  public final ToolbarBinding toolBar;

  @NonNull
  public final TextView tvNoDataMsg;

  private ActivityMySurveysBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton fabAddSurvey, @NonNull RecyclerView rvMySurveys, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ToolbarBinding toolBar, @NonNull TextView tvNoDataMsg) {
    this.rootView = rootView;
    this.fabAddSurvey = fabAddSurvey;
    this.rvMySurveys = rvMySurveys;
    this.swipeRefresh = swipeRefresh;
    this.toolBar = toolBar;
    this.tvNoDataMsg = tvNoDataMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySurveysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySurveysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view joins parent through addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_surveys, parent, false);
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
  public static ActivityMySurveysBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fabAddSurvey;
      // findChildViewById is generic, so a view of another type under this id fails here with
      // ClassCastException rather than a null.
      FloatingActionButton fabAddSurvey = ViewBindings.findChildViewById(rootView, id);
      if (fabAddSurvey == null) {
        break missingId;
      }

      id = R.id.rvMySurveys;
      RecyclerView rvMySurveys = ViewBindings.findChildViewById(rootView, id);
      if (rvMySurveys == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is found, so ToolbarBinding.bind never gets null from
      // this path.
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      id = R.id.tvNoDataMsg;
      TextView tvNoDataMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataMsg == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityMySurveysBinding((ConstraintLayout) rootView, fabAddSurvey, rvMySurveys, swipeRefresh, binding_toolBar, tvNoDataMsg);
    }
    // id still holds the failed lookup, so getResourceName yields its full name in
    // package:type/entry form; for a missing swipeRefresh, the message ends with id/swipeRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
