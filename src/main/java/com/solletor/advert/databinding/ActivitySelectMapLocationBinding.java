/*
 * Holds the views of one activity_select_map_location tree: a pin image, an address text and the
 * included toolbar, which is wrapped in its own ToolbarBinding. inflate builds the tree and passes
 * it to bind. bind finds each view by id and throws on the first absent one; otherwise it fills
 * the final fields once.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solletor.advert.R;

/**
 * Typed handles to the views of the activity_select_map_location layout. Only bind builds instances, so every field is
 * non-null.
 */
public final class ActivitySelectMapLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLocationPin;

  /**
   * A nested binding rather than a View: bind wraps the view found under the toolBar id with
   * ToolbarBinding.bind and keeps the result here.
   */
  @NonNull
  public final ToolbarBinding toolBar;

  @NonNull
  public final TextView tvAddress;

  private ActivitySelectMapLocationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLocationPin, @NonNull ToolbarBinding toolBar, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.ivLocationPin = ivLocationPin;
    this.toolBar = toolBar;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectMapLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectMapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root by hand keeps the inflated root as the view bind receives.
    // The parent only lends layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.activity_select_map_location, parent, false);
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
  public static ActivitySelectMapLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivLocationPin;
      ImageView ivLocationPin = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationPin == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Typed as plain View because it is only handed on to ToolbarBinding.bind.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Runs before tvAddress is checked, so an exception thrown inside ToolbarBinding.bind
      // surfaces before a missing tvAddress could be reported.
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      return new ActivitySelectMapLocationBinding((ConstraintLayout) rootView, ivLocationPin, binding_toolBar, tvAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
