/*
 * Binds the marketplace home layout's views to typed final fields, including its banner pager,
 * dots indicator, shimmer placeholders and two lists. The inflate overloads build the layout and
 * pass the root to bind. Bind looks up each of the fourteen children by id in a fixed order and
 * hands them to the private constructor. The first absent child aborts binding with an exception
 * naming its resource.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solletor.advert.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class FragmentMarketplaceHomeBinding implements ViewBinding {
  /**
   * The layout's top view, exposed through getRoot; unlike the child fields it is not searched for
   * by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper, but it carries an id in the tree and is required like the other
   * children.
   */
  @NonNull
  public final Barrier barrierCategories;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvTrending;

  @NonNull
  public final ShimmerFrameLayout shimmerBanner;

  @NonNull
  public final ShimmerFrameLayout shimmerProducts;

  @NonNull
  public final TextView tvCategories;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrending;

  @NonNull
  public final ViewPager2 vpBanners;

  private FragmentMarketplaceHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierCategories, @NonNull ConstraintLayout clHeader,
      @NonNull DotsIndicator indicator, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvCategories, @NonNull RecyclerView rvTrending,
      @NonNull ShimmerFrameLayout shimmerBanner, @NonNull ShimmerFrameLayout shimmerProducts,
      @NonNull TextView tvCategories, @NonNull TextView tvSearch, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull TextView tvTrending, @NonNull ViewPager2 vpBanners) {
    this.rootView = rootView;
    this.barrierCategories = barrierCategories;
    this.clHeader = clHeader;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.rvCategories = rvCategories;
    this.rvTrending = rvTrending;
    this.shimmerBanner = shimmerBanner;
    this.shimmerProducts = shimmerProducts;
    this.tvCategories = tvCategories;
    this.tvSearch = tvSearch;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvTrending = tvTrending;
    this.vpBanners = vpBanners;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplaceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketplaceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually, so the returned binding always wraps the layout's
    // own root while parent only supplies layout params; with attachToParent true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_marketplace_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplaceHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookups run in declaration order and stop at the first null, so only one missing view is
    // ever reported; with barrierCategories present and clHeader absent, the message names
    // clHeader even if later views are also gone.
    missingId: {
      id = R.id.barrierCategories;
      // findChildViewById searches beneath the root, not the root itself, and returns null if the
      // root is not a ViewGroup.
      Barrier barrierCategories = ViewBindings.findChildViewById(rootView, id);
      if (barrierCategories == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.indicator;
      DotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.rvTrending;
      RecyclerView rvTrending = ViewBindings.findChildViewById(rootView, id);
      if (rvTrending == null) {
        break missingId;
      }

      id = R.id.shimmerBanner;
      ShimmerFrameLayout shimmerBanner = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBanner == null) {
        break missingId;
      }

      id = R.id.shimmerProducts;
      ShimmerFrameLayout shimmerProducts = ViewBindings.findChildViewById(rootView, id);
      if (shimmerProducts == null) {
        break missingId;
      }

      id = R.id.tvCategories;
      TextView tvCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvCategories == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTrending;
      TextView tvTrending = ViewBindings.findChildViewById(rootView, id);
      if (tvTrending == null) {
        break missingId;
      }

      id = R.id.vpBanners;
      ViewPager2 vpBanners = ViewBindings.findChildViewById(rootView, id);
      if (vpBanners == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeded, so a missing view is reported
      // before a root of the wrong type, which would fail this cast with ClassCastException.
      return new FragmentMarketplaceHomeBinding((ConstraintLayout) rootView, barrierCategories,
          clHeader, indicator, ivBack, rvCategories, rvTrending, shimmerBanner, shimmerProducts,
          tvCategories, tvSearch, tvSubtitle, tvTitle, tvTrending, vpBanners);
    }
    // id still holds the value that triggered the break, and getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path; the caller sees only the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
