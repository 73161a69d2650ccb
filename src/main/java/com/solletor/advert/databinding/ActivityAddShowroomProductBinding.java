/*
 * Wraps the inflated add-showroom-product layout in an object whose fields point at its required
 * child views, so callers use typed references instead of repeated ID lookups. Both inflate
 * overloads lead into bind: the layout is inflated without attaching, optionally added to the
 * parent, and then bind looks up each child by ID in a fixed order. The first child that is not
 * found stops the lookup, and an exception naming its resource ID is thrown, so a returned binding
 * never holds a null field. The included addImage and toolBar views are wrapped in their own
 * binding classes.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solletor.advert.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances are immutable: every field is final and set once by the private constructor, which
 * only bind calls.
 */
public final class ActivityAddShowroomProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included addImage view, giving access to that included layout's own
   * children.
   */
  @NonNull
  public final ItemAddImageBinding addImage;

  @NonNull
  public final AppCompatButton btnPost;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputEditText etDiscount;

  @NonNull
  public final TextInputEditText etPrice;

  @NonNull
  public final TextInputEditText etQuantity;

  @NonNull
  public final MaterialAutoCompleteTextView etStore;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  /**
   * Unlike rvProductImages, this is a LinearLayout, so RecyclerView methods do not apply to it.
   */
  @NonNull
  public final LinearLayout rvImages;

  @NonNull
  public final RecyclerView rvProductImages;

  @NonNull
  public final TextInputLayout tlDescription;

  @NonNull
  public final TextInputLayout tlDiscount;

  @NonNull
  public final TextInputLayout tlPrice;

  @NonNull
  public final TextInputLayout tlQuantity;

  @NonNull
  public final TextInputLayout tlStore;

  @NonNull
  public final TextInputLayout tlTitle;

  @NonNull
  public final ToolbarBinding toolBar;

  /**
   * Private so that every instance comes from bind, after all nineteen child lookups have
   * succeeded.
   */
  private ActivityAddShowroomProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemAddImageBinding addImage, @NonNull AppCompatButton btnPost,
      @NonNull ConstraintLayout clMain, @NonNull TextInputEditText etDescription,
      @NonNull TextInputEditText etDiscount, @NonNull TextInputEditText etPrice,
      @NonNull TextInputEditText etQuantity, @NonNull MaterialAutoCompleteTextView etStore,
      @NonNull TextInputEditText etTitle, @NonNull Guideline guideLineEnd,
      @NonNull Guideline guideLineStart, @NonNull LinearLayout rvImages,
      @NonNull RecyclerView rvProductImages, @NonNull TextInputLayout tlDescription,
      @NonNull TextInputLayout tlDiscount, @NonNull TextInputLayout tlPrice,
      @NonNull TextInputLayout tlQuantity, @NonNull TextInputLayout tlStore,
      @NonNull TextInputLayout tlTitle, @NonNull ToolbarBinding toolBar) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.btnPost = btnPost;
    this.clMain = clMain;
    this.etDescription = etDescription;
    this.etDiscount = etDiscount;
    this.etPrice = etPrice;
    this.etQuantity = etQuantity;
    this.etStore = etStore;
    this.etTitle = etTitle;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.rvImages = rvImages;
    this.rvProductImages = rvProductImages;
    this.tlDescription = tlDescription;
    this.tlDiscount = tlDiscount;
    this.tlPrice = tlPrice;
    this.tlQuantity = tlQuantity;
    this.tlStore = tlStore;
    this.tlTitle = tlTitle;
    this.toolBar = toolBar;
  }

  /**
   * Returns the same ConstraintLayout object that clMain refers to, because bind passes the root
   * for both.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflated root is not attached and its XML layout params are not
   * applied, so the caller places getRoot() itself, for example with setContentView.
   */
  @NonNull
  public static ActivityAddShowroomProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build layout params during inflation, and attaching is done
   * separately below. When attachToParent is true the parent must be non-null, because addView is
   * called on it.
   */
  @NonNull
  public static ActivityAddShowroomProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_showroom_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddShowroomProductBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was not found, which
    // the error path below reports.
    int id;
    // Labeled block: every failed lookup breaks out of it, skipping the return and falling through
    // to the exception.
    missingId: {
      id = R.id.addImage;
      View addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }
      ItemAddImageBinding binding_addImage = ItemAddImageBinding.bind(addImage);

      id = R.id.btnPost;
      AppCompatButton btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      // No lookup is needed because clMain is the root itself, and this cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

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

      id = R.id.etStore;
      MaterialAutoCompleteTextView etStore = ViewBindings.findChildViewById(rootView, id);
      if (etStore == null) {
        break missingId;
      }

      id = R.id.etTitle;
      TextInputEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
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

      id = R.id.tlStore;
      TextInputLayout tlStore = ViewBindings.findChildViewById(rootView, id);
      if (tlStore == null) {
        break missingId;
      }

      id = R.id.tlTitle;
      TextInputLayout tlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Fetched as a plain View because it is an included layout; ToolbarBinding.bind then wraps
      // it.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      // Reached only when every lookup above returned non-null.
      return new ActivityAddShowroomProductBinding((ConstraintLayout) rootView, binding_addImage,
          btnPost, clMain, etDescription, etDiscount, etPrice, etQuantity, etStore, etTitle,
          guideLineEnd, guideLineStart, rvImages, rvProductImages, tlDescription, tlDiscount,
          tlPrice, tlQuantity, tlStore, tlTitle, binding_toolBar);
    }
    // The resource name has the form package:id/name, for example com.solletor.advert:id/btnPost.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so neither inflate nor bind needs a throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
