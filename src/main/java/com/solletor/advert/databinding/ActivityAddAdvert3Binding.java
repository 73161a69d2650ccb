/*
 * Binds the activity_add_advert3 layout to typed fields for two EditTexts, three RadioButtons,
 * grouped LinearLayout rows, many TextViews, an image pager with a dots indicator, and a toolbar.
 * inflate creates the view tree from that layout and forwards its root to bind. bind casts the
 * root, looks up each remaining view by ID in a fixed order, and either throws for the first
 * absent one or builds the binding through the private constructor. Nothing is recomputed after
 * construction: the fields are final references into one tree, and getRoot returns its
 * ConstraintLayout root.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.solletor.advert.R;
import com.joooonho.SelectableRoundedImageView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Construction goes only through inflate or bind, so every instance has had all of its views
 * checked for presence before any field can be read.
 */
public final class ActivityAddAdvert3Binding implements ViewBinding {
  /**
   * Holds the same object as clMain, because bind uses the one rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  /**
   * Typed as EditText, so getText returns an Editable that can be changed, unlike the plain
   * TextView fields below.
   */
  @NonNull
  public final EditText etContactPhone;

  @NonNull
  public final EditText etCouponCode;

  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final SelectableRoundedImageView ivPreview;

  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llCountry;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llPhoneNumber;

  @NonNull
  public final LinearLayout llReach;

  @NonNull
  public final LinearLayout llWhatsapp;

  /**
   * Held as three separate fields, and bind does not link them, so any grouping between them comes
   * from the layout itself.
   */
  @NonNull
  public final RadioButton rbAccount;

  @NonNull
  public final RadioButton rbCoupon;

  @NonNull
  public final RadioButton rbMobileMoney;

  @NonNull
  public final RelativeLayout rlAdvertImages;

  @NonNull
  public final RelativeLayout rlPreview;

  /**
   * A nested binding rather than a View; it wraps whatever view carries the toolBar ID, and the
   * toolbar's children are reached through its fields.
   */
  @NonNull
  public final ToolbarWhiteBinding toolBar;

  @NonNull
  public final TextView tvAdCode;

  @NonNull
  public final TextView tvAdGoal;

  @NonNull
  public final TextView tvAdTiming;

  @NonNull
  public final TextView tvAdType;

  @NonNull
  public final TextView tvAdvertise;

  @NonNull
  public final TextView tvAdvertiserCode;

  @NonNull
  public final TextView tvAudience;

  @NonNull
  public final TextView tvBackStep;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCampaignName;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvCountries;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvCouponCode;

  @NonNull
  public final TextView tvEmailValue;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvReachVal;

  @NonNull
  public final TextView tvStep1Desc;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvWebsite;

  @NonNull
  public final TextView tvWhatsapp;

  /**
   * This is androidx.viewpager ViewPager, not the ViewPager2 used by ActivityAddAdvert2Binding;
   * the two have different adapter and page-change APIs, so code written against one vpImages
   * field does not fit the other unchanged.
   */
  @NonNull
  public final ViewPager vpImages;

  /**
   * Private, so the only caller is bind, which guarantees each argument is non-null before
   * calling.
   */
  private ActivityAddAdvert3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull EditText etContactPhone,
      @NonNull EditText etCouponCode, @NonNull DotsIndicator indicator,
      @NonNull ImageView ivPlayVideo, @NonNull SelectableRoundedImageView ivPreview,
      @NonNull RelativeLayout llBottom, @NonNull LinearLayout llContact,
      @NonNull LinearLayout llCountry, @NonNull LinearLayout llCoupon,
      @NonNull LinearLayout llPhoneNumber, @NonNull LinearLayout llReach,
      @NonNull LinearLayout llWhatsapp, @NonNull RadioButton rbAccount,
      @NonNull RadioButton rbCoupon, @NonNull RadioButton rbMobileMoney,
      @NonNull RelativeLayout rlAdvertImages, @NonNull RelativeLayout rlPreview,
      @NonNull ToolbarWhiteBinding toolBar, @NonNull TextView tvAdCode, @NonNull TextView tvAdGoal,
      @NonNull TextView tvAdTiming, @NonNull TextView tvAdType, @NonNull TextView tvAdvertise,
      @NonNull TextView tvAdvertiserCode, @NonNull TextView tvAudience,
      @NonNull TextView tvBackStep, @NonNull TextView tvBalance, @NonNull TextView tvCampaignName,
      @NonNull TextView tvCaption, @NonNull TextView tvCountries, @NonNull TextView tvCountryCode,
      @NonNull TextView tvCouponCode, @NonNull TextView tvEmailValue,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvReachVal, @NonNull TextView tvStep1Desc,
      @NonNull TextView tvStep3, @NonNull TextView tvWebsite, @NonNull TextView tvWhatsapp,
      @NonNull ViewPager vpImages) {
    // Plain assignments with no checks or copying; the binding keeps the same view objects that
    // live in the inflated tree.
    this.rootView = rootView;
    this.clMain = clMain;
    this.etContactPhone = etContactPhone;
    this.etCouponCode = etCouponCode;
    this.indicator = indicator;
    this.ivPlayVideo = ivPlayVideo;
    this.ivPreview = ivPreview;
    this.llBottom = llBottom;
    this.llContact = llContact;
    this.llCountry = llCountry;
    this.llCoupon = llCoupon;
    this.llPhoneNumber = llPhoneNumber;
    this.llReach = llReach;
    this.llWhatsapp = llWhatsapp;
    this.rbAccount = rbAccount;
    this.rbCoupon = rbCoupon;
    this.rbMobileMoney = rbMobileMoney;
    this.rlAdvertImages = rlAdvertImages;
    this.rlPreview = rlPreview;
    this.toolBar = toolBar;
    this.tvAdCode = tvAdCode;
    this.tvAdGoal = tvAdGoal;
    this.tvAdTiming = tvAdTiming;
    this.tvAdType = tvAdType;
    this.tvAdvertise = tvAdvertise;
    this.tvAdvertiserCode = tvAdvertiserCode;
    this.tvAudience = tvAudience;
    this.tvBackStep = tvBackStep;
    this.tvBalance = tvBalance;
    this.tvCampaignName = tvCampaignName;
    this.tvCaption = tvCaption;
    this.tvCountries = tvCountries;
    this.tvCountryCode = tvCountryCode;
    this.tvCouponCode = tvCouponCode;
    this.tvEmailValue = tvEmailValue;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvReachVal = tvReachVal;
    this.tvStep1Desc = tvStep1Desc;
    this.tvStep3 = tvStep3;
    this.tvWebsite = tvWebsite;
    this.tvWhatsapp = tvWhatsapp;
    this.vpImages = vpImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAdvert3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params declared on the root are not resolved against
    // any container, and attaching is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAdvert3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so LayoutInflater returns the layout's root rather than
    // the parent; the parent is used only to produce matching layout params.
    View root = inflater.inflate(R.layout.activity_add_advert3, parent, false);
    // Attaching by hand keeps bind working on the layout root; a true flag with a null parent
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAdvert3Binding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before the missing-view message could appear.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.etContactPhone;
      // findChildViewById returns null when no view under rootView has this ID; its generic return
      // is cast to EditText at this line, so a view of another type under the ID throws
      // ClassCastException rather than reaching the missingId path.
      EditText etContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (etContactPhone == null) {
        break missingId;
      }

      id = R.id.etCouponCode;
      EditText etCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (etCouponCode == null) {
        break missingId;
      }

      id = R.id.indicator;
      DotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivPlayVideo;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      SelectableRoundedImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.llBottom;
      RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llContact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.llCountry;
      LinearLayout llCountry = ViewBindings.findChildViewById(rootView, id);
      if (llCountry == null) {
        break missingId;
      }

      id = R.id.llCoupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.llPhoneNumber;
      LinearLayout llPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNumber == null) {
        break missingId;
      }

      id = R.id.llReach;
      LinearLayout llReach = ViewBindings.findChildViewById(rootView, id);
      if (llReach == null) {
        break missingId;
      }

      id = R.id.llWhatsapp;
      LinearLayout llWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (llWhatsapp == null) {
        break missingId;
      }

      id = R.id.rbAccount;
      RadioButton rbAccount = ViewBindings.findChildViewById(rootView, id);
      if (rbAccount == null) {
        break missingId;
      }

      id = R.id.rbCoupon;
      RadioButton rbCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rbCoupon == null) {
        break missingId;
      }

      id = R.id.rbMobileMoney;
      RadioButton rbMobileMoney = ViewBindings.findChildViewById(rootView, id);
      if (rbMobileMoney == null) {
        break missingId;
      }

      id = R.id.rlAdvertImages;
      RelativeLayout rlAdvertImages = ViewBindings.findChildViewById(rootView, id);
      if (rlAdvertImages == null) {
        break missingId;
      }

      id = R.id.rlPreview;
      RelativeLayout rlPreview = ViewBindings.findChildViewById(rootView, id);
      if (rlPreview == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Kept as a plain View so it can be handed to ToolbarWhiteBinding.bind on the next step
      // instead of being stored as-is.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // That nested bind runs its own lookups on the toolbar view, and any failure there comes
      // from that class, not from the missingId block here.
      ToolbarWhiteBinding binding_toolBar = ToolbarWhiteBinding.bind(toolBar);

      // The lookups run in this written order, so when several views are absent only the earliest
      // in this order is reported; reordering these blocks changes which ID the exception names.
      id = R.id.tvAdCode;
      TextView tvAdCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAdCode == null) {
        break missingId;
      }

      id = R.id.tvAdGoal;
      TextView tvAdGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvAdGoal == null) {
        break missingId;
      }

      id = R.id.tvAdTiming;
      TextView tvAdTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTiming == null) {
        break missingId;
      }

      id = R.id.tvAdType;
      TextView tvAdType = ViewBindings.findChildViewById(rootView, id);
      if (tvAdType == null) {
        break missingId;
      }

      id = R.id.tvAdvertise;
      TextView tvAdvertise = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertise == null) {
        break missingId;
      }

      id = R.id.tvAdvertiserCode;
      TextView tvAdvertiserCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertiserCode == null) {
        break missingId;
      }

      id = R.id.tvAudience;
      TextView tvAudience = ViewBindings.findChildViewById(rootView, id);
      if (tvAudience == null) {
        break missingId;
      }

      id = R.id.tvBackStep;
      TextView tvBackStep = ViewBindings.findChildViewById(rootView, id);
      if (tvBackStep == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCampaignName;
      TextView tvCampaignName = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignName == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvCountries;
      TextView tvCountries = ViewBindings.findChildViewById(rootView, id);
      if (tvCountries == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvCouponCode;
      TextView tvCouponCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCode == null) {
        break missingId;
      }

      id = R.id.tvEmailValue;
      TextView tvEmailValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailValue == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvReachVal;
      TextView tvReachVal = ViewBindings.findChildViewById(rootView, id);
      if (tvReachVal == null) {
        break missingId;
      }

      id = R.id.tvStep1Desc;
      TextView tvStep1Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Desc == null) {
        break missingId;
      }

      id = R.id.tvStep3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tvWebsite;
      TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      id = R.id.tvWhatsapp;
      TextView tvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsapp == null) {
        break missingId;
      }

      id = R.id.vpImages;
      // Cast to ViewPager, so a ViewPager2 or another view type under vpImages in the layout
      // throws ClassCastException here.
      ViewPager vpImages = ViewBindings.findChildViewById(rootView, id);
      if (vpImages == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root is passed twice, once as rootView and
      // once as clMain, so both fields hold the same object.
      return new ActivityAddAdvert3Binding((ConstraintLayout) rootView, clMain, etContactPhone,
          etCouponCode, indicator, ivPlayVideo, ivPreview, llBottom, llContact, llCountry, llCoupon,
          llPhoneNumber, llReach, llWhatsapp, rbAccount, rbCoupon, rbMobileMoney, rlAdvertImages,
          rlPreview, binding_toolBar, tvAdCode, tvAdGoal, tvAdTiming, tvAdType, tvAdvertise,
          tvAdvertiserCode, tvAudience, tvBackStep, tvBalance, tvCampaignName, tvCaption,
          tvCountries, tvCountryCode, tvCouponCode, tvEmailValue, tvPhoneNumber, tvReachVal,
          tvStep1Desc, tvStep3, tvWebsite, tvWhatsapp, vpImages);
    }
    // id holds the ID from the failed step, since each step assigns it just before its lookup; a
    // missing tvBalance, for example, produces a message ending in its full name in
    // package:id/tvBalance form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
