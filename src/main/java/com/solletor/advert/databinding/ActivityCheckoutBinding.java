/*
 * Gives typed access to the activity_checkout layout: the checkout button, the bottom-bar and
 * empty-cart containers, an image, the cart RecyclerView, a NestedScrollView, coupon, shipping and
 * total labels, and a nested ToolbarBinding for the toolbar view. The inflate overloads build the
 * tree and defer to bind. bind looks up the twelve children in field order and constructs the
 * instance only when all of them are present; otherwise it throws with the first missing ID. Every
 * field is final, so each binding stays tied to the one view tree it was built from.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solletor.advert.R;

@SuppressWarnings("ALL")
public final class ActivityCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCheckout;

  @NonNull
  public final ConstraintLayout clBottomCart;

  @NonNull
  public final ConstraintLayout clEmptyCart;

  @NonNull
  public final ImageView ivCartEmpty;

  @NonNull
  public final RecyclerView rvCartProducts;

  @NonNull
  public final NestedScrollView scrollCart;

  /**
   * This is a binding object rather than a plain View. It is produced by ToolbarBinding.bind from
   * the view found under R.id.toolBar.
   */
  @NonNull
  public final ToolbarBinding toolBar;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponVal;

  @NonNull
  public final TextView tvShipping;

  @NonNull
  public final TextView tvShippingVal;

  @NonNull
  public final TextView tvTotalPay;

  private ActivityCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCheckout, @NonNull ConstraintLayout clBottomCart,
      @NonNull ConstraintLayout clEmptyCart, @NonNull ImageView ivCartEmpty,
      @NonNull RecyclerView rvCartProducts, @NonNull NestedScrollView scrollCart,
      @NonNull ToolbarBinding toolBar, @NonNull TextView tvCoupon,
      @NonNull TextView tvCouponVal, @NonNull TextView tvShipping,
      @NonNull TextView tvShippingVal, @NonNull TextView tvTotalPay) {
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.clBottomCart = clBottomCart;
    this.clEmptyCart = clEmptyCart;
    this.ivCartEmpty = ivCartEmpty;
    this.rvCartProducts = rvCartProducts;
    this.scrollCart = scrollCart;
    this.toolBar = toolBar;
    this.tvCoupon = tvCoupon;
    this.tvCouponVal = tvCouponVal;
    this.tvShipping = tvShipping;
    this.tvShippingVal = tvShippingVal;
    this.tvTotalPay = tvTotalPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything. The caller must place it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned root as this
    // layout's own view, never the parent. That root is what bind expects.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each lookup runs in the same order as the fields. The first null breaks out, so later views
    // are never searched, and only that first missing ID appears in the message.
    missingId: {
      id = R.id.btnCheckout;
      AppCompatButton btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.clBottomCart;
      ConstraintLayout clBottomCart = ViewBindings.findChildViewById(rootView, id);
      if (clBottomCart == null) {
        break missingId;
      }

      id = R.id.clEmptyCart;
      ConstraintLayout clEmptyCart = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyCart == null) {
        break missingId;
      }

      id = R.id.ivCartEmpty;
      ImageView ivCartEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivCartEmpty == null) {
        break missingId;
      }

      id = R.id.rvCartProducts;
      RecyclerView rvCartProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvCartProducts == null) {
        break missingId;
      }

      id = R.id.scrollCart;
      NestedScrollView scrollCart = ViewBindings.findChildViewById(rootView, id);
      if (scrollCart == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // The toolbar is fetched as a plain View and checked for null before ToolbarBinding.bind
      // runs. A missing toolbar is therefore reported under R.id.toolBar by this method.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      id = R.id.tvCoupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvCouponVal;
      TextView tvCouponVal = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponVal == null) {
        break missingId;
      }

      id = R.id.tvShipping;
      TextView tvShipping = ViewBindings.findChildViewById(rootView, id);
      if (tvShipping == null) {
        break missingId;
      }

      id = R.id.tvShippingVal;
      TextView tvShippingVal = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingVal == null) {
        break missingId;
      }

      id = R.id.tvTotalPay;
      TextView tvTotalPay = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPay == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after every lookup succeeded.
      return new ActivityCheckoutBinding((ConstraintLayout) rootView, btnCheckout, clBottomCart,
          clEmptyCart, ivCartEmpty, rvCartProducts, scrollCart, binding_toolBar, tvCoupon,
          tvCouponVal, tvShipping, tvShippingVal, tvTotalPay);
    }
    // Converts the numeric ID into its resource name, so the exception message names the view
    // instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
