/*
 * Turns an inflated activity_add_mall_product view tree into one object whose final fields hold
 * typed references to its views. inflate builds the tree from the layout resource, attaches it to
 * a parent only if asked, and then hands the root to bind. bind looks up each required child by ID
 * in a fixed order and wraps the addImage and toolBar subtrees in their own binding classes. It
 * calls the private constructor only after every lookup succeeds, so an instance can come only
 * from inflate or bind, with every field filled. getRoot returns the same ConstraintLayout that
 * clMain holds.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.hbb20.CountryCodePicker;

public final class ActivityAddMallProductBinding implements ViewBinding {
  /**
   * Set once from the view passed to bind, after a cast to ConstraintLayout, and returned
   * unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View; reach the included views through its own fields, and
   * reach its root through getRoot.
   */
  @NonNull
  public final ItemAddImageBinding addImage;

  @NonNull
  public final AppCompatButton btnPost;

  @NonNull
  public final CountryCodePicker ccPicker;

  /**
   * The same object as rootView, because bind casts the root for both instead of looking this view
   * up by ID.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final MaterialAutoCompleteTextView etCategory;

  @NonNull
  public final EditText etContactPhone;

  @NonNull
  public final TextInputEditText etDescription;

  @NonNull
  public final TextInputEditText etDiscount;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPrice;

  @NonNull
  public final TextInputEditText etQuantity;

  @NonNull
  public final MaterialAutoCompleteTextView etRegion;

  @NonNull
  public final TextInputEditText etStore;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final TextInputEditText etWebsite;

  @NonNull
  public final EditText etWhatsapp;

  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final LinearLayout llPhoneNumber;

  @NonNull
  public final LinearLayout llWhatsapp;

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
  public final TextInputLayout tlPrice;

  @NonNull
  public final TextInputLayout tlQuantity;

  @NonNull
  public final TextInputLayout tlRegion;

  @NonNull
  public final TextInputLayout tlStore;

  @NonNull
  public final TextInputLayout tlTitle;

  @NonNull
  public final TextInputLayout tlWebsite;

  /**
   * Another nested binding, made by ToolbarBinding.bind from the view whose ID is toolBar.
   */
  @NonNull
  public final ToolbarBinding toolBar;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvWhatsapp;

  /**
   * Arguments are positional, and many share a type (for example, 10 TextInputEditText and 10
   * TextInputLayout), so swapping two of them in the call at the end of bind still compiles but
   * binds the wrong views to those fields.
   */
  private ActivityAddMallProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemAddImageBinding addImage, @NonNull AppCompatButton btnPost,
      @NonNull CountryCodePicker ccPicker, @NonNull ConstraintLayout clMain,
      @NonNull MaterialAutoCompleteTextView etCategory, @NonNull EditText etContactPhone,
      @NonNull TextInputEditText etDescription, @NonNull TextInputEditText etDiscount,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etPrice,
      @NonNull TextInputEditText etQuantity, @NonNull MaterialAutoCompleteTextView etRegion,
      @NonNull TextInputEditText etStore, @NonNull TextInputEditText etTitle,
      @NonNull TextInputEditText etWebsite, @NonNull EditText etWhatsapp,
      @NonNull Guideline guideLineEnd, @NonNull Guideline guideLineStart,
      @NonNull LinearLayout llPhoneNumber, @NonNull LinearLayout llWhatsapp,
      @NonNull LinearLayout rvImages, @NonNull RecyclerView rvProductImages,
      @NonNull TextInputLayout tlCategory, @NonNull TextInputLayout tlDescription,
      @NonNull TextInputLayout tlDiscount, @NonNull TextInputLayout tlEmail,
      @NonNull TextInputLayout tlPrice, @NonNull TextInputLayout tlQuantity,
      @NonNull TextInputLayout tlRegion, @NonNull TextInputLayout tlStore,
      @NonNull TextInputLayout tlTitle, @NonNull TextInputLayout tlWebsite,
      @NonNull ToolbarBinding toolBar, @NonNull TextView tvCountryCode,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvWhatsapp) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.btnPost = btnPost;
    this.ccPicker = ccPicker;
    this.clMain = clMain;
    this.etCategory = etCategory;
    this.etContactPhone = etContactPhone;
    this.etDescription = etDescription;
    this.etDiscount = etDiscount;
    this.etEmail = etEmail;
    this.etPrice = etPrice;
    this.etQuantity = etQuantity;
    this.etRegion = etRegion;
    this.etStore = etStore;
    this.etTitle = etTitle;
    this.etWebsite = etWebsite;
    this.etWhatsapp = etWhatsapp;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.llPhoneNumber = llPhoneNumber;
    this.llWhatsapp = llWhatsapp;
    this.rvImages = rvImages;
    this.rvProductImages = rvProductImages;
    this.tlCategory = tlCategory;
    this.tlDescription = tlDescription;
    this.tlDiscount = tlDiscount;
    this.tlEmail = tlEmail;
    this.tlPrice = tlPrice;
    this.tlQuantity = tlQuantity;
    this.tlRegion = tlRegion;
    this.tlStore = tlStore;
    this.tlTitle = tlTitle;
    this.tlWebsite = tlWebsite;
    this.toolBar = toolBar;
    this.tvCountryCode = tvCountryCode;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvWhatsapp = tvWhatsapp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root of the whole tree; it is not copied, so changes made to it show up in the activity
    // that displays it.
    return rootView;
  }

  @NonNull
  public static ActivityAddMallProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is built stand-alone and the caller must place
    // it, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddMallProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so that it can build layout params for the root;
    // attachment is always false here and is done by addView below instead.
    View root = inflater.inflate(R.layout.activity_add_mall_product, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // By this point, the root is already inside parent if attaching was requested, so an exception
    // from bind leaves it attached.
    return bind(root);
  }

  /**
   * Requires a root that is a ConstraintLayout. A missing ID makes this method throw with that
   * ID's resource name, and the first missing view in lookup order is the one reported.
   */
  @NonNull
  public static ActivityAddMallProductBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so the error below can name it.
    int id;
    // The labeled block is left early only by a break, which skips the constructor call and falls
    // through to the error; a normal pass ends in the return inside the block.
    missingId: {
      id = R.id.addImage;
      // Searches the descendants of rootView, not rootView itself, and returns null when no view
      // has this ID.
      View addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }
      // The nested bind checks its own required views and throws its own error, before btnPost or
      // any later view is checked.
      ItemAddImageBinding binding_addImage = ItemAddImageBinding.bind(addImage);

      id = R.id.btnPost;
      AppCompatButton btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.ccPicker;
      CountryCodePicker ccPicker = ViewBindings.findChildViewById(rootView, id);
      if (ccPicker == null) {
        break missingId;
      }

      // Not looked up and so never null; if the root is not a ConstraintLayout, this cast throws
      // ClassCastException, but only once addImage, btnPost and ccPicker have been found.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.etCategory;
      // The lookup is generic, so a view that has this ID but a different class fails with
      // ClassCastException when assigned, rather than taking the missing-ID break.
      MaterialAutoCompleteTextView etCategory = ViewBindings.findChildViewById(rootView, id);
      if (etCategory == null) {
        break missingId;
      }

      id = R.id.etContactPhone;
      EditText etContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (etContactPhone == null) {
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

      id = R.id.etStore;
      TextInputEditText etStore = ViewBindings.findChildViewById(rootView, id);
      if (etStore == null) {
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
      EditText etWhatsapp = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.llPhoneNumber;
      LinearLayout llPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNumber == null) {
        break missingId;
      }

      id = R.id.llWhatsapp;
      LinearLayout llWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (llWhatsapp == null) {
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

      id = R.id.tlWebsite;
      TextInputLayout tlWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tlWebsite == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Fetched as a plain View, since only ToolbarBinding.bind below needs its concrete type.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Like addImage, this can throw from inside ToolbarBinding before tvCountryCode and the
      // later views are checked.
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvWhatsapp;
      TextView tvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsapp == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the argument order must match the constructor's
      // parameter order exactly.
      return new ActivityAddMallProductBinding((ConstraintLayout) rootView, binding_addImage,
          btnPost, ccPicker, clMain, etCategory, etContactPhone, etDescription, etDiscount,
          etEmail, etPrice, etQuantity, etRegion, etStore, etTitle, etWebsite, etWhatsapp,
          guideLineEnd, guideLineStart, llPhoneNumber, llWhatsapp, rvImages, rvProductImages,
          tlCategory, tlDescription, tlDiscount, tlEmail, tlPrice, tlQuantity, tlRegion, tlStore,
          tlTitle, tlWebsite, binding_toolBar, tvCountryCode, tvPhoneNumber, tvWhatsapp);
    }
    // id still holds the last ID that was tried. If etPrice were missing, for example, addImage
    // through etEmail would succeed, the break would leave id as R.id.etPrice, and getResourceName
    // would turn it into its package:id/etPrice form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for any missing view, so callers see an exception instead of a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
