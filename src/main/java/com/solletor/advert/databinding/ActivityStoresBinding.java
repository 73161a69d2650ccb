/*
 * Binds one activity_stores tree: a store list and the included toolbar, the latter wrapped in a
 * ToolbarBinding. inflate creates the tree and passes it to bind. bind looks up both ids and
 * throws a NullPointerException naming the first one absent; otherwise it stores them, with the
 * ConstraintLayout root, in final fields.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solletor.advert.R;

/**
 * Typed handles to the views of the activity_stores layout. Only bind builds instances, so every field is
 * non-null.
 */
public final class ActivityStoresBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvStores;

  /**
   * Holds the ToolbarBinding made from the view under the toolBar id, not that view itself.
   */
  @NonNull
  public final ToolbarBinding toolBar;

  private ActivityStoresBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvStores, @NonNull ToolbarBinding toolBar) {
    this.rootView = rootView;
    this.rvStores = rvStores;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than the parent. The
    // manual addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_stores, parent, false);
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
  public static ActivityStoresBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block skips the constructor and goes straight to the error
    // report, with id still set to the id that failed.
    missingId: {
      id = R.id.rvStores;
      RecyclerView rvStores = ViewBindings.findChildViewById(rootView, id);
      if (rvStores == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      return new ActivityStoresBinding((ConstraintLayout) rootView, rvStores, binding_toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
