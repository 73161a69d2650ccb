/*
 * Holds typed references to every view with a required ID in the bottomsheet_add_address layout,
 * so callers can reach the save button, the address inputs, the address-type radio group and the
 * labels without doing their own lookups. Instances come only from bind, which both inflate
 * methods reach after inflating the layout, and the private constructor just stores what bind
 * found. bind checks each ID in a fixed order and stops at the first miss, so an instance exists
 * only when all views were found and every public field is non-null. The root must be a
 * ConstraintLayout, which is exposed both through getRoot and as clMain.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solletor.advert.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Immutable once built: every view reference is final and is assigned once in the constructor, so
 * if a view is removed from the layout, bind throws instead of leaving its field null.
 */
public final class BottomsheetAddAddressBinding implements ViewBinding {
  /**
   * The inflated top-level view returned by getRoot; it is the same object as clMain.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSaveAddress;

  @NonNull
  public final CardView cardAddrLine2;

  @NonNull
  public final CardView cardCity;

  @NonNull
  public final CardView cardPostcode;

  @NonNull
  public final CardView cardState;

  @NonNull
  public final CardView cardStreet;

  @NonNull
  public final CardView cardStreetNumber;

  @NonNull
  public final CardView cardSuite;

  /**
   * Not looked up by ID: bind casts the root view itself, so this field and getRoot() refer to one
   * instance.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final TextInputEditText etAddrLine2;

  /**
   * Typed as a plain TextView, unlike the other et fields, so only TextView methods are available
   * on it through this binding.
   */
  @NonNull
  public final TextView etCity;

  @NonNull
  public final TextInputEditText etStreet;

  @NonNull
  public final TextInputEditText etStreetNo;

  @NonNull
  public final TextInputEditText etSuite;

  @NonNull
  public final TextInputEditText etZipcode;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbWork;

  @NonNull
  public final RadioGroup rgAddressType;

  @NonNull
  public final TextView tvAddrLine2;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvPostcode;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStreet;

  @NonNull
  public final TextView tvStreetNo;

  @NonNull
  public final TextView tvSuiteNo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded; it stores the references as given and
   * does no checking of its own.
   */
  private BottomsheetAddAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSaveAddress, @NonNull CardView cardAddrLine2,
      @NonNull CardView cardCity, @NonNull CardView cardPostcode, @NonNull CardView cardState,
      @NonNull CardView cardStreet, @NonNull CardView cardStreetNumber, @NonNull CardView cardSuite,
      @NonNull ConstraintLayout clMain, @NonNull TextInputEditText etAddrLine2,
      @NonNull TextView etCity, @NonNull TextInputEditText etStreet,
      @NonNull TextInputEditText etStreetNo, @NonNull TextInputEditText etSuite,
      @NonNull TextInputEditText etZipcode, @NonNull ImageView ivCross, @NonNull RadioButton rbHome,
      @NonNull RadioButton rbWork, @NonNull RadioGroup rgAddressType, @NonNull TextView tvAddrLine2,
      @NonNull TextView tvCity, @NonNull TextView tvCountry, @NonNull TextView tvPostcode,
      @NonNull TextView tvState, @NonNull TextView tvStreet, @NonNull TextView tvStreetNo,
      @NonNull TextView tvSuiteNo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSaveAddress = btnSaveAddress;
    this.cardAddrLine2 = cardAddrLine2;
    this.cardCity = cardCity;
    this.cardPostcode = cardPostcode;
    this.cardState = cardState;
    this.cardStreet = cardStreet;
    this.cardStreetNumber = cardStreetNumber;
    this.cardSuite = cardSuite;
    this.clMain = clMain;
    this.etAddrLine2 = etAddrLine2;
    this.etCity = etCity;
    this.etStreet = etStreet;
    this.etStreetNo = etStreetNo;
    this.etSuite = etSuite;
    this.etZipcode = etZipcode;
    this.ivCross = ivCross;
    this.rbHome = rbHome;
    this.rbWork = rbWork;
    this.rgAddressType = rgAddressType;
    this.tvAddrLine2 = tvAddrLine2;
    this.tvCity = tvCity;
    this.tvCountry = tvCountry;
    this.tvPostcode = tvPostcode;
    this.tvState = tvState;
    this.tvStreet = tvStreet;
    this.tvStreetNo = tvStreetNo;
    this.tvSuiteNo = tvSuiteNo;
    this.tvTitle = tvTitle;
  }

  /**
   * The typed fields are all views found under this root, so attaching or showing this view is
   * what puts them on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the returned root is not attached and gets no layout params from a
   * parent; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static BottomsheetAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static BottomsheetAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; a given parent still supplies layout params for it, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.bottomsheet_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If attachToParent was true, the root has already been added to parent before bind runs, so a
    // missing-view error here leaves it attached.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it is a ConstraintLayout containing all
   * the required IDs; any other root type fails the cast below with ClassCastException.
   */
  @NonNull
  public static BottomsheetAddAddressBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with id holding its ID.
    int id;
    // IDs are checked from btnSaveAddress down to tvTitle, and when several are missing only the
    // first in this order is reported: with cardCity and tvTitle both absent, the message names
    // cardCity and the lookups after it never run.
    missingId: {
      id = R.id.btnSaveAddress;
      AppCompatButton btnSaveAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAddress == null) {
        break missingId;
      }

      id = R.id.cardAddrLine2;
      CardView cardAddrLine2 = ViewBindings.findChildViewById(rootView, id);
      if (cardAddrLine2 == null) {
        break missingId;
      }

      id = R.id.cardCity;
      CardView cardCity = ViewBindings.findChildViewById(rootView, id);
      if (cardCity == null) {
        break missingId;
      }

      id = R.id.cardPostcode;
      CardView cardPostcode = ViewBindings.findChildViewById(rootView, id);
      if (cardPostcode == null) {
        break missingId;
      }

      id = R.id.cardState;
      CardView cardState = ViewBindings.findChildViewById(rootView, id);
      if (cardState == null) {
        break missingId;
      }

      id = R.id.cardStreet;
      CardView cardStreet = ViewBindings.findChildViewById(rootView, id);
      if (cardStreet == null) {
        break missingId;
      }

      id = R.id.cardStreetNumber;
      CardView cardStreetNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardStreetNumber == null) {
        break missingId;
      }

      id = R.id.cardSuite;
      CardView cardSuite = ViewBindings.findChildViewById(rootView, id);
      if (cardSuite == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a root of the wrong type is caught only after the
      // save button and the seven cards before it have been found.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.etAddrLine2;
      TextInputEditText etAddrLine2 = ViewBindings.findChildViewById(rootView, id);
      if (etAddrLine2 == null) {
        break missingId;
      }

      id = R.id.etCity;
      TextView etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etStreet;
      TextInputEditText etStreet = ViewBindings.findChildViewById(rootView, id);
      if (etStreet == null) {
        break missingId;
      }

      id = R.id.etStreetNo;
      TextInputEditText etStreetNo = ViewBindings.findChildViewById(rootView, id);
      if (etStreetNo == null) {
        break missingId;
      }

      id = R.id.etSuite;
      TextInputEditText etSuite = ViewBindings.findChildViewById(rootView, id);
      if (etSuite == null) {
        break missingId;
      }

      id = R.id.etZipcode;
      TextInputEditText etZipcode = ViewBindings.findChildViewById(rootView, id);
      if (etZipcode == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.rbHome;
      RadioButton rbHome = ViewBindings.findChildViewById(rootView, id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rbWork;
      RadioButton rbWork = ViewBindings.findChildViewById(rootView, id);
      if (rbWork == null) {
        break missingId;
      }

      id = R.id.rgAddressType;
      RadioGroup rgAddressType = ViewBindings.findChildViewById(rootView, id);
      if (rgAddressType == null) {
        break missingId;
      }

      id = R.id.tvAddrLine2;
      TextView tvAddrLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddrLine2 == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvPostcode;
      TextView tvPostcode = ViewBindings.findChildViewById(rootView, id);
      if (tvPostcode == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvStreet;
      TextView tvStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvStreet == null) {
        break missingId;
      }

      id = R.id.tvStreetNo;
      TextView tvStreetNo = ViewBindings.findChildViewById(rootView, id);
      if (tvStreetNo == null) {
        break missingId;
      }

      id = R.id.tvSuiteNo;
      TextView tvSuiteNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSuiteNo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root is cast again for the
      // rootView argument, so getRoot() and clMain end up as the same instance.
      return new BottomsheetAddAddressBinding((ConstraintLayout) rootView, btnSaveAddress,
          cardAddrLine2, cardCity, cardPostcode, cardState, cardStreet, cardStreetNumber, cardSuite,
          clMain, etAddrLine2, etCity, etStreet, etStreetNo, etSuite, etZipcode, ivCross, rbHome,
          rbWork, rgAddressType, tvAddrLine2, tvCity, tvCountry, tvPostcode, tvState, tvStreet,
          tvStreetNo, tvSuiteNo, tvTitle);
    }
    // Reached only through a break, so id still holds the ID that failed; getResourceName turns it
    // into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning a partial binding means callers never receive an object
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
