/*
 * Binds the activity_user_orders layout to a RecyclerView, rvMyOrders, and a nested toolbar
 * binding. inflate inflates the layout without attaching it and adds it to parent only when asked.
 * It then passes the root to bind, which resolves rvMyOrders before the toolbar and throws, naming
 * whichever id it fails to find first.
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

public final class ActivityUserOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMyOrders;

  @NonNull
  public final ToolbarBinding toolBar;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked for null.
   */
  private ActivityUserOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMyOrders, @NonNull ToolbarBinding toolBar) {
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
  public static ActivityUserOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value. Attaching happens below
    // through parent.addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserOrdersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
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
      // The toolbar's inner views are bound by ToolbarBinding, and only after rvMyOrders has been
      // found.
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      // Casting the root assumes the layout's top view is a ConstraintLayout.
      return new ActivityUserOrdersBinding((ConstraintLayout) rootView, rvMyOrders, binding_toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
