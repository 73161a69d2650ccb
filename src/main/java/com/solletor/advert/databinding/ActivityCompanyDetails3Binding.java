/*
 * Binds the views of the activity_company_details3 layout to typed fields, so callers can reach
 * them without doing their own lookups. Either inflate overload inflates the layout and passes the
 * result to bind. bind looks up each of the fourteen required child views by id in a fixed order,
 * and only when all are found does it build the instance through the private constructor. A caller
 * can also call bind directly on a view inflated elsewhere from this layout. After construction
 * the instance only holds references, and getRoot hands back the CoordinatorLayout at the top of
 * the layout.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.joooonho.SelectableRoundedImageView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityCompanyDetails3Binding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which is how the ViewBinding interface exposes the
   * root, typed here as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field is final and set once. bind throws before construction if any lookup
   * fails, so none of these fields is null on a built instance.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final SelectableRoundedImageView ivCoverImage;

  @NonNull
  public final LinearLayout llAddReview;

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

  /**
   * Private, so instances come only from bind, which has already rejected null for every argument.
   * The constructor stores the arguments as given and checks nothing itself.
   */
  private ActivityCompanyDetails3Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull DotsIndicator indicator, @NonNull SelectableRoundedImageView ivCoverImage,
      @NonNull LinearLayout llAddReview, @NonNull RatingBar rbRating, @NonNull Toolbar toolbar,
      @NonNull TextView tvAddress, @NonNull TextView tvCompanyName, @NonNull TextView tvDescription,
      @NonNull TextView tvEmail, @NonNull TextView tvPhone, @NonNull TextView tvReviewCount,
      @NonNull ViewPager vpImages) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.indicator = indicator;
    this.ivCoverImage = ivCoverImage;
    this.llAddReview = llAddReview;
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

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * until someone adds it to a hierarchy.
   */
  @NonNull
  public static ActivityCompanyDetails3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyDetails3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while addView below does the attaching. attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_company_details3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyDetails3Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still in "id".
    int id;
    // The block ends in a return, so the code after it runs only when a break leaves the block.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById returns null when no view under rootView has this id. Its generic result
      // is cast to the local's type on assignment, so a view with the right id but another class
      // throws ClassCastException here rather than producing the missing-id message.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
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
      SelectableRoundedImageView ivCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverImage == null) {
        break missingId;
      }

      id = R.id.llAddReview;
      LinearLayout llAddReview = ViewBindings.findChildViewById(rootView, id);
      if (llAddReview == null) {
        break missingId;
      }

      id = R.id.rbRating;
      RatingBar rbRating = ViewBindings.findChildViewById(rootView, id);
      if (rbRating == null) {
        break missingId;
      }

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

      // Reached only when all fourteen lookups succeeded. The root is cast only now, so a root
      // that is not a CoordinatorLayout surfaces as ClassCastException after every child was
      // found.
      return new ActivityCompanyDetails3Binding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, indicator, ivCoverImage, llAddReview, rbRating, toolbar, tvAddress,
          tvCompanyName, tvDescription, tvEmail, tvPhone, tvReviewCount, vpImages);
    }
    // Only the first absent view in lookup order is reported, even if several are absent. An
    // example message is "Missing required view with ID: com.solletor.advert:id/tvPhone".
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: a caller gets either a complete instance or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
