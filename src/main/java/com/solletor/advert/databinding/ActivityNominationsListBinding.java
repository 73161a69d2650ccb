/*
 * Binds a list screen layout that holds a RecyclerView, a SwipeRefreshLayout and an included
 * toolbar to typed fields. inflate creates the view tree and hands it to bind. bind finds the
 * three children by id and wraps the toolbar in its own ToolbarBinding. It then either returns the
 * binding or throws, naming the first id not found.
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

public final class ActivityNominationsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvNominations;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarBinding toolBar;

  private ActivityNominationsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvNominations, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ToolbarBinding toolBar) {
    this.rootView = rootView;
    this.rvNominations = rvNominations;
    this.swipeRefresh = swipeRefresh;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNominationsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNominationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true, the non-null
    // parent receives the root through the addView below.
    View root = inflater.inflate(R.layout.activity_nominations_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNominationsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in the order rvNominations, swipeRefresh, toolBar, so if two are missing
      // the message names the earlier one.
      id = R.id.rvNominations;
      RecyclerView rvNominations = ViewBindings.findChildViewById(rootView, id);
      if (rvNominations == null) {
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
      // The toolBar field stores this nested binding, so the toolbar's views are reached through
      // it rather than by separate lookups here.
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      return new ActivityNominationsListBinding((ConstraintLayout) rootView, rvNominations,
          swipeRefresh, binding_toolBar);
    }
    // Reached only through a break, so id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
