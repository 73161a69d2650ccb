/*
 * Binds the activity_make_water_bill_payment layout. inflate produces the tree without attaching
 * it, adds it to a parent if asked, and calls bind. bind looks up a button, an edit text and six
 * text views in a fixed order. The ConstraintLayout root doubles as clMain, so those two fields
 * hold one object and clMain has no lookup of its own. The first absent id stops bind with a
 * NullPointerException that names it, so a partly built binding is never returned.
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

/**
 * Typed handles to the views of the activity_make_water_bill_payment layout. Only bind builds instances, so every field is
 * non-null.
 */
public final class ActivityMakeWaterBillPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPayWaterBill;

  /**
   * Always the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout clMain;

  /**
   * The only editable view this binding exposes.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvAccountBal;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCustomerId;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvOutstandingBal;

  @NonNull
  public final TextView tvPhone;

  /**
   * The parameter order must match the argument order in bind, where the root fills both rootView
   * and clMain.
   */
  private ActivityMakeWaterBillPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnPayWaterBill, @NonNull ConstraintLayout clMain, @NonNull EditText etPassword, @NonNull TextView tvAccountBal, @NonNull TextView tvAmount, @NonNull TextView tvCustomerId, @NonNull TextView tvCustomerName, @NonNull TextView tvOutstandingBal, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnPayWaterBill = btnPayWaterBill;
    this.clMain = clMain;
    this.etPassword = etPassword;
    this.tvAccountBal = tvAccountBal;
    this.tvAmount = tvAmount;
    this.tvCustomerId = tvCustomerId;
    this.tvCustomerName = tvCustomerName;
    this.tvOutstandingBal = tvOutstandingBal;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMakeWaterBillPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakeWaterBillPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. Attaching, when asked for, happens on
    // the next line.
    View root = inflater.inflate(R.layout.activity_make_water_bill_payment, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by its id below rootView. The first missing id ends the lookup and is reported
   * by resource name.
   */
  @NonNull
  public static ActivityMakeWaterBillPaymentBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup under way. If only tvPhone is missing, every earlier lookup
    // succeeds and the message names tvPhone.
    int id;
    missingId: {
      id = R.id.btnPayWaterBill;
      AppCompatButton btnPayWaterBill = ViewBindings.findChildViewById(rootView, id);
      if (btnPayWaterBill == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tvAccountBal;
      TextView tvAccountBal = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBal == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCustomerId;
      TextView tvCustomerId = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerId == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvOutstandingBal;
      TextView tvOutstandingBal = ViewBindings.findChildViewById(rootView, id);
      if (tvOutstandingBal == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Cast twice from the same rootView. A root of any class other than ConstraintLayout throws
      // ClassCastException.
      return new ActivityMakeWaterBillPaymentBinding((ConstraintLayout) rootView, btnPayWaterBill, (ConstraintLayout) rootView, etPassword, tvAccountBal, tvAmount, tvCustomerId, tvCustomerName, tvOutstandingBal, tvPhone);
    }
    // If the id is unknown to the resources, getResourceName throws Resources.NotFoundException
    // instead of returning a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
