/*
 * Wraps the activity_promotion_details layout, whose root is a LinearLayout holding an ImageView,
 * an included toolbar and three TextViews. Both inflate overloads funnel into bind, which finds
 * each child in turn and builds the instance only if all five are present. The first absent one
 * stops the search and is named in a NullPointerException.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solletor.advert.R;

/**
 * Typed handles to the views of the activity_promotion_details layout. Only bind builds instances, so every field is
 * non-null.
 */
public final class ActivityPromotionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * A ToolbarBinding made in bind from the view under R.id.toolBar, reached through this field
   * rather than as a View.
   */
  @NonNull
  public final ToolbarBinding toolBar;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvWhatWeDoText;

  private ActivityPromotionDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage, @NonNull ToolbarBinding toolBar, @NonNull TextView tvExpiryDate, @NonNull TextView tvStartDate, @NonNull TextView tvWhatWeDoText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.toolBar = toolBar;
    this.tvExpiryDate = tvExpiryDate;
    this.tvStartDate = tvStartDate;
    this.tvWhatWeDoText = tvWhatWeDoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads layout params from parent; addView below does the attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_promotion_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by its id below rootView. The first missing id ends the lookup and is reported
   * by resource name.
   */
  @NonNull
  public static ActivityPromotionDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Built before the three TextViews are checked, so a later failure discards this nested
      // binding with the rest.
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      id = R.id.tvExpiryDate;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvWhatWeDoText;
      TextView tvWhatWeDoText = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatWeDoText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when every child was
      // found.
      return new ActivityPromotionDetailsBinding((LinearLayout) rootView, ivImage, binding_toolBar, tvExpiryDate, tvStartDate, tvWhatWeDoText);
    }
    // For a missing tvStartDate, id equals R.id.tvStartDate here and the message ends with its
    // resource name, id/tvStartDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
