/*
 * Binds the company details form: inflates its layout and exposes the next button, thirteen text
 * fields and the category label as final references, plus the root under a second name. Both
 * inflate overloads lead into bind, which resolves the children one at a time in field-name order
 * and throws with the first absent id, so every field of a built binding is non-null. clMain is
 * not looked up: it is the root view cast to ConstraintLayout, so it and getRoot return the same
 * object.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solletor.advert.R;

public final class FragmentCompanyDetailsBinding implements ViewBinding {
  /**
   * Private root behind getRoot; once bind has run, clMain refers to this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * Assigned from the root rather than from a child lookup, so changes made through it apply to
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFacebook;

  @NonNull
  public final EditText etInstagram;

  @NonNull
  public final EditText etLinkedIn;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSlogan;

  @NonNull
  public final EditText etStatement;

  @NonNull
  public final EditText etTwitter;

  @NonNull
  public final EditText etWebsite;

  @NonNull
  public final EditText etWhatsapp;

  @NonNull
  public final TextView tvCategory;

  /**
   * Private so that instances come only from bind, after every reference has been checked for
   * null.
   */
  private FragmentCompanyDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull ConstraintLayout clMain,
      @NonNull EditText etAddress, @NonNull EditText etCompanyName,
      @NonNull EditText etDescription, @NonNull EditText etEmail, @NonNull EditText etFacebook,
      @NonNull EditText etInstagram, @NonNull EditText etLinkedIn, @NonNull EditText etPhone,
      @NonNull EditText etSlogan, @NonNull EditText etStatement, @NonNull EditText etTwitter,
      @NonNull EditText etWebsite, @NonNull EditText etWhatsapp, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.clMain = clMain;
    this.etAddress = etAddress;
    this.etCompanyName = etCompanyName;
    this.etDescription = etDescription;
    this.etEmail = etEmail;
    this.etFacebook = etFacebook;
    this.etInstagram = etInstagram;
    this.etLinkedIn = etLinkedIn;
    this.etPhone = etPhone;
    this.etSlogan = etSlogan;
    this.etStatement = etStatement;
    this.etTwitter = etTwitter;
    this.etWebsite = etWebsite;
    this.etWhatsapp = etWhatsapp;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the returned root is not attached anywhere and the caller is
   * responsible for placing it in a hierarchy.
   */
  @NonNull
  public static FragmentCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here whatever the flag says; attaching inside inflate would return the
    // parent, and bind would then search the parent instead of the form's root. A true flag
    // requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_company_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnNext;
      // findChildViewById searches the descendants of rootView; a view found with this id but of
      // another class fails with ClassCastException at this assignment instead of producing the
      // missing-view message.
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The cast runs here, after btnNext is found and before the remaining lookups, so a root
      // that is not a ConstraintLayout throws ClassCastException from this line even when later
      // children are absent.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etCompanyName;
      EditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFacebook;
      EditText etFacebook = ViewBindings.findChildViewById(rootView, id);
      if (etFacebook == null) {
        break missingId;
      }

      id = R.id.etInstagram;
      EditText etInstagram = ViewBindings.findChildViewById(rootView, id);
      if (etInstagram == null) {
        break missingId;
      }

      id = R.id.etLinkedIn;
      EditText etLinkedIn = ViewBindings.findChildViewById(rootView, id);
      if (etLinkedIn == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etSlogan;
      EditText etSlogan = ViewBindings.findChildViewById(rootView, id);
      if (etSlogan == null) {
        break missingId;
      }

      id = R.id.etStatement;
      EditText etStatement = ViewBindings.findChildViewById(rootView, id);
      if (etStatement == null) {
        break missingId;
      }

      id = R.id.etTwitter;
      EditText etTwitter = ViewBindings.findChildViewById(rootView, id);
      if (etTwitter == null) {
        break missingId;
      }

      id = R.id.etWebsite;
      EditText etWebsite = ViewBindings.findChildViewById(rootView, id);
      if (etWebsite == null) {
        break missingId;
      }

      id = R.id.etWhatsapp;
      EditText etWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (etWhatsapp == null) {
        break missingId;
      }

      // Last lookup; if only the category label were missing, id would hold R.id.tvCategory when
      // the block is left and the message would name that resource.
      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // The root is cast again for the private field; it is the same object as clMain.
      return new FragmentCompanyDetailsBinding((ConstraintLayout) rootView, btnNext, clMain,
          etAddress, etCompanyName, etDescription, etEmail, etFacebook, etInstagram, etLinkedIn,
          etPhone, etSlogan, etStatement, etTwitter, etWebsite, etWhatsapp, tvCategory);
    }
    // getResourceName returns the full package:type/entry name, so the message reads "Missing
    // required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
