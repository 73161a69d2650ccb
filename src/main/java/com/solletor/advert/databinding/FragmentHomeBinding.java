/*
 * Binds the views of the fragment_home layout to typed final fields: nineteen clickable areas, all
 * held as LinearLayout except one CardView. inflate builds the tree and hands it to bind; bind can
 * also be called directly on a tree inflated elsewhere. bind finds every required child first and
 * only then calls the private constructor, so a half-filled binding is never returned. A missing
 * child stops the lookups and raises an exception that names its id.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solletor.advert.R;

/**
 * Each field is final and set once from bind, so a binding stays tied to the tree it was created
 * for.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private root reference; bind casts the incoming view to ConstraintLayout, so a different root
   * class fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as LinearLayout, not a button type, so the view with this id in the layout must be a
   * LinearLayout or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout btnShop;

  @NonNull
  public final LinearLayout llBuyAirTIme;

  @NonNull
  public final LinearLayout llCampaign;

  @NonNull
  public final LinearLayout llCastVote;

  @NonNull
  public final LinearLayout llDiscountCenter;

  @NonNull
  public final LinearLayout llElectricity;

  @NonNull
  public final LinearLayout llFillSurvey;

  /**
   * Unlike its neighbours this field is a CardView; changing that view's class in the layout
   * without changing this type breaks bind.
   */
  @NonNull
  public final CardView llHistory;

  @NonNull
  public final LinearLayout llMarketPlace;

  @NonNull
  public final LinearLayout llSearchCompany;

  @NonNull
  public final LinearLayout llShowroom;

  @NonNull
  public final LinearLayout llTransfer;

  @NonNull
  public final LinearLayout llTvBill;

  @NonNull
  public final LinearLayout llUploadAdverts;

  @NonNull
  public final LinearLayout llUploadProfile;

  @NonNull
  public final LinearLayout llUploadSurvey;

  @NonNull
  public final LinearLayout llWatchAdverts;

  @NonNull
  public final LinearLayout llWaterBill;

  @NonNull
  public final LinearLayout llWithdraw;

  /**
   * Performs no checks of its own and relies on bind having rejected every null before calling it.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnShop,
      @NonNull LinearLayout llBuyAirTIme, @NonNull LinearLayout llCampaign,
      @NonNull LinearLayout llCastVote, @NonNull LinearLayout llDiscountCenter,
      @NonNull LinearLayout llElectricity, @NonNull LinearLayout llFillSurvey,
      @NonNull CardView llHistory, @NonNull LinearLayout llMarketPlace,
      @NonNull LinearLayout llSearchCompany, @NonNull LinearLayout llShowroom,
      @NonNull LinearLayout llTransfer, @NonNull LinearLayout llTvBill,
      @NonNull LinearLayout llUploadAdverts, @NonNull LinearLayout llUploadProfile,
      @NonNull LinearLayout llUploadSurvey, @NonNull LinearLayout llWatchAdverts,
      @NonNull LinearLayout llWaterBill, @NonNull LinearLayout llWithdraw) {
    this.rootView = rootView;
    this.btnShop = btnShop;
    this.llBuyAirTIme = llBuyAirTIme;
    this.llCampaign = llCampaign;
    this.llCastVote = llCastVote;
    this.llDiscountCenter = llDiscountCenter;
    this.llElectricity = llElectricity;
    this.llFillSurvey = llFillSurvey;
    this.llHistory = llHistory;
    this.llMarketPlace = llMarketPlace;
    this.llSearchCompany = llSearchCompany;
    this.llShowroom = llShowroom;
    this.llTransfer = llTransfer;
    this.llTvBill = llTvBill;
    this.llUploadAdverts = llUploadAdverts;
    this.llUploadProfile = llUploadProfile;
    this.llUploadSurvey = llUploadSurvey;
    this.llWatchAdverts = llWatchAdverts;
    this.llWaterBill = llWaterBill;
    this.llWithdraw = llWithdraw;
  }

  /**
   * Gives back the view bind received, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the returned root is
   * detached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only shapes the root's layout parameters; whether the root is added to
   * it depends on attachToParent.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself, which bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Adding the view here with a null parent throws NullPointerException after the layout has
    // been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the children in field order and gives up at the first one absent. Example: if btnShop
   * and llWithdraw are both missing, the loop stops at btnShop, so only that name appears in the
   * message and llWithdraw is never looked up.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The return inside this labelled block is the success path; every break skips it and falls
    // through to the throw.
    missingId: {
      id = R.id.btnShop;
      LinearLayout btnShop = ViewBindings.findChildViewById(rootView, id);
      if (btnShop == null) {
        break missingId;
      }

      id = R.id.llBuyAirTIme;
      LinearLayout llBuyAirTIme = ViewBindings.findChildViewById(rootView, id);
      if (llBuyAirTIme == null) {
        break missingId;
      }

      id = R.id.llCampaign;
      LinearLayout llCampaign = ViewBindings.findChildViewById(rootView, id);
      if (llCampaign == null) {
        break missingId;
      }

      id = R.id.llCastVote;
      LinearLayout llCastVote = ViewBindings.findChildViewById(rootView, id);
      if (llCastVote == null) {
        break missingId;
      }

      id = R.id.llDiscountCenter;
      LinearLayout llDiscountCenter = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountCenter == null) {
        break missingId;
      }

      id = R.id.llElectricity;
      LinearLayout llElectricity = ViewBindings.findChildViewById(rootView, id);
      if (llElectricity == null) {
        break missingId;
      }

      id = R.id.llFillSurvey;
      LinearLayout llFillSurvey = ViewBindings.findChildViewById(rootView, id);
      if (llFillSurvey == null) {
        break missingId;
      }

      id = R.id.llHistory;
      // The assignment casts the found view to CardView, so a view with this id of another class
      // throws ClassCastException rather than reaching the missing-view path.
      CardView llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.llMarketPlace;
      LinearLayout llMarketPlace = ViewBindings.findChildViewById(rootView, id);
      if (llMarketPlace == null) {
        break missingId;
      }

      id = R.id.llSearchCompany;
      LinearLayout llSearchCompany = ViewBindings.findChildViewById(rootView, id);
      if (llSearchCompany == null) {
        break missingId;
      }

      id = R.id.llShowroom;
      LinearLayout llShowroom = ViewBindings.findChildViewById(rootView, id);
      if (llShowroom == null) {
        break missingId;
      }

      id = R.id.llTransfer;
      LinearLayout llTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llTransfer == null) {
        break missingId;
      }

      id = R.id.llTvBill;
      LinearLayout llTvBill = ViewBindings.findChildViewById(rootView, id);
      if (llTvBill == null) {
        break missingId;
      }

      id = R.id.llUploadAdverts;
      LinearLayout llUploadAdverts = ViewBindings.findChildViewById(rootView, id);
      if (llUploadAdverts == null) {
        break missingId;
      }

      id = R.id.llUploadProfile;
      LinearLayout llUploadProfile = ViewBindings.findChildViewById(rootView, id);
      if (llUploadProfile == null) {
        break missingId;
      }

      id = R.id.llUploadSurvey;
      LinearLayout llUploadSurvey = ViewBindings.findChildViewById(rootView, id);
      if (llUploadSurvey == null) {
        break missingId;
      }

      id = R.id.llWatchAdverts;
      LinearLayout llWatchAdverts = ViewBindings.findChildViewById(rootView, id);
      if (llWatchAdverts == null) {
        break missingId;
      }

      id = R.id.llWaterBill;
      LinearLayout llWaterBill = ViewBindings.findChildViewById(rootView, id);
      if (llWaterBill == null) {
        break missingId;
      }

      id = R.id.llWithdraw;
      LinearLayout llWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (llWithdraw == null) {
        break missingId;
      }

      // This cast requires the root to be a ConstraintLayout; any other root throws even after all
      // children were found.
      return new FragmentHomeBinding((ConstraintLayout) rootView, btnShop, llBuyAirTIme, llCampaign,
          llCastVote, llDiscountCenter, llElectricity, llFillSurvey, llHistory, llMarketPlace,
          llSearchCompany, llShowroom, llTransfer, llTvBill, llUploadAdverts, llUploadProfile,
          llUploadSurvey, llWatchAdverts, llWaterBill, llWithdraw);
    }
    // Converts the failing id into its package:type/name resource name; an id absent from these
    // resources throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
