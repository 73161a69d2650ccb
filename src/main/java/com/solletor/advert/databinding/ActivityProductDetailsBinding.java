/*
 * Wraps the activity_product_details layout, a ConstraintLayout root holding 22 required children.
 * These are a Button, six ImageViews, eight TextViews, a nested ConstraintLayout and LinearLayout,
 * a ViewPager with a DotsIndicator, a RecyclerView, a plain View and an included toolbar. Both
 * inflate overloads end in bind, which checks the children one at a time in alphabetical id order
 * and builds the instance only when every lookup succeeded. The first absent id stops the walk and
 * is reported by resource name in a NullPointerException, so later ids are never checked.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.solletor.advert.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Typed handles to the views of the activity_product_details layout. Only bind builds instances, so every field is
 * non-null.
 */
public final class ActivityProductDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddCart;

  /**
   * A ConstraintLayout below the root, distinct from rootView; bind finds it by R.id.clBottomCart
   * like any other child.
   */
  @NonNull
  public final ConstraintLayout clBottomCart;

  /**
   * DotsIndicator comes from the viewpagerdotsindicator library; this binding only hands it out
   * and does not link it to vpImages.
   */
  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llQuantity;

  @NonNull
  public final RecyclerView rvPopularProducts;

  /**
   * Unlike its neighbours, this field holds a ToolbarBinding, built in bind from the view under
   * R.id.toolBar.
   */
  @NonNull
  public final ToolbarBinding toolBar;

  @NonNull
  public final TextView tvBottomCount;

  @NonNull
  public final TextView tvDescriptionVal;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvDisclaimerVal;

  @NonNull
  public final TextView tvInStock;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQuantity;

  /**
   * Typed as plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View viewDisclaimer;

  @NonNull
  public final ViewPager vpImages;

  private ActivityProductDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddCart, @NonNull ConstraintLayout clBottomCart, @NonNull DotsIndicator indicator, @NonNull ImageView ivDelete, @NonNull ImageView ivEdit, @NonNull ImageView ivMinus, @NonNull ImageView ivPlus, @NonNull ImageView ivProductImage, @NonNull ImageView ivShare, @NonNull LinearLayout llQuantity, @NonNull RecyclerView rvPopularProducts, @NonNull ToolbarBinding toolBar, @NonNull TextView tvBottomCount, @NonNull TextView tvDescriptionVal, @NonNull TextView tvDisclaimer, @NonNull TextView tvDisclaimerVal, @NonNull TextView tvInStock, @NonNull TextView tvPrice, @NonNull TextView tvProductName, @NonNull TextView tvQuantity, @NonNull View viewDisclaimer, @NonNull ViewPager vpImages) {
    this.rootView = rootView;
    this.btnAddCart = btnAddCart;
    this.clBottomCart = clBottomCart;
    this.indicator = indicator;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.ivProductImage = ivProductImage;
    this.ivShare = ivShare;
    this.llQuantity = llQuantity;
    this.rvPopularProducts = rvPopularProducts;
    this.toolBar = toolBar;
    this.tvBottomCount = tvBottomCount;
    this.tvDescriptionVal = tvDescriptionVal;
    this.tvDisclaimer = tvDisclaimer;
    this.tvDisclaimerVal = tvDisclaimerVal;
    this.tvInStock = tvInStock;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvQuantity = tvQuantity;
    this.viewDisclaimer = viewDisclaimer;
    this.vpImages = vpImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater only takes layout params from parent;
    // joining parent happens through addView below, which needs parent non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not root was attached, so a layout missing a required id throws only
    // after the view may already sit in parent.
    return bind(root);
  }

  /**
   * Looks up each view by its id below rootView. The first missing id ends the lookup and is reported
   * by resource name.
   */
  @NonNull
  public static ActivityProductDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup and left unchanged on break, so it names the view that was not found.
    int id;
    missingId: {
      id = R.id.btnAddCart;
      // The generic findChildViewById result is cast to Button on assignment, so an id on another
      // widget type throws ClassCastException instead of taking the missing-id path.
      Button btnAddCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCart == null) {
        break missingId;
      }

      id = R.id.clBottomCart;
      ConstraintLayout clBottomCart = ViewBindings.findChildViewById(rootView, id);
      if (clBottomCart == null) {
        break missingId;
      }

      id = R.id.indicator;
      // Same walk for every child: a null result breaks out with id still set, so a missing
      // indicator leaves id equal to R.id.indicator and skips ivDelete onwards.
      DotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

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

      id = R.id.ivProductImage;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llQuantity;
      LinearLayout llQuantity = ViewBindings.findChildViewById(rootView, id);
      if (llQuantity == null) {
        break missingId;
      }

      id = R.id.rvPopularProducts;
      RecyclerView rvPopularProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvPopularProducts == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Reached only with a non-null toolBar view; the nested binding is created before the
      // remaining lookups, so it is built even if a later one fails.
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      id = R.id.tvBottomCount;
      TextView tvBottomCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomCount == null) {
        break missingId;
      }

      id = R.id.tvDescriptionVal;
      TextView tvDescriptionVal = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionVal == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvDisclaimerVal;
      TextView tvDisclaimerVal = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimerVal == null) {
        break missingId;
      }

      id = R.id.tvInStock;
      TextView tvInStock = ViewBindings.findChildViewById(rootView, id);
      if (tvInStock == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.viewDisclaimer;
      // Looked up as a plain View, so any widget type under this id passes.
      View viewDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (viewDisclaimer == null) {
        break missingId;
      }

      id = R.id.vpImages;
      ViewPager vpImages = ViewBindings.findChildViewById(rootView, id);
      if (vpImages == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a ConstraintLayout. The
      // argument order must match the private constructor, since the six ImageView and eight
      // TextView arguments share types and a swap among them would still compile.
      return new ActivityProductDetailsBinding((ConstraintLayout) rootView, btnAddCart, clBottomCart, indicator, ivDelete, ivEdit, ivMinus, ivPlus, ivProductImage, ivShare, llQuantity, rvPopularProducts, binding_toolBar, tvBottomCount, tvDescriptionVal, tvDisclaimer, tvDisclaimerVal, tvInStock, tvPrice, tvProductName, tvQuantity, viewDisclaimer, vpImages);
    }
    // getResourceName turns the failed id into package:type/entry form; a missing tvPrice gives a
    // name ending in id/tvPrice, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
