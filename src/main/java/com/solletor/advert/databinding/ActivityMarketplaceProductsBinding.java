/*
 * Binds the marketplace products layout, giving typed access to a RecyclerView and, through a
 * nested ToolbarBinding, to the toolbar. bind looks up the list first and the toolbar second, and
 * builds the instance only when both are found. Otherwise it throws a NullPointerException naming
 * the first missing id.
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

public final class ActivityMarketplaceProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvProducts;

  /**
   * A nested binding, not a view; bind creates it from the view with id toolBar.
   */
  @NonNull
  public final ToolbarBinding toolBar;

  private ActivityMarketplaceProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvProducts, @NonNull ToolbarBinding toolBar) {
    this.rootView = rootView;
    this.rvProducts = rvProducts;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketplaceProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not applied and the caller must attach
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketplaceProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_marketplace_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketplaceProductsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rvProducts;
      // If rvProducts is missing, the toolbar is never searched and the error names rvProducts.
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Only this binding, not the raw toolbar view, is passed on to the constructor.
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      return new ActivityMarketplaceProductsBinding((ConstraintLayout) rootView, rvProducts,
          binding_toolBar);
    }
    // When only the toolbar is missing this yields "com.solletor.advert:id/toolBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
