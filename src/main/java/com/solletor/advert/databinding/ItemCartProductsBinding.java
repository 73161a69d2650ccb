/*
 * Gives typed access to the item_cart_products layout: a ConstraintLayout root holding four
 * ImageViews (ivMinus, ivPlus, ivProduct, ivRemove) and three TextViews (tvName, tvPrice,
 * tvQuantity). inflate builds the tree and passes the root to bind. bind looks up all seven views
 * by id in that order and builds the binding only once every one is found.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solletor.advert.R;

/**
 * Typed handles to the views of the item_cart_products layout. Only bind builds instances, so every field is
 * non-null.
 */
public final class ItemCartProductsBinding implements ViewBinding {
  /**
   * Root given to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  /**
   * Arguments must follow the field order. The four ImageView parameters share one type, as do the
   * three TextView ones, so swapping two of them would still compile.
   */
  private ItemCartProductsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMinus, @NonNull ImageView ivPlus, @NonNull ImageView ivProduct, @NonNull ImageView ivRemove, @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvQuantity) {
    this.rootView = rootView;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.ivProduct = ivProduct;
    this.ivRemove = ivRemove;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no layout params come from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of the inflater so that it returns the ConstraintLayout root rather
    // than parent. The root is added afterwards when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_cart_products, parent, false);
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
  public static ItemCartProductsBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in field order and stop at the first gap, leaving id on that view.
    // With ivPlus and tvQuantity both absent, only ivPlus is reported.
    missingId: {
      id = R.id.ivMinus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      // Reached only when all seven views exist; a root other than a ConstraintLayout fails the
      // cast.
      return new ItemCartProductsBinding((ConstraintLayout) rootView, ivMinus, ivPlus, ivProduct, ivRemove, tvName, tvPrice, tvQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
