/*
 * Gives typed access to the nineteen child views of one activity_store_details tree: an image
 * ViewPager with a DotsIndicator, a product list, five text views, seven ImageViews, two inner
 * ConstraintLayouts, a button and the included toolbar as a nested ToolbarBinding. inflate creates
 * the tree and hands it to bind. bind resolves all nineteen ids in alphabetical order and either
 * builds the binding once, with every field set, or throws on the first absent id. Because the
 * fields are final, a binding always reflects the tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.solletor.advert.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Typed handles to the views of the activity_store_details layout. Only bind builds instances, so every field is
 * non-null.
 */
public final class ActivityStoreDetailsBinding implements ViewBinding {
  /**
   * The view getRoot returns. It is the cast rootView passed to bind, not one of the looked-up
   * children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddStore;

  /**
   * Typed as ConstraintLayout like the root, but found by its own id below the root, so it is a
   * separate view.
   */
  @NonNull
  public final ConstraintLayout clBottomCart;

  @NonNull
  public final ConstraintLayout clEditView;

  /**
   * bind only finds and casts this indicator; it does not connect it to vpImages, so any pairing
   * must happen in the caller.
   */
  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivWebsite;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final RecyclerView rvProducts;

  /**
   * Nested binding built by ToolbarBinding.bind from the view under the toolBar id, not the raw
   * view itself.
   */
  @NonNull
  public final ToolbarBinding toolBar;

  @NonNull
  public final TextView tvDescriptionVal;

  @NonNull
  public final TextView tvEngageCount;

  @NonNull
  public final TextView tvOtherDetails;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvViewCount;

  @NonNull
  public final ViewPager vpImages;

  /**
   * Private, so bind is the only way to get an instance; bind passes the arguments in field order.
   */
  private ActivityStoreDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnAddStore, @NonNull ConstraintLayout clBottomCart, @NonNull ConstraintLayout clEditView, @NonNull DotsIndicator indicator, @NonNull ImageView ivCall, @NonNull ImageView ivDelete, @NonNull ImageView ivEdit, @NonNull ImageView ivEmail, @NonNull ImageView ivShare, @NonNull ImageView ivWebsite, @NonNull ImageView ivWhatsapp, @NonNull RecyclerView rvProducts, @NonNull ToolbarBinding toolBar, @NonNull TextView tvDescriptionVal, @NonNull TextView tvEngageCount, @NonNull TextView tvOtherDetails, @NonNull TextView tvProductName, @NonNull TextView tvViewCount, @NonNull ViewPager vpImages) {
    this.rootView = rootView;
    this.btnAddStore = btnAddStore;
    this.clBottomCart = clBottomCart;
    this.clEditView = clEditView;
    this.indicator = indicator;
    this.ivCall = ivCall;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivEmail = ivEmail;
    this.ivShare = ivShare;
    this.ivWebsite = ivWebsite;
    this.ivWhatsapp = ivWhatsapp;
    this.rvProducts = rvProducts;
    this.toolBar = toolBar;
    this.tvDescriptionVal = tvDescriptionVal;
    this.tvEngageCount = tvEngageCount;
    this.tvOtherDetails = tvOtherDetails;
    this.tvProductName = tvProductName;
    this.tvViewCount = tvViewCount;
    this.vpImages = vpImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is what bind receives.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_store_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true but parent is null, this throws a NullPointerException after
      // inflation has already run.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by its id below rootView. The first missing id ends the lookup and is reported
   * by resource name.
   */
  @NonNull
  public static ActivityStoreDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the error path after the block knows which id failed.
    int id;
    missingId: {
      // The order follows the ids alphabetically. If ivShare and vpImages were both absent, only
      // ivShare is reported and no binding is built.
      id = R.id.btnAddStore;
      AppCompatButton btnAddStore = ViewBindings.findChildViewById(rootView, id);
      if (btnAddStore == null) {
        break missingId;
      }

      id = R.id.clBottomCart;
      ConstraintLayout clBottomCart = ViewBindings.findChildViewById(rootView, id);
      if (clBottomCart == null) {
        break missingId;
      }

      id = R.id.clEditView;
      ConstraintLayout clEditView = ViewBindings.findChildViewById(rootView, id);
      if (clEditView == null) {
        break missingId;
      }

      id = R.id.indicator;
      // The generic findChildViewById takes its type from this assignment. A view of another class
      // under this id therefore throws a ClassCastException instead of being reported as missing.
      DotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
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

      id = R.id.ivEmail;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivWebsite;
      ImageView ivWebsite = ViewBindings.findChildViewById(rootView, id);
      if (ivWebsite == null) {
        break missingId;
      }

      id = R.id.ivWhatsapp;
      ImageView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Plain View because it only feeds ToolbarBinding.bind.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Runs between lookups: an exception from ToolbarBinding.bind stops the method before
      // tvDescriptionVal and the later ids are checked.
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      id = R.id.tvDescriptionVal;
      TextView tvDescriptionVal = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionVal == null) {
        break missingId;
      }

      id = R.id.tvEngageCount;
      TextView tvEngageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEngageCount == null) {
        break missingId;
      }

      id = R.id.tvOtherDetails;
      TextView tvOtherDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherDetails == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvViewCount;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      id = R.id.vpImages;
      ViewPager vpImages = ViewBindings.findChildViewById(rootView, id);
      if (vpImages == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups return non-null. The root cast here is the last
      // check that can fail.
      return new ActivityStoreDetailsBinding((ConstraintLayout) rootView, btnAddStore, clBottomCart, clEditView, indicator, ivCall, ivDelete, ivEdit, ivEmail, ivShare, ivWebsite, ivWhatsapp, rvProducts, binding_toolBar, tvDescriptionVal, tvEngageCount, tvOtherDetails, tvProductName, tvViewCount, vpImages);
    }
    // Turns the failing id into its full name, such as com.solletor.advert:id/vpImages, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
