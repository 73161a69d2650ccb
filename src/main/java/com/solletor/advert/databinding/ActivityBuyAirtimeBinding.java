/*
 * Binds the airtime purchase layout. inflate turns the resource into views, and bind resolves the
 * button, three text inputs and two labels by id before the private constructor stores them.
 * clMain is not looked up: it is the root itself, so clMain and getRoot() return the same
 * ConstraintLayout. A missing child ends binding with a NullPointerException naming its id, and
 * the object is built only once every lookup succeeds.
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

public final class ActivityBuyAirtimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBuyAirtime;

  /**
   * Same object as rootView, since bind assigns the root view here instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final EditText etAirtimeAmount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvProvider;

  private ActivityBuyAirtimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBuyAirtime, @NonNull ConstraintLayout clMain,
      @NonNull EditText etAirtimeAmount, @NonNull EditText etPassword, @NonNull EditText etPhone,
      @NonNull TextView tvCountryCode, @NonNull TextView tvProvider) {
    this.rootView = rootView;
    this.btnBuyAirtime = btnBuyAirtime;
    this.clMain = clMain;
    this.etAirtimeAmount = etAirtimeAmount;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.tvCountryCode = tvCountryCode;
    this.tvProvider = tvProvider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyAirtimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root carries no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyAirtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_buy_airtime, parent, false);
    // attachToParent true with a null parent makes parent.addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyAirtimeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.btnBuyAirtime;
      AppCompatButton btnBuyAirtime = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyAirtime == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root is cast directly, so a root that is not a
      // ConstraintLayout throws ClassCastException before the later lookups run.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.etAirtimeAmount;
      EditText etAirtimeAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAirtimeAmount == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvProvider;
      TextView tvProvider = ViewBindings.findChildViewById(rootView, id);
      if (tvProvider == null) {
        break missingId;
      }

      return new ActivityBuyAirtimeBinding((ConstraintLayout) rootView, btnBuyAirtime, clMain,
          etAirtimeAmount, etPassword, etPhone, tvCountryCode, tvProvider);
    }
    // Example: if etPhone is absent while etAirtimeAmount and etPassword exist, id still holds the
    // etPhone id when the break lands here, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
