/*
 * Wraps the activity_products layout, a ConstraintLayout root with a RecyclerView, a
 * ShimmerFrameLayout, an included toolbar and a TextView. Inflation hands the root to bind, which
 * resolves those four children in order. It returns a filled instance, or throws
 * NullPointerException naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.solletor.advert.R;

/**
 * Typed handles to the views of the activity_products layout. Only bind builds instances, so every field is
 * non-null.
 */
public final class ActivityProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvProducts;

  /**
   * ShimmerFrameLayout comes from the com.facebook.shimmer library; this binding exposes it but
   * starts or stops nothing.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerProducts;

  /**
   * Held as a nested ToolbarBinding, not as the raw included View.
   */
  @NonNull
  public final ToolbarBinding toolBar;

  @NonNull
  public final TextView tvNoData;

  private ActivityProductsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvProducts, @NonNull ShimmerFrameLayout shimmerProducts, @NonNull ToolbarBinding toolBar, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvProducts = rvProducts;
    this.shimmerProducts = shimmerProducts;
    this.toolBar = toolBar;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only provides layout params at inflation; attachToParent true adds root
    // through addView below and so needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_products, parent, false);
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
  public static ActivityProductsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.shimmerProducts;
      // The typed local forces a cast of the generic findChildViewById result, so a different
      // widget under R.id.shimmerProducts throws ClassCastException here.
      ShimmerFrameLayout shimmerProducts = ViewBindings.findChildViewById(rootView, id);
      if (shimmerProducts == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Runs only once the toolbar view was found, and before tvNoData is checked.
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new ActivityProductsBinding((ConstraintLayout) rootView, rvProducts, shimmerProducts, binding_toolBar, tvNoData);
    }
    // id still holds the lookup that failed; a missing tvNoData, for example, gives a message
    // ending in id/tvNoData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
