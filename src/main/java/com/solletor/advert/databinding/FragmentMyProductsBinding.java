/*
 * Binds the my-products layout's views to typed final fields, among them a SwipeRefreshLayout, a
 * RecyclerView, a floating action button and the toolbar, which is stored as its own
 * ToolbarBinding. The inflate overloads build the layout and hand its root to bind. Bind checks
 * seven required children in order and passes them, with the cast root, to the private
 * constructor. The first missing child ends binding with an exception naming it.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solletor.advert.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentMyProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddProduct;

  @NonNull
  public final ConstraintLayout clBottomProduct;

  @NonNull
  public final FloatingActionButton fabAddProduct;

  @NonNull
  public final RecyclerView rvMyProducts;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * A nested binding created in bind from the toolbar view, not a View reference.
   */
  @NonNull
  public final ToolbarBinding toolBar;

  @NonNull
  public final TextView tvNoDataMsg;

  private FragmentMyProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddProduct, @NonNull ConstraintLayout clBottomProduct,
      @NonNull FloatingActionButton fabAddProduct, @NonNull RecyclerView rvMyProducts,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ToolbarBinding toolBar,
      @NonNull TextView tvNoDataMsg) {
    this.rootView = rootView;
    this.btnAddProduct = btnAddProduct;
    this.clBottomProduct = clBottomProduct;
    this.fabAddProduct = fabAddProduct;
    this.rvMyProducts = rvMyProducts;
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
  public static FragmentMyProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind receives the layout's own root; the manual addView then
    // attaches it only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyProductsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup so that, when a lookup returns null, the break leaves it
    // naming that view; for instance an absent fabAddProduct exits with id equal to
    // R.id.fabAddProduct.
    missingId: {
      id = R.id.btnAddProduct;
      AppCompatButton btnAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProduct == null) {
        break missingId;
      }

      id = R.id.clBottomProduct;
      ConstraintLayout clBottomProduct = ViewBindings.findChildViewById(rootView, id);
      if (clBottomProduct == null) {
        break missingId;
      }

      id = R.id.fabAddProduct;
      FloatingActionButton fabAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (fabAddProduct == null) {
        break missingId;
      }

      id = R.id.rvMyProducts;
      RecyclerView rvMyProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvMyProducts == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Looked up as a plain View because the field keeps only the ToolbarBinding created from it.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      id = R.id.tvNoDataMsg;
      TextView tvNoDataMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataMsg == null) {
        break missingId;
      }

      // Reached only if all seven lookups succeeded; the root is cast here, so a root that is not
      // a ConstraintLayout fails with ClassCastException instead.
      return new FragmentMyProductsBinding((ConstraintLayout) rootView, btnAddProduct,
          clBottomProduct, fabAddProduct, rvMyProducts, swipeRefresh, binding_toolBar, tvNoDataMsg);
    }
    // Resolves the failing id to its resource name so the message identifies the view in readable
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
