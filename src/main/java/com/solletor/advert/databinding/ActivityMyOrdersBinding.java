/*
 * Wraps the activity_my_orders layout: either inflate overload builds the view tree and passes its
 * root to bind. bind finds the RecyclerView and the included toolbar by id, then returns a filled
 * instance or throws NullPointerException naming the first absent id.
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
 * Typed handles to the views of the activity_my_orders layout. Only bind builds instances, so every field is
 * non-null.
 */
public final class ActivityMyOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMyOrders;

  @NonNull
  public final ToolbarBinding toolBar;

  private ActivityMyOrdersBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvMyOrders, @NonNull ToolbarBinding toolBar) {
    this.rootView = rootView;
    this.rvMyOrders = rvMyOrders;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params; the add is done
    // just below instead, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_orders, parent, false);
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
  public static ActivityMyOrdersBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so after a break it names the missing view; if only the
    // toolbar is absent, the message ends with the resource name of R.id.toolBar.
    int id;
    missingId: {
      id = R.id.rvMyOrders;
      RecyclerView rvMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvMyOrders == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      return new ActivityMyOrdersBinding((ConstraintLayout) rootView, rvMyOrders, binding_toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
