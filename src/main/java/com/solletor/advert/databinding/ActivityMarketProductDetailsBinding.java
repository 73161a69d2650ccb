/*
 * Holds typed references to every required view of the product details layout, so callers can use
 * them without repeated lookups. Callers start from one of the two inflate methods, or from bind
 * on a view that is already inflated. inflate builds the layout and always ends in bind, which
 * looks up each child by id, wraps the toolbar child in its own ToolbarBinding, and only then
 * calls the private constructor. Either every view is found and a binding is returned, or a
 * NullPointerException naming the first missing id is thrown, so a half-filled instance never
 * exists.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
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
 * Every field is final and set only by the private constructor, which only bind calls, so a
 * binding never changes which views it points to.
 */
public final class ActivityMarketProductDetailsBinding implements ViewBinding {
  /**
   * The inflated layout itself, kept private and exposed through getRoot; bind casts the view it
   * is given to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContact;

  @NonNull
  public final ConstraintLayout clBottomCart;

  @NonNull
  public final ConstraintLayout clEditView;

  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivWebsite;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final RatingBar ratingCourse;

  @NonNull
  public final RecyclerView rvProducts;

  /**
   * Unlike the other fields this holds a nested binding rather than a view; bind builds it from
   * the view with id toolBar, so callers go through that binding instead of a raw view.
   */
  @NonNull
  public final ToolbarBinding toolBar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionVal;

  @NonNull
  public final TextView tvEngage;

  @NonNull
  public final TextView tvEngageCount;

  @NonNull
  public final TextView tvOtherDetails;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProducts;

  @NonNull
  public final TextView tvViewCount;

  @NonNull
  public final TextView tvViews;

  @NonNull
  public final View viewImage;

  @NonNull
  public final ViewPager vpImages;

  /**
   * Arguments arrive in the order bind looks them up and are stored as given; nothing is checked
   * here because bind has already rejected any null lookup.
   */
  private ActivityMarketProductDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContact, @NonNull ConstraintLayout clBottomCart,
      @NonNull ConstraintLayout clEditView, @NonNull DotsIndicator indicator,
      @NonNull ImageView ivCall, @NonNull ImageView ivEdit, @NonNull ImageView ivEmail,
      @NonNull ImageView ivRemove, @NonNull ImageView ivShare, @NonNull ImageView ivWebsite,
      @NonNull ImageView ivWhatsapp, @NonNull RatingBar ratingCourse,
      @NonNull RecyclerView rvProducts, @NonNull ToolbarBinding toolBar,
      @NonNull TextView tvDescription, @NonNull TextView tvDescriptionVal, @NonNull TextView tvEngage,
      @NonNull TextView tvEngageCount, @NonNull TextView tvOtherDetails, @NonNull TextView tvPrice,
      @NonNull TextView tvProductName, @NonNull TextView tvProducts, @NonNull TextView tvViewCount,
      @NonNull TextView tvViews, @NonNull View viewImage, @NonNull ViewPager vpImages) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.clBottomCart = clBottomCart;
    this.clEditView = clEditView;
    this.indicator = indicator;
    this.ivCall = ivCall;
    this.ivEdit = ivEdit;
    this.ivEmail = ivEmail;
    this.ivRemove = ivRemove;
    this.ivShare = ivShare;
    this.ivWebsite = ivWebsite;
    this.ivWhatsapp = ivWhatsapp;
    this.ratingCourse = ratingCourse;
    this.rvProducts = rvProducts;
    this.toolBar = toolBar;
    this.tvDescription = tvDescription;
    this.tvDescriptionVal = tvDescriptionVal;
    this.tvEngage = tvEngage;
    this.tvEngageCount = tvEngageCount;
    this.tvOtherDetails = tvOtherDetails;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvProducts = tvProducts;
    this.tvViewCount = tvViewCount;
    this.tvViews = tvViews;
    this.viewImage = viewImage;
    this.vpImages = vpImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call, namely the view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityMarketProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root's layout parameters are not applied, and the
    // caller must place getRoot in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout
    // parameters without adding it yet; adding happens in the next step, and only when asked.
    View root = inflater.inflate(R.layout.activity_market_product_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because it is dereferenced here.
      parent.addView(root);
    }
    // Inflation always ends in bind, so a layout missing any required id fails here rather than at
    // first use.
    return bind(root);
  }

  @NonNull
  public static ActivityMarketProductDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and the first null stops the search: if btnContact is found but
    // clBottomCart is not, the break leaves id equal to R.id.clBottomCart and no later id is
    // tried.
    missingId: {
      id = R.id.btnContact;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself; the
      // result is cast to the declared type on assignment, so a view with this id but another
      // class fails with ClassCastException instead of the missing-view error.
      AppCompatButton btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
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
      DotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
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

      id = R.id.ivRemove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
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

      id = R.id.ratingCourse;
      RatingBar ratingCourse = ViewBindings.findChildViewById(rootView, id);
      if (ratingCourse == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Kept as a plain View because it is only needed to build the nested binding on the next
      // line.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The toolbar view is handed to ToolbarBinding.bind straight away, before the later lookups,
      // and only the returned binding is passed on to the constructor.
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDescriptionVal;
      TextView tvDescriptionVal = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionVal == null) {
        break missingId;
      }

      id = R.id.tvEngage;
      TextView tvEngage = ViewBindings.findChildViewById(rootView, id);
      if (tvEngage == null) {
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

      id = R.id.tvProducts;
      TextView tvProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvProducts == null) {
        break missingId;
      }

      id = R.id.tvViewCount;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      id = R.id.tvViews;
      TextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      id = R.id.viewImage;
      // Bound as a plain View, so any view class with this id is accepted.
      View viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      id = R.id.vpImages;
      // This is the last required view; reaching the return below means all 26 child lookups in
      // this block succeeded.
      ViewPager vpImages = ViewBindings.findChildViewById(rootView, id);
      if (vpImages == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException even when every child was found.
      return new ActivityMarketProductDetailsBinding((ConstraintLayout) rootView, btnContact,
          clBottomCart, clEditView, indicator, ivCall, ivEdit, ivEmail, ivRemove, ivShare,
          ivWebsite, ivWhatsapp, ratingCourse, rvProducts, binding_toolBar, tvDescription,
          tvDescriptionVal, tvEngage, tvEngageCount, tvOtherDetails, tvPrice, tvProductName,
          tvProducts, tvViewCount, tvViews, viewImage, vpImages);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name of the form
    // package:id/entry, for example "com.solletor.advert:id/clBottomCart" in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means the caller gets no binding at all, never a partly
    // filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
