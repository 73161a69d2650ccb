/*
 * Wraps an inflated screen layout and exposes its buttons, images, texts, bottom container and
 * included toolbar as typed final fields. Callers either use one of the two inflate overloads,
 * which both end in bind, or call bind on a view tree they already have. bind looks up each
 * required child by id in a fixed order and builds the object only when all are found; otherwise
 * it throws, naming the first missing id. Once built, the fields never change, so the binding
 * stays tied to one view tree.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solletor.advert.R;

/**
 * The constructor is private, so instances come only from bind; every field is set once and points
 * into the tree rooted at rootView.
 */
public final class ActivityNominationDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind fills it by casting the
   * view passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddVote;

  @NonNull
  public final AppCompatButton btnContact;

  @NonNull
  public final ConstraintLayout clBottomCart;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivInstagram;

  @NonNull
  public final ImageView ivLinkedIn;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final ImageView ivWhatsapp;

  /**
   * Holds a nested binding for the included toolbar rather than a View; its own fields come from
   * ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding toolBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNumberView;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvViewCount;

  @NonNull
  public final TextView tvWhatWeDo;

  @NonNull
  public final TextView tvWhatWeDoText;

  private ActivityNominationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddVote, @NonNull AppCompatButton btnContact,
      @NonNull ConstraintLayout clBottomCart, @NonNull ImageView ivFacebook,
      @NonNull ImageView ivImage, @NonNull ImageView ivInstagram, @NonNull ImageView ivLinkedIn,
      @NonNull ImageView ivPhone, @NonNull ImageView ivTwitter, @NonNull ImageView ivWhatsapp,
      @NonNull ToolbarBinding toolBar, @NonNull TextView tvAddress, @NonNull TextView tvLocation,
      @NonNull TextView tvNumberView, @NonNull TextView tvSlogan, @NonNull TextView tvViewCount,
      @NonNull TextView tvWhatWeDo, @NonNull TextView tvWhatWeDoText) {
    this.rootView = rootView;
    this.btnAddVote = btnAddVote;
    this.btnContact = btnContact;
    this.clBottomCart = clBottomCart;
    this.ivFacebook = ivFacebook;
    this.ivImage = ivImage;
    this.ivInstagram = ivInstagram;
    this.ivLinkedIn = ivLinkedIn;
    this.ivPhone = ivPhone;
    this.ivTwitter = ivTwitter;
    this.ivWhatsapp = ivWhatsapp;
    this.toolBar = toolBar;
    this.tvAddress = tvAddress;
    this.tvLocation = tvLocation;
    this.tvNumberView = tvNumberView;
    this.tvSlogan = tvSlogan;
    this.tvViewCount = tvViewCount;
    this.tvWhatWeDo = tvWhatWeDo;
    this.tvWhatWeDoText = tvWhatWeDoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNominationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNominationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root, but attaching is always
    // false here, so attachment happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_nomination_details, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNominationDetailsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; when a lookup fails, the break leaves it on that id, which the
    // message below then names.
    int id;
    // Each lookup breaks out of this labelled block on null and skips the constructor call. Only a
    // full set of views reaches the return, so the throw after the block runs only when a view is
    // missing.
    missingId: {
      // Lookups run in field order and stop at the first miss: if btnAddVote is present but
      // btnContact is absent, id ends as R.id.btnContact, and that view is reported even if later
      // ones are missing too.
      id = R.id.btnAddVote;
      AppCompatButton btnAddVote = ViewBindings.findChildViewById(rootView, id);
      if (btnAddVote == null) {
        break missingId;
      }

      id = R.id.btnContact;
      AppCompatButton btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.clBottomCart;
      ConstraintLayout clBottomCart = ViewBindings.findChildViewById(rootView, id);
      if (clBottomCart == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivInstagram;
      ImageView ivInstagram = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.ivLinkedIn;
      ImageView ivLinkedIn = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkedIn == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ivTwitter;
      ImageView ivTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.ivWhatsapp;
      ImageView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Fetched as a plain View because it is the root of an included layout, then handed to
      // ToolbarBinding.bind, which builds the nested binding from it.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvNumberView;
      TextView tvNumberView = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberView == null) {
        break missingId;
      }

      id = R.id.tvSlogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tvViewCount;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      id = R.id.tvWhatWeDo;
      TextView tvWhatWeDo = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatWeDo == null) {
        break missingId;
      }

      id = R.id.tvWhatWeDoText;
      TextView tvWhatWeDoText = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatWeDoText == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other type would
      // make this throw ClassCastException instead of the missing-view error.
      return new ActivityNominationDetailsBinding((ConstraintLayout) rootView, btnAddVote,
          btnContact, clBottomCart, ivFacebook, ivImage, ivInstagram, ivLinkedIn, ivPhone,
          ivTwitter, ivWhatsapp, binding_toolBar, tvAddress, tvLocation, tvNumberView, tvSlogan,
          tvViewCount, tvWhatWeDo, tvWhatWeDoText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
