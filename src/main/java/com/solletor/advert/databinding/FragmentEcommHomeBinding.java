/*
 * Binds the views of the fragment_ecomm_home layout to typed final fields, so callers can reach
 * them without looking up ids themselves. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already inflated tree straight to
 * bind. bind resolves all nineteen child views before it builds the instance, so a binding exists
 * only when every view was found; otherwise it throws, naming the first missing id. An instance
 * holds nothing but these references, fixed at construction.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solletor.advert.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Instances come only from bind through the private constructor, and every field is final, so a
 * binding never switches to another view tree after it is made.
 */
public final class FragmentEcommHomeBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot; bind casts the view it is given to
   * ConstraintLayout, so a layout with a different root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DotsIndicator bannerIndicator;

  /**
   * A Barrier draws nothing itself, but it is still a required view: if the layout drops it, bind
   * fails just as for any visible child.
   */
  @NonNull
  public final Barrier barrierProducts;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final ShimmerFrameLayout shimmerBanner;

  @NonNull
  public final ShimmerFrameLayout shimmerCategories;

  @NonNull
  public final ShimmerFrameLayout shimmerProducts;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressType;

  @NonNull
  public final TextView tvCartCount;

  @NonNull
  public final TextView tvExploreCategories;

  @NonNull
  public final TextView tvPopularProducts;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvShowCategories;

  @NonNull
  public final ViewPager2 vpBanners;

  /**
   * Stores each reference without checking it; the non-null guarantee comes from bind, which calls
   * this only after every lookup has succeeded.
   */
  private FragmentEcommHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull DotsIndicator bannerIndicator, @NonNull Barrier barrierProducts,
      @NonNull ImageView ivCart, @NonNull ImageView ivLocation, @NonNull RelativeLayout rlAddress,
      @NonNull RecyclerView rvCategories, @NonNull RecyclerView rvProducts,
      @NonNull ShimmerFrameLayout shimmerBanner, @NonNull ShimmerFrameLayout shimmerCategories,
      @NonNull ShimmerFrameLayout shimmerProducts, @NonNull Toolbar toolbar,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressType, @NonNull TextView tvCartCount,
      @NonNull TextView tvExploreCategories, @NonNull TextView tvPopularProducts,
      @NonNull TextView tvSearch, @NonNull TextView tvShowCategories,
      @NonNull ViewPager2 vpBanners) {
    this.rootView = rootView;
    this.bannerIndicator = bannerIndicator;
    this.barrierProducts = barrierProducts;
    this.ivCart = ivCart;
    this.ivLocation = ivLocation;
    this.rlAddress = rlAddress;
    this.rvCategories = rvCategories;
    this.rvProducts = rvProducts;
    this.shimmerBanner = shimmerBanner;
    this.shimmerCategories = shimmerCategories;
    this.shimmerProducts = shimmerProducts;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvAddressType = tvAddressType;
    this.tvCartCount = tvCartCount;
    this.tvExploreCategories = tvExploreCategories;
    this.tvPopularProducts = tvPopularProducts;
    this.tvSearch = tvSearch;
    this.tvShowCategories = tvShowCategories;
    this.vpBanners = vpBanners;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout rather than plain
   * View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and the view is left detached.
   */
  @NonNull
  public static FragmentEcommHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only so the inflater can build the root's layout parameters for it;
   * attaching is decided separately below.
   */
  @NonNull
  public static FragmentEcommHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root rather than the parent, which is
    // the view bind must search and cast.
    View root = inflater.inflate(R.layout.fragment_ecomm_home, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout containing these ids, whether it came from
   * inflate or was inflated elsewhere. Lookups run in field order and stop at the first absent
   * view: if ivCart is missing, id still holds R.id.ivCart when the block is left, the message
   * names that resource, and the later views are never searched.
   */
  @NonNull
  public static FragmentEcommHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labelled block is the only way to reach the throw below; the success
    // path returns from inside it.
    missingId: {
      id = R.id.bannerIndicator;
      // The generic result is cast to DotsIndicator at this assignment, so a view with this id but
      // another class raises ClassCastException instead of being reported as missing.
      DotsIndicator bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.barrierProducts;
      Barrier barrierProducts = ViewBindings.findChildViewById(rootView, id);
      if (barrierProducts == null) {
        break missingId;
      }

      id = R.id.ivCart;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.rlAddress;
      RelativeLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.shimmerBanner;
      ShimmerFrameLayout shimmerBanner = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBanner == null) {
        break missingId;
      }

      id = R.id.shimmerCategories;
      ShimmerFrameLayout shimmerCategories = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCategories == null) {
        break missingId;
      }

      id = R.id.shimmerProducts;
      ShimmerFrameLayout shimmerProducts = ViewBindings.findChildViewById(rootView, id);
      if (shimmerProducts == null) {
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

      id = R.id.tvAddressType;
      TextView tvAddressType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressType == null) {
        break missingId;
      }

      id = R.id.tvCartCount;
      TextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tvExploreCategories;
      TextView tvExploreCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvExploreCategories == null) {
        break missingId;
      }

      id = R.id.tvPopularProducts;
      TextView tvPopularProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvPopularProducts == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvShowCategories;
      TextView tvShowCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCategories == null) {
        break missingId;
      }

      id = R.id.vpBanners;
      ViewPager2 vpBanners = ViewBindings.findChildViewById(rootView, id);
      if (vpBanners == null) {
        break missingId;
      }

      // Even after all children are found, this cast throws ClassCastException if the given root
      // is not a ConstraintLayout.
      return new FragmentEcommHomeBinding((ConstraintLayout) rootView, bannerIndicator,
          barrierProducts, ivCart, ivLocation, rlAddress, rvCategories, rvProducts, shimmerBanner,
          shimmerCategories, shimmerProducts, toolbar, tvAddress, tvAddressType, tvCartCount,
          tvExploreCategories, tvPopularProducts, tvSearch, tvShowCategories, vpBanners);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; for an
    // id unknown to these resources it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
