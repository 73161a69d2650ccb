/*
 * Binds the addresses screen's layout to typed view references. inflate turns the layout resource
 * into a view tree, bind looks up each required child by id in a fixed order, and the private
 * constructor only stores the results. If any child is absent, binding stops with a
 * NullPointerException naming the first missing id, so a returned object never holds a null
 * looked-up view. The toolbar child is wrapped in its own ToolbarBinding, which gives callers
 * typed access to its inner views instead of a plain view.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solletor.advert.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityAddressesBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the passed view to CoordinatorLayout, so a layout whose
   * top element is another type fails with ClassCastException and no instance is made.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Barrier barrierAddress;

  @NonNull
  public final CardView cardCurrentAddress;

  @NonNull
  public final ImageView ivAddressType;

  @NonNull
  public final RelativeLayout rlAddressBlur;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final ShimmerFrameLayout shimmerAddress;

  /**
   * Holds the nested binding built from the included toolbar view, not the view itself; its own
   * fields reach the toolbar's children.
   */
  @NonNull
  public final ToolbarBinding toolBar;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressType;

  @NonNull
  public final TextView tvSavedAddress;

  private ActivityAddressesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Barrier barrierAddress, @NonNull CardView cardCurrentAddress,
      @NonNull ImageView ivAddressType, @NonNull RelativeLayout rlAddressBlur,
      @NonNull RecyclerView rvAddress, @NonNull ShimmerFrameLayout shimmerAddress,
      @NonNull ToolbarBinding toolBar, @NonNull TextView tvAddAddress, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressType, @NonNull TextView tvSavedAddress) {
    this.rootView = rootView;
    this.barrierAddress = barrierAddress;
    this.cardCurrentAddress = cardCurrentAddress;
    this.ivAddressType = ivAddressType;
    this.rlAddressBlur = rlAddressBlur;
    this.rvAddress = rvAddress;
    this.shimmerAddress = shimmerAddress;
    this.toolBar = toolBar;
    this.tvAddAddress = tvAddAddress;
    this.tvAddress = tvAddress;
    this.tvAddressType = tvAddressType;
    this.tvSavedAddress = tvSavedAddress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply the root's layout params
    // while inflate still returns the root. With true, inflate would return the parent, and bind
    // would get the wrong view.
    View root = inflater.inflate(R.layout.activity_addresses, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.barrierAddress;
      Barrier barrierAddress = ViewBindings.findChildViewById(rootView, id);
      if (barrierAddress == null) {
        break missingId;
      }

      id = R.id.cardCurrentAddress;
      CardView cardCurrentAddress = ViewBindings.findChildViewById(rootView, id);
      if (cardCurrentAddress == null) {
        break missingId;
      }

      id = R.id.ivAddressType;
      ImageView ivAddressType = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressType == null) {
        break missingId;
      }

      id = R.id.rlAddressBlur;
      RelativeLayout rlAddressBlur = ViewBindings.findChildViewById(rootView, id);
      if (rlAddressBlur == null) {
        break missingId;
      }

      id = R.id.rvAddress;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.shimmerAddress;
      ShimmerFrameLayout shimmerAddress = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAddress == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The toolbar is bound right after its lookup, so any exception from ToolbarBinding.bind
      // surfaces before the later ids are checked.
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      id = R.id.tvAddAddress;
      TextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      // This id is spelled tv_address while the field is tvAddress, so the layout id must keep
      // that spelling.
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressType;
      TextView tvAddressType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressType == null) {
        break missingId;
      }

      id = R.id.tvSavedAddress;
      TextView tvSavedAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedAddress == null) {
        break missingId;
      }

      return new ActivityAddressesBinding((CoordinatorLayout) rootView, barrierAddress,
          cardCurrentAddress, ivAddressType, rlAddressBlur, rvAddress, shimmerAddress,
          binding_toolBar, tvAddAddress, tvAddress, tvAddressType, tvSavedAddress);
    }
    // Reached only through a break, with id holding the first absent id in lookup order. Example:
    // if cardCurrentAddress and rvAddress are both absent, the cardCurrentAddress check breaks
    // first and the message names it in the resource's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
