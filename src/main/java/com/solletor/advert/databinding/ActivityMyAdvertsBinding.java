/*
 * Binds the activity_my_adverts layout, a ConstraintLayout root with a floating action button, a
 * RecyclerView, a SwipeRefreshLayout and an included toolBar. inflate builds the tree detached,
 * adds it to a parent if asked, and passes the root to bind. bind resolves each view in order and
 * wraps the toolBar view in a ToolbarBinding once it is found. Any absent id ends bind with a
 * NullPointerException naming it.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solletor.advert.R;

/**
 * Typed handles to the views of the activity_my_adverts layout. Only bind builds instances, so every field is
 * non-null.
 */
public final class ActivityMyAdvertsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddAdvert;

  @NonNull
  public final RecyclerView rvMyAdverts;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * A nested binding rather than a View, so the toolbar's own children are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolBar;

  private ActivityMyAdvertsBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton fabAddAdvert, @NonNull RecyclerView rvMyAdverts, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ToolbarBinding toolBar) {
    this.rootView = rootView;
    this.fabAddAdvert = fabAddAdvert;
    this.rvMyAdverts = rvMyAdverts;
    this.swipeRefresh = swipeRefresh;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAdvertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAdvertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the call returns the layout root and parent only lends layout
    // params.
    View root = inflater.inflate(R.layout.activity_my_adverts, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by its id below rootView. The first missing id ends the lookup and is reported
   * by resource name.
   */
  @NonNull
  public static ActivityMyAdvertsBinding bind(@NonNull View rootView) {
    // Holds the id being tried. If the first three views exist and toolBar does not, the message
    // names toolBar.
    int id;
    missingId: {
      id = R.id.fabAddAdvert;
      FloatingActionButton fabAddAdvert = ViewBindings.findChildViewById(rootView, id);
      if (fabAddAdvert == null) {
        break missingId;
      }

      id = R.id.rvMyAdverts;
      RecyclerView rvMyAdverts = ViewBindings.findChildViewById(rootView, id);
      if (rvMyAdverts == null) {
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
      // Runs only after the null check, so ToolbarBinding.bind always receives the found view.
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      // Requires the root to be a ConstraintLayout.
      return new ActivityMyAdvertsBinding((ConstraintLayout) rootView, fabAddAdvert, rvMyAdverts, swipeRefresh, binding_toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
