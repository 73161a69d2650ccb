/*
 * Holds typed references to every required view of the advert details layout, which include an
 * image pager with its dots indicator, a rounded preview image, several row containers and many
 * text fields. The toolbar is held as a nested ToolbarBinding. Callers go through inflate or bind;
 * inflate always ends in bind, which finds all 24 children in a fixed order before calling the
 * private constructor. A missing child aborts with a NullPointerException naming its id, so a
 * binding is either complete or never created.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.solletor.advert.R;
import com.joooonho.SelectableRoundedImageView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Every field is final and assigned once by the private constructor, so a binding never changes
 * which views it points to.
 */
public final class ActivityMyAdvertDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRepublish;

  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final ImageView ivPlayVideo;

  /**
   * Typed as the rounded image view from an external library; bind must find that class under
   * ivPreview, or the assignment there fails.
   */
  @NonNull
  public final SelectableRoundedImageView ivPreview;

  @NonNull
  public final LinearLayout llPhoneNumber;

  @NonNull
  public final LinearLayout llReach;

  @NonNull
  public final LinearLayout llReached;

  @NonNull
  public final LinearLayout llWhatsapp;

  @NonNull
  public final RelativeLayout rlAdvertImages;

  @NonNull
  public final RelativeLayout rlPreview;

  /**
   * A nested binding built by bind from the view with id toolBar, not the view itself.
   */
  @NonNull
  public final ToolbarBinding toolBar;

  @NonNull
  public final TextView tvAdStart;

  @NonNull
  public final TextView tvAdType;

  @NonNull
  public final TextView tvAudience;

  @NonNull
  public final TextView tvCampaignName;

  @NonNull
  public final TextView tvContactEmail;

  @NonNull
  public final TextView tvContactMobile;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvReach;

  @NonNull
  public final TextView tvReached;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTargetReached;

  @NonNull
  public final TextView tvWhatsapp;

  @NonNull
  public final ViewPager vpImages;

  /**
   * Only bind calls this, after every lookup succeeded, so all arguments are non-null; their order
   * follows the lookups in bind.
   */
  private ActivityMyAdvertDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRepublish, @NonNull DotsIndicator indicator,
      @NonNull ImageView ivPlayVideo, @NonNull SelectableRoundedImageView ivPreview,
      @NonNull LinearLayout llPhoneNumber, @NonNull LinearLayout llReach,
      @NonNull LinearLayout llReached, @NonNull LinearLayout llWhatsapp,
      @NonNull RelativeLayout rlAdvertImages, @NonNull RelativeLayout rlPreview,
      @NonNull ToolbarBinding toolBar, @NonNull TextView tvAdStart, @NonNull TextView tvAdType,
      @NonNull TextView tvAudience, @NonNull TextView tvCampaignName,
      @NonNull TextView tvContactEmail, @NonNull TextView tvContactMobile,
      @NonNull TextView tvGender, @NonNull TextView tvReach, @NonNull TextView tvReached,
      @NonNull TextView tvStatus, @NonNull TextView tvTargetReached, @NonNull TextView tvWhatsapp,
      @NonNull ViewPager vpImages) {
    this.rootView = rootView;
    this.btnRepublish = btnRepublish;
    this.indicator = indicator;
    this.ivPlayVideo = ivPlayVideo;
    this.ivPreview = ivPreview;
    this.llPhoneNumber = llPhoneNumber;
    this.llReach = llReach;
    this.llReached = llReached;
    this.llWhatsapp = llWhatsapp;
    this.rlAdvertImages = rlAdvertImages;
    this.rlPreview = rlPreview;
    this.toolBar = toolBar;
    this.tvAdStart = tvAdStart;
    this.tvAdType = tvAdType;
    this.tvAudience = tvAudience;
    this.tvCampaignName = tvCampaignName;
    this.tvContactEmail = tvContactEmail;
    this.tvContactMobile = tvContactMobile;
    this.tvGender = tvGender;
    this.tvReach = tvReach;
    this.tvReached = tvReached;
    this.tvStatus = tvStatus;
    this.tvTargetReached = tvTargetReached;
    this.tvWhatsapp = tvWhatsapp;
    this.vpImages = vpImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same root that was passed to bind; this is the view to set as content or add to a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityMyAdvertDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout parameters are dropped and nothing is attached; placing
    // getRoot is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAdvertDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; the false flag defers attaching to the next
    // step.
    View root = inflater.inflate(R.layout.activity_my_advert_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // Ending in bind means a missing id is reported at inflate time.
    return bind(root);
  }

  @NonNull
  public static ActivityMyAdvertDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups follow field order: if btnRepublish and indicator exist but ivPlayVideo does not, id
    // is left at R.id.ivPlayVideo and none of the 21 later lookups run.
    missingId: {
      id = R.id.btnRepublish;
      // The search covers only views below rootView; a view found with a different class than
      // declared causes ClassCastException at this assignment, not the missing-view error.
      AppCompatButton btnRepublish = ViewBindings.findChildViewById(rootView, id);
      if (btnRepublish == null) {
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
      // The view found under this id must be a SelectableRoundedImageView, or this assignment
      // throws.
      SelectableRoundedImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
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

      id = R.id.llReached;
      LinearLayout llReached = ViewBindings.findChildViewById(rootView, id);
      if (llReached == null) {
        break missingId;
      }

      id = R.id.llWhatsapp;
      LinearLayout llWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (llWhatsapp == null) {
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
      // Kept as a plain View only to build the nested binding on the next line.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The toolbar is wrapped before the remaining lookups, and only this binding reaches the
      // constructor.
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      id = R.id.tvAdStart;
      TextView tvAdStart = ViewBindings.findChildViewById(rootView, id);
      if (tvAdStart == null) {
        break missingId;
      }

      id = R.id.tvAdType;
      TextView tvAdType = ViewBindings.findChildViewById(rootView, id);
      if (tvAdType == null) {
        break missingId;
      }

      id = R.id.tvAudience;
      TextView tvAudience = ViewBindings.findChildViewById(rootView, id);
      if (tvAudience == null) {
        break missingId;
      }

      id = R.id.tvCampaignName;
      TextView tvCampaignName = ViewBindings.findChildViewById(rootView, id);
      if (tvCampaignName == null) {
        break missingId;
      }

      id = R.id.tvContactEmail;
      TextView tvContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvContactEmail == null) {
        break missingId;
      }

      id = R.id.tvContactMobile;
      TextView tvContactMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvContactMobile == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvReach;
      TextView tvReach = ViewBindings.findChildViewById(rootView, id);
      if (tvReach == null) {
        break missingId;
      }

      id = R.id.tvReached;
      TextView tvReached = ViewBindings.findChildViewById(rootView, id);
      if (tvReached == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTargetReached;
      TextView tvTargetReached = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetReached == null) {
        break missingId;
      }

      id = R.id.tvWhatsapp;
      TextView tvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsapp == null) {
        break missingId;
      }

      id = R.id.vpImages;
      // Last lookup; reaching the return means all 24 children were found.
      ViewPager vpImages = ViewBindings.findChildViewById(rootView, id);
      if (vpImages == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityMyAdvertDetailsBinding((ConstraintLayout) rootView, btnRepublish,
          indicator, ivPlayVideo, ivPreview, llPhoneNumber, llReach, llReached, llWhatsapp,
          rlAdvertImages, rlPreview, binding_toolBar, tvAdStart, tvAdType, tvAudience,
          tvCampaignName, tvContactEmail, tvContactMobile, tvGender, tvReach, tvReached, tvStatus,
          tvTargetReached, tvWhatsapp, vpImages);
    }
    // In the example above, this gives "com.solletor.advert:id/ivPlayVideo".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning leaves the caller with no binding rather than a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
