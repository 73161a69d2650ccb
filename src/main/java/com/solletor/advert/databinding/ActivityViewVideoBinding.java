/*
 * Binds the activity_view_video layout: a PlayerView, an image ViewPager2, a progress bar, a timer
 * text, a plain viewSample view and several iv image views. inflate creates the layout and passes
 * its root to bind. bind looks up each view by id in the same order as the fields and either
 * returns a binding holding all of them or throws, naming the first id not found. There are no
 * nested bindings, so every field comes from its own id lookup.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solletor.advert.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ActivityViewVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivWebsite;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final PlayerView videoPlayer;

  /**
   * Typed as plain View, so any view class in the layout satisfies the lookup for this id.
   */
  @NonNull
  public final View viewSample;

  /**
   * Separate from videoPlayer, and both are required, so bind fails if either is removed from the
   * layout.
   */
  @NonNull
  public final ViewPager2 vpImages;

  private ActivityViewVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCancel,
      @NonNull ImageView ivEmail, @NonNull ImageView ivPhone, @NonNull ImageView ivWebsite,
      @NonNull ImageView ivWhatsapp, @NonNull ProgressBar progressBar, @NonNull TextView tvTimer,
      @NonNull PlayerView videoPlayer, @NonNull View viewSample, @NonNull ViewPager2 vpImages) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivEmail = ivEmail;
    this.ivPhone = ivPhone;
    this.ivWebsite = ivWebsite;
    this.ivWhatsapp = ivWhatsapp;
    this.progressBar = progressBar;
    this.tvTimer = tvTimer;
    this.videoPlayer = videoPlayer;
    this.viewSample = viewSample;
    this.vpImages = vpImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is optional only when attachToParent is false, since the true branch calls
   * parent.addView on it.
   */
  @NonNull
  public static ActivityViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself, so bind receives the ConstraintLayout and
    // not parent.
    View root = inflater.inflate(R.layout.activity_view_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out here with id still set to that view's id, and the later lookups
    // are skipped.
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivEmail;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      // Generic lookup, so the declared type must match the class in the layout, or the assignment
      // throws ClassCastException rather than the missing-id error.
      PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.viewSample;
      View viewSample = ViewBindings.findChildViewById(rootView, id);
      if (viewSample == null) {
        break missingId;
      }

      id = R.id.vpImages;
      ViewPager2 vpImages = ViewBindings.findChildViewById(rootView, id);
      if (vpImages == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new ActivityViewVideoBinding((ConstraintLayout) rootView, ivCancel, ivEmail, ivPhone,
          ivWebsite, ivWhatsapp, progressBar, tvTimer, videoPlayer, viewSample, vpImages);
    }
    // getResourceName maps the id recorded by the failed lookup to its resource name. This local
    // String shares the label's name, but Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
