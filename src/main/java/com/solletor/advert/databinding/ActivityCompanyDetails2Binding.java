/*
 * Gives typed access to the activity_company_details2 layout under a CoordinatorLayout root. The
 * layout holds an app bar with a collapsing toolbar and a Toolbar, an image ViewPager with a dots
 * indicator, a cover image, a rating bar, a review count, company text fields, and two
 * LinearLayout rows for adding reviews and for products. The inflate overloads create the tree and
 * call bind. bind resolves the fifteen children in field order, constructs the binding only when
 * every one is found, and otherwise throws with the first missing ID.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.solletor.advert.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

@SuppressWarnings("ALL")
public final class ActivityCompanyDetails2Binding implements ViewBinding {
  /**
   * The root is a CoordinatorLayout, and getRoot returns that concrete type, so callers can use
   * coordinator features without casting.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final ImageView ivCoverImage;

  @NonNull
  public final LinearLayout llAddReview;

  @NonNull
  public final LinearLayout llProducts;

  @NonNull
  public final RatingBar rbRating;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReviewCount;

  @NonNull
  public final ViewPager vpImages;

  private ActivityCompanyDetails2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull DotsIndicator indicator, @NonNull ImageView ivCoverImage,
      @NonNull LinearLayout llAddReview, @NonNull LinearLayout llProducts,
      @NonNull RatingBar rbRating, @NonNull Toolbar toolbar, @NonNull TextView tvAddress,
      @NonNull TextView tvCompanyName, @NonNull TextView tvDescription, @NonNull TextView tvEmail,
      @NonNull TextView tvPhone, @NonNull TextView tvReviewCount, @NonNull ViewPager vpImages) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.indicator = indicator;
    this.ivCoverImage = ivCoverImage;
    this.llAddReview = llAddReview;
    this.llProducts = llProducts;
    this.rbRating = rbRating;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvCompanyName = tvCompanyName;
    this.tvDescription = tvDescription;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.tvReviewCount = tvReviewCount;
    this.vpImages = vpImages;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false. The root is neither attached nor given layout
    // params from a container, and the caller is responsible for placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the layout's own root, which bind then casts. The
    // attaching is done separately below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_company_details2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyDetails2Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out. For example, if everything
    // through tvPhone is found but tvReviewCount is absent, id holds R.id.tvReviewCount and
    // vpImages is never searched.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The field collapsingToolbar reads from the resource ID collapsing_toolbar. A failure here
      // is reported under that underscored resource name, not the field name.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.indicator;
      DotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivCoverImage;
      ImageView ivCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverImage == null) {
        break missingId;
      }

      id = R.id.llAddReview;
      LinearLayout llAddReview = ViewBindings.findChildViewById(rootView, id);
      if (llAddReview == null) {
        break missingId;
      }

      id = R.id.llProducts;
      LinearLayout llProducts = ViewBindings.findChildViewById(rootView, id);
      if (llProducts == null) {
        break missingId;
      }

      id = R.id.rbRating;
      RatingBar rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

      // This toolbar is found directly as a Toolbar and stored as a plain view. It is not wrapped
      // in a separate binding.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvReviewCount;
      TextView tvReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewCount == null) {
        break missingId;
      }

      id = R.id.vpImages;
      ViewPager vpImages = ViewBindings.findChildViewById(rootView, id);
      if (vpImages == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout. A different root type throws
      // ClassCastException here, even though all fifteen lookups succeeded.
      return new ActivityCompanyDetails2Binding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, indicator, ivCoverImage, llAddReview, llProducts, rbRating, toolbar,
          tvAddress, tvCompanyName, tvDescription, tvEmail, tvPhone, tvReviewCount, vpImages);
    }
    // Reached only through a break. The resource name of the last assigned id makes the exception
    // message identify exactly which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
