/*
 * Binds a water bill payment form layout, giving typed access to its pay button, three inputs, two
 * text views and root container. bind finds each required child by id in declaration order and
 * builds the binding only when all are present. Otherwise it throws with the first missing id's
 * resource name. Both inflate overloads end in bind, so instances always come from a fully checked
 * tree.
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

public final class ActivityPayWaterBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPayBill;

  /**
   * Points at the same view as rootView, assigned in bind from the cast root.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final EditText etAccountNum;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvLocation;

  private ActivityPayWaterBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPayBill, @NonNull ConstraintLayout clMain,
      @NonNull EditText etAccountNum, @NonNull EditText etAmount, @NonNull EditText etPhone,
      @NonNull TextView tvCountryCode, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.btnPayBill = btnPayBill;
    this.clMain = clMain;
    this.etAccountNum = etAccountNum;
    this.etAmount = etAmount;
    this.etPhone = etPhone;
    this.tvCountryCode = tvCountryCode;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayWaterBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayWaterBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; with attachToParent true, addView on the given parent does
    // it, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_pay_water_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayWaterBillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If, say, etAccountNum and etPhone are both missing, the break at etAccountNum leaves id as
      // R.id.etAccountNum and etPhone is never looked up.
      id = R.id.btnPayBill;
      AppCompatButton btnPayBill = ViewBindings.findChildViewById(rootView, id);
      if (btnPayBill == null) {
        break missingId;
      }

      // Taken straight from the root, so it needs no null check, and id stays R.id.btnPayBill
      // until the next lookup.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.etAccountNum;
      EditText etAccountNum = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNum == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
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

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The cast here and the one for clMain hand the same root object to both fields.
      return new ActivityPayWaterBillBinding((ConstraintLayout) rootView, btnPayBill, clMain,
          etAccountNum, etAmount, etPhone, tvCountryCode, tvLocation);
    }
    // Reached only through a break, so id is the id whose lookup returned null; getResourceName
    // gives its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
