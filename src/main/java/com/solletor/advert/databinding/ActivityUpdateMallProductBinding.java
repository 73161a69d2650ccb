/*
 * Binds the views of the activity_update_mall_product layout to typed fields: a button, a card,
 * text inputs with their TextInputLayouts, two guidelines, two image containers and two nested
 * bindings. inflate builds the view tree and passes its root to bind. bind looks up each required
 * child by id in a fixed order and wraps the addImage and toolBar subviews in their own binding
 * classes. It then either returns a holder with every field set or throws naming the first absent
 * id. The holder keeps no other state, and getRoot returns the same root view that clMain holds.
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

public final class ActivityUpdateMallProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemAddImageBinding addImage;

  @NonNull
  public final AppCompatButton btnPost;

  @NonNull
  public final CardView cardForm;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final MaterialAutoCompleteTextView etCategory;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputEditText etDiscount;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etPrice;

  @NonNull
  public final TextInputEditText etQuantity;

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

  @NonNull
  public final RecyclerView rvProductImages;

  @NonNull
  public final TextInputLayout tlCategory;

  @NonNull
  public final TextInputLayout tlDescription;

  @NonNull
  public final TextInputLayout tlDiscount;

  @NonNull
  public final TextInputLayout tlEmail;

  @NonNull
  public final TextInputLayout tlPhone;

  @NonNull
  public final TextInputLayout tlPrice;

  @NonNull
  public final TextInputLayout tlQuantity;

  @NonNull
  public final TextInputLayout tlRegion;

  @NonNull
  public final TextInputLayout tlTitle;

  @NonNull
  public final TextInputLayout tlWebsite;

  @NonNull
  public final TextInputLayout tlWhatsapp;

  @NonNull
  public final ToolbarBinding toolBar;

  private ActivityUpdateMallProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemAddImageBinding addImage, @NonNull AppCompatButton btnPost,
      @NonNull CardView cardForm, @NonNull ConstraintLayout clMain,
      @NonNull MaterialAutoCompleteTextView etCategory, @NonNull TextInputEditText etDescription,
      @NonNull TextInputEditText etDiscount, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etPhone, @NonNull TextInputEditText etPrice,
      @NonNull TextInputEditText etQuantity, @NonNull MaterialAutoCompleteTextView etRegion,
      @NonNull TextInputEditText etTitle, @NonNull TextInputEditText etWebsite,
      @NonNull TextInputEditText etWhatsapp, @NonNull Guideline guideLineEnd,
      @NonNull Guideline guideLineStart, @NonNull LinearLayout rvImages,
      @NonNull RecyclerView rvProductImages, @NonNull TextInputLayout tlCategory,
      @NonNull TextInputLayout tlDescription, @NonNull TextInputLayout tlDiscount,
      @NonNull TextInputLayout tlEmail, @NonNull TextInputLayout tlPhone,
      @NonNull TextInputLayout tlPrice, @NonNull TextInputLayout tlQuantity,
      @NonNull TextInputLayout tlRegion, @NonNull TextInputLayout tlTitle,
      @NonNull TextInputLayout tlWebsite, @NonNull TextInputLayout tlWhatsapp,
      @NonNull ToolbarBinding toolBar) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.btnPost = btnPost;
    this.cardForm = cardForm;
    this.clMain = clMain;
    this.etCategory = etCategory;
    this.etDescription = etDescription;
    this.etDiscount = etDiscount;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.etPrice = etPrice;
    this.etQuantity = etQuantity;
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
    this.tlDiscount = tlDiscount;
    this.tlEmail = tlEmail;
    this.tlPhone = tlPhone;
    this.tlPrice = tlPrice;
    this.tlQuantity = tlQuantity;
    this.tlRegion = tlRegion;
    this.tlTitle = tlTitle;
    this.tlWebsite = tlWebsite;
    this.tlWhatsapp = tlWhatsapp;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateMallProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a tree with no parent and no attaching. Without a parent, the root's own layout
    // parameters from the XML have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateMallProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on every call, so the parent only supplies layout parameters. The
    // addView below attaches the root only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_mall_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateMallProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    // Every lookup first stores its id in id, then breaks out on null. After the block, id always
    // names the view that was not found. Code below the block runs only on such a break.
    missingId: {
      id = R.id.addImage;
      // Fetched as a plain View because the field stores a binding rather than the view.
      View addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }
      // The nested binding is built at once. If ItemAddImageBinding.bind throws, it does so before
      // btnPost or any later id is checked.
      ItemAddImageBinding binding_addImage = ItemAddImageBinding.bind(addImage);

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

      // The root itself serves as clMain. A root of another type makes this cast throw
      // ClassCastException. That happens only after addImage, btnPost and cardForm were found, so
      // one of those missing still gives the missing-view error first.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.etCategory;
      MaterialAutoCompleteTextView etCategory = ViewBindings.findChildViewById(rootView, id);
      if (etCategory == null) {
        break missingId;
      }

      id = R.id.etDescription;
      TextInputEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etDiscount;
      TextInputEditText etDiscount = ViewBindings.findChildViewById(rootView, id);
      if (etDiscount == null) {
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

      id = R.id.etPrice;
      TextInputEditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.etQuantity;
      TextInputEditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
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

      id = R.id.tlDiscount;
      TextInputLayout tlDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tlDiscount == null) {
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

      id = R.id.tlPrice;
      TextInputLayout tlPrice = ViewBindings.findChildViewById(rootView, id);
      if (tlPrice == null) {
        break missingId;
      }

      id = R.id.tlQuantity;
      TextInputLayout tlQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tlQuantity == null) {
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
      // Fetched as a plain View and wrapped below, like addImage. It is the last id checked, so it
      // is reported only when every earlier view exists.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      // Reached only when all thirty lookups succeeded. The arguments must follow the
      // constructor's parameter order. Many share the type TextInputEditText or TextInputLayout,
      // so swapping two of them would still compile but assign views to the wrong fields.
      return new ActivityUpdateMallProductBinding((ConstraintLayout) rootView, binding_addImage,
          btnPost, cardForm, clMain, etCategory, etDescription, etDiscount, etEmail, etPhone,
          etPrice, etQuantity, etRegion, etTitle, etWebsite, etWhatsapp, guideLineEnd, guideLineStart,
          rvImages, rvProductImages, tlCategory, tlDescription, tlDiscount, tlEmail, tlPhone,
          tlPrice, tlQuantity, tlRegion, tlTitle, tlWebsite, tlWhatsapp, binding_toolBar);
    }
    // Example: if etEmail is absent, addImage through etDiscount are found. id holds R.id.etEmail
    // at the break, getResourceName gives a name of the form package:id/etEmail, and that name
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
