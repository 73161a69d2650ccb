/*
 * Gives typed access to the eight child views of the fragment_showroom_home layout, among them two
 * RecyclerViews, two ShimmerFrameLayouts, a ViewPager2 and a DotsIndicator. inflate builds the
 * tree from that layout and passes its root to bind. bind resolves the children by id in a fixed
 * order and builds the binding only after all eight are found. The root must be a
 * ConstraintLayout, and getRoot returns that same view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.solletor.advert.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Typed handles to the views of the fragment_showroom_home layout. Only bind builds instances, so every field is
 * non-null.
 */
public final class FragmentShowroomHomeBinding implements ViewBinding {
  /**
   * The root view given to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvTrending;

  /**
   * shimmerBanner and shimmerProducts share the type ShimmerFrameLayout, and rvCategories and
   * rvTrending share RecyclerView, so each pair is told apart only by its id.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerBanner;

  @NonNull
  public final ShimmerFrameLayout shimmerProducts;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager2 vpBanners;

  private FragmentShowroomHomeBinding(@NonNull ConstraintLayout rootView, @NonNull DotsIndicator indicator, @NonNull ImageView ivBack, @NonNull RecyclerView rvCategories, @NonNull RecyclerView rvTrending, @NonNull ShimmerFrameLayout shimmerBanner, @NonNull ShimmerFrameLayout shimmerProducts, @NonNull TextView tvSearch, @NonNull ViewPager2 vpBanners) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.rvCategories = rvCategories;
    this.rvTrending = rvTrending;
    this.shimmerBanner = shimmerBanner;
    this.shimmerProducts = shimmerProducts;
    this.tvSearch = tvSearch;
    this.vpBanners = vpBanners;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowroomHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowroomHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because when it attaches it returns the parent
    // instead of the inflated root, and bind must receive the root.
    View root = inflater.inflate(R.layout.fragment_showroom_home, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by its id below rootView. The first missing id ends the lookup and is reported
   * by resource name.
   */
  @NonNull
  public static FragmentShowroomHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from indicator to vpBanners and stop at the first gap. If ivBack
    // and vpBanners are both absent, id still holds ivBack when the block is left, so only ivBack
    // is reported.
    missingId: {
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

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.vpBanners;
      ViewPager2 vpBanners = ViewBindings.findChildViewById(rootView, id);
      if (vpBanners == null) {
        break missingId;
      }

      // Reached only with all eight views found; the cast throws ClassCastException when rootView
      // is not a ConstraintLayout.
      return new FragmentShowroomHomeBinding((ConstraintLayout) rootView, indicator, ivBack, rvCategories, rvTrending, shimmerBanner, shimmerProducts, tvSearch, vpBanners);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
