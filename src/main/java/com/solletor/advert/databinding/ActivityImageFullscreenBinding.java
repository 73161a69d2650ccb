/*
 * Binds the activity_image_fullscreen layout, whose root is a FrameLayout holding an ImageView and
 * a TouchImageView. inflate creates the views without attaching them, adds them to a parent if
 * asked, and calls bind. bind checks ivClose, then ivMedia, and throws on the first one that is
 * absent.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solletor.advert.R;
import com.solletor.advert.customview.TouchImageView;

/**
 * Typed handles to the views of the activity_image_fullscreen layout. Only bind builds instances, so every field is
 * non-null.
 */
public final class ActivityImageFullscreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as the project's TouchImageView, so the lookup's generic return is inferred as that
   * class.
   */
  @NonNull
  public final TouchImageView ivMedia;

  private ActivityImageFullscreenBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose, @NonNull TouchImageView ivMedia) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivMedia = ivMedia;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the inflater returns the layout root
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_image_fullscreen, parent, false);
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
  public static ActivityImageFullscreenBinding bind(@NonNull View rootView) {
    // Carries the current id out of the labeled block. If ivClose exists but ivMedia does not, the
    // thrown message names ivMedia.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMedia;
      TouchImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ActivityImageFullscreenBinding((FrameLayout) rootView, ivClose, ivMedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
