/*
 * Wraps the inflated activity_update_showroom layout in an object whose final fields point at its
 * text inputs, their TextInputLayout holders, the image views, the post button and two nested
 * bindings for addImage and toolBar. Callers either use an inflate overload, which inflates the
 * layout and hands its root to bind, or call bind directly on a root they already hold. bind
 * resolves each required view by id in a fixed order. It then either builds the binding or throws,
 * naming the first id it could not find. No field can be reassigned, so a binding stays tied to
 * the one view tree it was built from.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solletor.advert.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityUpdateShowroomBinding implements ViewBinding {
  /**
   * The same object as clMain. It is kept private so the root is reached through getRoot, as the
   * ViewBinding interface expects.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the addImage view, so that layout's own children are reached
   * through it rather than through fields here.
   */
  @NonNull
  public final ItemAddImageBinding addImage;

  @NonNull
  public final AppCompatButton btnPost;

  @NonNull
  public final CardView cardForm;

  @NonNull
  public final ConstraintLayout clMain;

  /**
   * Typed as MaterialAutoCompleteTextView, unlike the TextInputEditText inputs below. bind's
   * lookup takes its type from this declaration, so the layout must declare the same class for
   * etCategory, and the same holds for etRegion.
   */
  @NonNull
  public final MaterialAutoCompleteTextView etCategory;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final MaterialAutoCompleteTextView etRegion;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final TextInputEditText etWebsite;

  @NonNull
  public final TextInputEditText etWhatsapp;

  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final LinearLayout rvImages;

  /**
   * This holds the RecyclerView, while rvImages above holds a LinearLayout. The two are distinct
   * views with distinct ids, and both are required by bind.
   */
  @NonNull
  public final RecyclerView rvProductImages;

  /**
   * The tl fields are looked up separately from the et fields, so either can be reached without
   * walking the view hierarchy.
   */
  @NonNull
  public final TextInputLayout tlCategory;

  @NonNull
  public final TextInputLayout tlDescription;

  @NonNull
  public final TextInputLayout tlEmail;

  @NonNull
  public final TextInputLayout tlPhone;

  @NonNull
  public final TextInputLayout tlRegion;

  @NonNull
  public final TextInputLayout tlTitle;

  @NonNull
  public final TextInputLayout tlWebsite;

  @NonNull
  public final TextInputLayout tlWhatsapp;

  /**
   * A nested binding over the toolbar view, built in bind only after the toolBar id has been
   * found.
   */
  @NonNull
  public final ToolbarBinding toolBar;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling this.
   */
  private ActivityUpdateShowroomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemAddImageBinding addImage, @NonNull AppCompatButton btnPost,
      @NonNull CardView cardForm, @NonNull ConstraintLayout clMain,
      @NonNull MaterialAutoCompleteTextView etCategory,
      @NonNull TextInputEditText etDescription, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etPhone, @NonNull MaterialAutoCompleteTextView etRegion,
      @NonNull TextInputEditText etTitle, @NonNull TextInputEditText etWebsite,
      @NonNull TextInputEditText etWhatsapp, @NonNull Guideline guideLineEnd,
      @NonNull Guideline guideLineStart, @NonNull LinearLayout rvImages,
      @NonNull RecyclerView rvProductImages, @NonNull TextInputLayout tlCategory,
      @NonNull TextInputLayout tlDescription, @NonNull TextInputLayout tlEmail,
      @NonNull TextInputLayout tlPhone, @NonNull TextInputLayout tlRegion,
      @NonNull TextInputLayout tlTitle, @NonNull TextInputLayout tlWebsite,
      @NonNull TextInputLayout tlWhatsapp, @NonNull ToolbarBinding toolBar) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.btnPost = btnPost;
    this.cardForm = cardForm;
    this.clMain = clMain;
    this.etCategory = etCategory;
    this.etDescription = etDescription;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.etRegion = etRegion;
    this.etTitle = etTitle;
    this.etWebsite = etWebsite;
    this.etWhatsapp = etWhatsapp;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.rvImages = rvImages;
    this.rvProductImages = rvProductImages;
    this.tlCategory = tlCategory;
    this.tlDescription = tlDescription;
    this.tlEmail = tlEmail;
    this.tlPhone = tlPhone;
    this.tlRegion = tlRegion;
    this.tlTitle = tlTitle;
    this.tlWebsite = tlWebsite;
    this.tlWhatsapp = tlWhatsapp;
    this.toolBar = toolBar;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is also exposed as clMain.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container, and the caller is left to attach the returned root.
   */
  @NonNull
  public static ActivityUpdateShowroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since the true branch calls
   * parent.addView.
   */
  @NonNull
  public static ActivityUpdateShowroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it. attachToRoot false makes
    // inflate return the layout's own root instead of parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_update_showroom, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root as the value passed to bind, while parent
      // takes the view into its hierarchy.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id. A root that is not a ConstraintLayout
   * fails instead with ClassCastException at the cast for clMain.
   */
  @NonNull
  public static ActivityUpdateShowroomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break skips the constructor call and falls through to the error path below, with id
    // still holding the id of the failed lookup.
    missingId: {
      id = R.id.addImage;
      View addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }
      // The child binding is built as soon as its host view is found, before the remaining
      // lookups, so a problem inside addImage shows up before btnPost is checked.
      ItemAddImageBinding binding_addImage = ItemAddImageBinding.bind(addImage);

      // Plain views like this one need no nested bind, unlike addImage and toolBar.
      id = R.id.btnPost;
      AppCompatButton btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.cardForm;
      CardView cardForm = ViewBindings.findChildViewById(rootView, id);
      if (cardForm == null) {
        break missingId;
      }

      // clMain needs no lookup because the root itself is this ConstraintLayout. This cast is
      // therefore the first point where a wrong root type fails.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.etCategory;
      // findChildViewById is generic, so its type comes from this declaration. A view with this id
      // but a different class fails with ClassCastException, not with the missing-id error.
      MaterialAutoCompleteTextView etCategory = ViewBindings.findChildViewById(rootView, id);
      if (etCategory == null) {
        break missingId;
      }

      id = R.id.etDescription;
      TextInputEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etRegion;
      MaterialAutoCompleteTextView etRegion = ViewBindings.findChildViewById(rootView, id);
      if (etRegion == null) {
        break missingId;
      }

      id = R.id.etTitle;
      TextInputEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.etWebsite;
      TextInputEditText etWebsite = ViewBindings.findChildViewById(rootView, id);
      if (etWebsite == null) {
        break missingId;
      }

      id = R.id.etWhatsapp;
      TextInputEditText etWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (etWhatsapp == null) {
        break missingId;
      }

      // Guidelines are looked up like any other child, so removing either from the layout makes
      // bind throw even though guidelines draw nothing.
      id = R.id.guideLineEnd;
      Guideline guideLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideLineEnd == null) {
        break missingId;
      }

      id = R.id.guideLineStart;
      Guideline guideLineStart = ViewBindings.findChildViewById(rootView, id);
      if (guideLineStart == null) {
        break missingId;
      }

      id = R.id.rvImages;
      LinearLayout rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.rvProductImages;
      RecyclerView rvProductImages = ViewBindings.findChildViewById(rootView, id);
      if (rvProductImages == null) {
        break missingId;
      }

      id = R.id.tlCategory;
      TextInputLayout tlCategory = ViewBindings.findChildViewById(rootView, id);
      if (tlCategory == null) {
        break missingId;
      }

      id = R.id.tlDescription;
      TextInputLayout tlDescription = ViewBindings.findChildViewById(rootView, id);
      if (tlDescription == null) {
        break missingId;
      }

      id = R.id.tlEmail;
      TextInputLayout tlEmail = ViewBindings.findChildViewById(rootView, id);
      if (tlEmail == null) {
        break missingId;
      }

      id = R.id.tlPhone;
      TextInputLayout tlPhone = ViewBindings.findChildViewById(rootView, id);
      if (tlPhone == null) {
        break missingId;
      }

      id = R.id.tlRegion;
      TextInputLayout tlRegion = ViewBindings.findChildViewById(rootView, id);
      if (tlRegion == null) {
        break missingId;
      }

      id = R.id.tlTitle;
      TextInputLayout tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.tlWebsite;
      TextInputLayout tlWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tlWebsite == null) {
        break missingId;
      }

      id = R.id.tlWhatsapp;
      TextInputLayout tlWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tlWhatsapp == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Looked up as a plain View, because only ToolbarBinding.bind needs its exact type.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      // Reached only when every lookup above returned non-null. rootView is passed both as the
      // root and again, through clMain, as a field.
      return new ActivityUpdateShowroomBinding((ConstraintLayout) rootView, binding_addImage,
          btnPost, cardForm, clMain, etCategory, etDescription, etEmail, etPhone, etRegion, etTitle,
          etWebsite, etWhatsapp, guideLineEnd, guideLineStart, rvImages, rvProductImages,
          tlCategory, tlDescription, tlEmail, tlPhone, tlRegion, tlTitle, tlWebsite, tlWhatsapp,
          binding_toolBar);
    }
    // getResourceName turns the numeric id into its package:type/entry form. A missing etEmail,
    // for example, is reported by its resource name rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
