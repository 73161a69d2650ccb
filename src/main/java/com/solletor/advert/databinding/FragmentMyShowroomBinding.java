/*
 * Binds the my-showroom layout's views to typed final fields, including an AppCompatButton, a
 * SwipeRefreshLayout, a RecyclerView, a floating action button and a toolbar held as a nested
 * ToolbarBinding. Either inflate overload builds the layout and passes its root to bind. Bind
 * looks up seven required children in a fixed order and passes them to the private constructor.
 * Binding fails on the first missing child with an exception naming its resource.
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

public final class FragmentMyShowroomBinding implements ViewBinding {
  /**
   * Returned by getRoot; the constructor receives it already cast to ConstraintLayout by bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnMyOrders;

  @NonNull
  public final ConstraintLayout clBottomProduct;

  @NonNull
  public final FloatingActionButton fabAddProduct;

  @NonNull
  public final RecyclerView rvMyShowroom;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ToolbarBinding toolBar;

  @NonNull
  public final TextView tvNoDataMsg;

  private FragmentMyShowroomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnMyOrders, @NonNull ConstraintLayout clBottomProduct,
      @NonNull FloatingActionButton fabAddProduct, @NonNull RecyclerView rvMyShowroom,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ToolbarBinding toolBar,
      @NonNull TextView tvNoDataMsg) {
    this.rootView = rootView;
    this.btnMyOrders = btnMyOrders;
    this.clBottomProduct = clBottomProduct;
    this.fabAddProduct = fabAddProduct;
    this.rvMyShowroom = rvMyShowroom;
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
  public static FragmentMyShowroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyShowroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, which gives the root layout params from parent without adding
    // it, then attaches it by hand if asked, so bind always wraps the layout root.
    View root = inflater.inflate(R.layout.fragment_my_showroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyShowroomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks stop at the first null, so the exception names only that view even if later ones are
    // also absent; with btnMyOrders missing, id stays R.id.btnMyOrders and nothing else is
    // searched.
    missingId: {
      id = R.id.btnMyOrders;
      AppCompatButton btnMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (btnMyOrders == null) {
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

      id = R.id.rvMyShowroom;
      RecyclerView rvMyShowroom = ViewBindings.findChildViewById(rootView, id);
      if (rvMyShowroom == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Only the ToolbarBinding built from this view is stored, so it is kept as a plain View.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Called only with a non-null view, since the check above breaks out first.
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      id = R.id.tvNoDataMsg;
      TextView tvNoDataMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataMsg == null) {
        break missingId;
      }

      // Every argument here is non-null because each null lookup left the block earlier; the root
      // cast can still throw ClassCastException for a different root type.
      return new FragmentMyShowroomBinding((ConstraintLayout) rootView, btnMyOrders,
          clBottomProduct, fabAddProduct, rvMyShowroom, swipeRefresh, binding_toolBar,
          tvNoDataMsg);
    }
    // Turns the remembered id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
