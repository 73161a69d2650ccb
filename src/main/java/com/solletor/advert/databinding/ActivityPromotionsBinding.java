/*
 * Wraps the activity_promotions layout: a LinearLayout root with a nested LinearLayout, a
 * RecyclerView, a SwipeRefreshLayout and an included toolbar. Inflation passes the root to bind,
 * which finds the four children in order. It returns an instance only when all exist, otherwise
 * throwing NullPointerException for the first missing id.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solletor.advert.R;

/**
 * Typed handles to the views of the activity_promotions layout. Only bind builds instances, so every field is
 * non-null.
 */
public final class ActivityPromotionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout below the root, separate from rootView even though both share the type.
   */
  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rvPromotions;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Wrapped as a ToolbarBinding in bind; the toolbar lookup is the last one, so it runs only after
   * the other three children were found.
   */
  @NonNull
  public final ToolbarBinding toolBar;

  private ActivityPromotionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNoData, @NonNull RecyclerView rvPromotions, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ToolbarBinding toolBar) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.rvPromotions = rvPromotions;
    this.swipeRefresh = swipeRefresh;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps parent to layout params only; addView below
    // attaches, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_promotions, parent, false);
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
  public static ActivityPromotionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llNoData;
      // The typed local casts the generic lookup result, so a non-LinearLayout under R.id.llNoData
      // throws ClassCastException here.
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.rvPromotions;
      RecyclerView rvPromotions = ViewBindings.findChildViewById(rootView, id);
      if (rvPromotions == null) {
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
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      // The cast requires rootView to be a LinearLayout.
      return new ActivityPromotionsBinding((LinearLayout) rootView, llNoData, rvPromotions, swipeRefresh, binding_toolBar);
    }
    // id still holds the failed lookup; a missing rvPromotions yields a message ending in
    // id/rvPromotions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
