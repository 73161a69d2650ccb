/*
 * Binds the activity_add_advert2 layout to typed fields so calling code can reach its button,
 * radio buttons, image views, pager, dots indicator and toolbar without doing its own lookups.
 * Either inflate overload builds the view tree and hands its root to bind. bind finds each child
 * by ID, throws naming the first ID it cannot find, and otherwise passes every view to the private
 * constructor. The resulting object only holds references, and getRoot returns the inflated root,
 * which is the same ConstraintLayout exposed as clMain.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solletor.advert.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.joooonho.SelectableRoundedImageView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Instances come only from inflate or bind because the constructor is private, and every field is
 * final and set once during construction.
 */
public final class ActivityAddAdvert2Binding implements ViewBinding {
  /**
   * Holds the same object as clMain, since bind casts the one rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnUploadFile;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final FloatingActionButton fabAddImage;

  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final SelectableRoundedImageView ivPreview;

  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final RadioButton rbImageCampaign;

  @NonNull
  public final RadioButton rbVideoCampaign;

  @NonNull
  public final RelativeLayout rlAdvertImages;

  @NonNull
  public final RelativeLayout rlPreview;

  /**
   * A nested binding rather than a View: it wraps the view found under the toolBar ID, and its own
   * fields reach that view's children.
   */
  @NonNull
  public final ToolbarWhiteBinding toolBar;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvPrices;

  @NonNull
  public final TextView tvStep1Desc;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final ViewPager2 vpImages;

  private ActivityAddAdvert2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnUploadFile, @NonNull ConstraintLayout clMain,
      @NonNull FloatingActionButton fabAddImage, @NonNull DotsIndicator indicator,
      @NonNull ImageView ivPlayVideo, @NonNull SelectableRoundedImageView ivPreview,
      @NonNull RelativeLayout llBottom, @NonNull RadioButton rbImageCampaign,
      @NonNull RadioButton rbVideoCampaign, @NonNull RelativeLayout rlAdvertImages,
      @NonNull RelativeLayout rlPreview, @NonNull ToolbarWhiteBinding toolBar,
      @NonNull TextView tvNextStep, @NonNull TextView tvPreview, @NonNull TextView tvPrices,
      @NonNull TextView tvStep1Desc, @NonNull TextView tvStep2, @NonNull ViewPager2 vpImages) {
    this.rootView = rootView;
    this.btnUploadFile = btnUploadFile;
    this.clMain = clMain;
    this.fabAddImage = fabAddImage;
    this.indicator = indicator;
    this.ivPlayVideo = ivPlayVideo;
    this.ivPreview = ivPreview;
    this.llBottom = llBottom;
    this.rbImageCampaign = rbImageCampaign;
    this.rbVideoCampaign = rbVideoCampaign;
    this.rlAdvertImages = rlAdvertImages;
    this.rlPreview = rlPreview;
    this.toolBar = toolBar;
    this.tvNextStep = tvNextStep;
    this.tvPreview = tvPreview;
    this.tvPrices = tvPrices;
    this.tvStep1Desc = tvStep1Desc;
    this.tvStep2 = tvStep2;
    this.vpImages = vpImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAdvert2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without any parent's layout params, and false keeps
    // parent.addView from running on the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAdvert2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent still supplies layout
    // params but LayoutInflater returns the layout's own root instead of the parent, and bind
    // below receives the right view.
    View root = inflater.inflate(R.layout.activity_add_advert2, parent, false);
    // When true, parent must be non-null; a null parent here throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAdvert2Binding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btnUploadFile;
      // findChildViewById searches the views beneath rootView and returns null when no view has
      // this ID; its generic result is cast to MaterialButton, so a view of another type under
      // this ID throws ClassCastException instead.
      MaterialButton btnUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadFile == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is clMain; a root that is not a
      // ConstraintLayout throws ClassCastException here, after btnUploadFile has already been
      // found.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.fabAddImage;
      FloatingActionButton fabAddImage = ViewBindings.findChildViewById(rootView, id);
      if (fabAddImage == null) {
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

      id = R.id.rbImageCampaign;
      RadioButton rbImageCampaign = ViewBindings.findChildViewById(rootView, id);
      if (rbImageCampaign == null) {
        break missingId;
      }

      id = R.id.rbVideoCampaign;
      RadioButton rbVideoCampaign = ViewBindings.findChildViewById(rootView, id);
      if (rbVideoCampaign == null) {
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
      // Kept as a plain View because it is wrapped in ToolbarWhiteBinding on the next step rather
      // than stored directly.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Binding the toolbar runs that class's own lookups, which can fail on their own, apart from
      // the missingId path of this method.
      ToolbarWhiteBinding binding_toolBar = ToolbarWhiteBinding.bind(toolBar);

      id = R.id.tvNextStep;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tvPreview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tvPrices;
      TextView tvPrices = ViewBindings.findChildViewById(rootView, id);
      if (tvPrices == null) {
        break missingId;
      }

      id = R.id.tvStep1Desc;
      TextView tvStep1Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Desc == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.vpImages;
      ViewPager2 vpImages = ViewBindings.findChildViewById(rootView, id);
      if (vpImages == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the root field,
      // giving the same object as clMain.
      return new ActivityAddAdvert2Binding((ConstraintLayout) rootView, btnUploadFile, clMain,
          fabAddImage, indicator, ivPlayVideo, ivPreview, llBottom, rbImageCampaign,
          rbVideoCampaign, rlAdvertImages, rlPreview, binding_toolBar, tvNextStep, tvPreview,
          tvPrices, tvStep1Desc, tvStep2, vpImages);
    }
    // id still holds the last ID assigned, which is the one whose lookup failed; for example, a
    // missing fabAddImage produces a message ending in its full name in package:id/fabAddImage
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
