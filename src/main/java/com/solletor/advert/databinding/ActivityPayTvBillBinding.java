/*
 * Binds a TV bill payment form layout to typed fields: a pay button, four text inputs, a details
 * container, three text views and the root container. bind walks the required ids in a fixed
 * order. It returns the binding only when every lookup succeeds, and otherwise throws with the
 * resource name of the first id not found. The two inflate methods create the tree from the layout
 * resource and pass it to bind, so every way of getting an instance goes through the same checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solletor.advert.R;

public final class ActivityPayTvBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPayTvBill;

  /**
   * Same object as rootView; bind assigns it from the root view rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final EditText etAccountNum;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llTvDetails;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvProvider;

  @NonNull
  public final TextView tvTVPackage;

  private ActivityPayTvBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPayTvBill, @NonNull ConstraintLayout clMain,
      @NonNull EditText etAccountNum, @NonNull EditText etAmount, @NonNull EditText etPassword,
      @NonNull EditText etPhone, @NonNull LinearLayout llTvDetails,
      @NonNull TextView tvCountryCode, @NonNull TextView tvProvider,
      @NonNull TextView tvTVPackage) {
    this.rootView = rootView;
    this.btnPayTvBill = btnPayTvBill;
    this.clMain = clMain;
    this.etAccountNum = etAccountNum;
    this.etAmount = etAmount;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.llTvDetails = llTvDetails;
    this.tvCountryCode = tvCountryCode;
    this.tvProvider = tvProvider;
    this.tvTVPackage = tvTVPackage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayTvBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayTvBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here. Attaching is left to the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay_tv_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayTvBillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order: the button, then the four inputs, then llTvDetails and the
      // three text views. The first null ends the sequence, and id keeps that view's id for the
      // message.
      id = R.id.btnPayTvBill;
      AppCompatButton btnPayTvBill = ViewBindings.findChildViewById(rootView, id);
      if (btnPayTvBill == null) {
        break missingId;
      }

      // Assigned from the root without a lookup, so this step never breaks out and does not change
      // id.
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

      id = R.id.llTvDetails;
      LinearLayout llTvDetails = ViewBindings.findChildViewById(rootView, id);
      if (llTvDetails == null) {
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

      id = R.id.tvTVPackage;
      TextView tvTVPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvTVPackage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout for both rootView and clMain; a root of another type
      // ends in ClassCastException rather than the missing-view message.
      return new ActivityPayTvBillBinding((ConstraintLayout) rootView, btnPayTvBill, clMain,
          etAccountNum, etAmount, etPassword, etPhone, llTvDetails, tvCountryCode, tvProvider,
          tvTVPackage);
    }
    // id here is the first id in lookup order whose view was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
