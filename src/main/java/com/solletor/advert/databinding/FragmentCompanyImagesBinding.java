/*
 * Binds the company images screen: inflates its layout and exposes four buttons, a ViewPager with
 * a DotsIndicator, a logo ImageView, a RelativeLayout container and a RecyclerView, plus the root
 * under clMain. Both inflate overloads call bind, which looks up the children in field-name order
 * and throws at the first missing id, so a returned binding holds only non-null views. The
 * indicator and the pager are separate references that nothing here links, so any pairing of the
 * two is left to the caller.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.solletor.advert.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class FragmentCompanyImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddImage;

  @NonNull
  public final AppCompatButton btnAddLogo;

  @NonNull
  public final AppCompatButton btnAddProducts;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * Same instance as the private root, taken by casting rather than by id.
   */
  @NonNull
  public final ConstraintLayout clMain;

  /**
   * Class from the viewpagerdotsindicator library; the layout must declare this type under
   * R.id.indicator for the lookup in bind to succeed.
   */
  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final ImageView ivCompanyLogo;

  @NonNull
  public final RelativeLayout rlCompanyImages;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final ViewPager vpImages;

  private FragmentCompanyImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddImage, @NonNull AppCompatButton btnAddLogo,
      @NonNull AppCompatButton btnAddProducts, @NonNull AppCompatButton btnNext,
      @NonNull ConstraintLayout clMain, @NonNull DotsIndicator indicator,
      @NonNull ImageView ivCompanyLogo, @NonNull RelativeLayout rlCompanyImages,
      @NonNull RecyclerView rvProducts, @NonNull ViewPager vpImages) {
    this.rootView = rootView;
    this.btnAddImage = btnAddImage;
    this.btnAddLogo = btnAddLogo;
    this.btnAddProducts = btnAddProducts;
    this.btnNext = btnNext;
    this.clMain = clMain;
    this.indicator = indicator;
    this.ivCompanyLogo = ivCompanyLogo;
    this.rlCompanyImages = rlCompanyImages;
    this.rvProducts = rvProducts;
    this.vpImages = vpImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached and added by hand only when attachToParent is true, which
   * then requires a non-null parent; bind always receives the inflated root.
   */
  @NonNull
  public static FragmentCompanyImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_company_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyImagesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnAddImage;
      AppCompatButton btnAddImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImage == null) {
        break missingId;
      }

      id = R.id.btnAddLogo;
      AppCompatButton btnAddLogo = ViewBindings.findChildViewById(rootView, id);
      if (btnAddLogo == null) {
        break missingId;
      }

      id = R.id.btnAddProducts;
      AppCompatButton btnAddProducts = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProducts == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout; this is raised after
      // the four button lookups succeed and before the remaining ones run.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.indicator;
      DotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivCompanyLogo;
      ImageView ivCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.rlCompanyImages;
      RelativeLayout rlCompanyImages = ViewBindings.findChildViewById(rootView, id);
      if (rlCompanyImages == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      // Final check; reaching the constructor means all nine looked-up children were found.
      id = R.id.vpImages;
      ViewPager vpImages = ViewBindings.findChildViewById(rootView, id);
      if (vpImages == null) {
        break missingId;
      }

      return new FragmentCompanyImagesBinding((ConstraintLayout) rootView, btnAddImage, btnAddLogo,
          btnAddProducts, btnNext, clMain, indicator, ivCompanyLogo, rlCompanyImages, rvProducts,
          vpImages);
    }
    // Reached only by a break; id names the first absent child in lookup order. For example, a
    // layout lacking both btnAddLogo and vpImages reports btnAddLogo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
