package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solletor.advert.R;

/**
 * A view binding class for the layout {@link R.layout#activity_add_review} located in
 * {@code res/layout/}.
 *
 * <p>This class provides strongly-typed access to view fields with specified IDs in the layout
 * file. It also creates {@linkplain #inflate inflation methods}, and allows for the
 * {@linkplain #getRoot root view} of the layout file to be obtained.
 */
public final class ActivityAddReviewBinding implements ViewBinding {
  /**
   * The root view of this binding class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An {@link AppCompatButton} widget whose ID is {@code btnAddReview}.
   */
  @NonNull
  public final AppCompatButton btnAddReview;

  /**
   * An {@link ConstraintLayout} widget whose ID is {@code clMain}.
   */
  @NonNull
  public final ConstraintLayout clMain;

  /**
   * An {@link EditText} widget whose ID is {@code etReview}.
   */
  @NonNull
  public final EditText etReview;

  /**
   * An {@link RatingBar} widget whose ID is {@code rbExperience}.
   */
  @NonNull
  public final RatingBar rbExperience;

  /**
   * An {@link TextView} widget whose ID is {@code tvAddress}.
   */
  @NonNull
  public final TextView tvAddress;

  /**
   * An {@link TextView} widget whose ID is {@code tvCompanyName}.
   */
  @NonNull
  public final TextView tvCompanyName;

  /**
   * Private, so only bind() creates instances, after every view has been found.
   */
  private ActivityAddReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddReview, @NonNull ConstraintLayout clMain,
      @NonNull EditText etReview, @NonNull RatingBar rbExperience, @NonNull TextView tvAddress,
      @NonNull TextView tvCompanyName) {
    this.rootView = rootView;
    this.btnAddReview = btnAddReview;
    this.clMain = clMain;
    this.etReview = etReview;
    this.rbExperience = rbExperience;
    this.tvAddress = tvAddress;
    this.tvCompanyName = tvCompanyName;
  }

  /**
   * Returns the same view as clMain, because bind() uses the root for both.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link ActivityAddReviewBinding} from the layout file and binds its views,
   * optionally adding the result as a child to {@code parent}.
   *
   * @param inflater The {@link LayoutInflater} object to use to inflate the layout file.
   *
   * @param parent The {@link ViewGroup} to which the inflated result may be added.
   *
   * @param attachToParent {@code true} to add the inflated result to {@code parent}, {@code false}
   * otherwise.
   *
   * @return The {@link ActivityAddReviewBinding} for the {@code inflater} and {@code parent}.
   */
  @NonNull
  public static ActivityAddReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only so the root gets LayoutParams, and adds it by hand below so the
    // returned view is always the layout root. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_add_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates {@link ActivityAddReviewBinding} from the layout file without a parent.
   *
   * @param inflater The {@link LayoutInflater} object to use to inflate the layout file.
   *
   * @return The {@link ActivityAddReviewBinding} for the {@code inflater}.
   *
   * @see #inflate(LayoutInflater, ViewGroup, boolean)
   */
  @NonNull
  public static ActivityAddReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Looks up views in field order and stops at the first absent ID, so only that one is reported.
   * A view of the wrong class under a listed ID throws ClassCastException at the assignment.
   */
  @NonNull
  public static ActivityAddReviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAddReview;
      AppCompatButton btnAddReview = ViewBindings.findChildViewById(rootView, id);
      if (btnAddReview == null) {
        break missingId;
      }

      // The root view itself is clMain, so no lookup is made. The cast fails if the layout root is
      // not a ConstraintLayout.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.etReview;
      EditText etReview = ViewBindings.findChildViewById(rootView, id);
      if (etReview == null) {
        break missingId;
      }

      id = R.id.rbExperience;
      RatingBar rbExperience = ViewBindings.findChildViewById(rootView, id);
      if (rbExperience == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The argument order must match the constructor.
      return new ActivityAddReviewBinding((ConstraintLayout) rootView, btnAddReview, clMain,
          etReview, rbExperience, tvAddress, tvCompanyName);
    }
    // id holds the ID of the failed lookup, since each step sets id before it searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
