/*
 * Holds the views of one activity_withdraw_funds tree: an amount field, a password field, two
 * phone fields each with a country-code text, and a withdraw button. inflate creates the tree and
 * passes it to bind. bind looks up seven ids in alphabetical order and throws a
 * NullPointerException on the first absent one. clMain is not looked up at all: bind passes the
 * root itself for it, so clMain and getRoot return the same object.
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
 * Typed handles to the views of the activity_withdraw_funds layout. Only bind builds instances, so every field is
 * non-null.
 */
public final class ActivityWithdrawFundsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnWithdrawFunds;

  /**
   * The same object as rootView: bind fills it with the cast root, not with a child found by id.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPhoneConfirm;

  @NonNull
  public final TextView tvCountryPhone;

  @NonNull
  public final TextView tvCountryPhoneConfirm;

  /**
   * Receives rootView twice when called from bind, once as the root and once as clMain.
   */
  private ActivityWithdrawFundsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnWithdrawFunds, @NonNull ConstraintLayout clMain, @NonNull EditText etAmount, @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull EditText etPhoneConfirm, @NonNull TextView tvCountryPhone, @NonNull TextView tvCountryPhoneConfirm) {
    this.rootView = rootView;
    this.btnWithdrawFunds = btnWithdrawFunds;
    this.clMain = clMain;
    this.etAmount = etAmount;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etPhoneConfirm = etPhoneConfirm;
    this.tvCountryPhone = tvCountryPhone;
    this.tvCountryPhoneConfirm = tvCountryPhoneConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawFundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the new root comes back. A null parent with
    // attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_withdraw_funds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by its id below rootView. The first missing id ends the lookup and is reported
   * by resource name.
   */
  @NonNull
  public static ActivityWithdrawFundsBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup into the error path after the block.
    int id;
    missingId: {
      // Lookups follow alphabetical order and skip clMain. If etPhone and tvCountryPhone were both
      // absent, only etPhone is reported.
      id = R.id.btnWithdrawFunds;
      AppCompatButton btnWithdrawFunds = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawFunds == null) {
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

      id = R.id.etPhoneConfirm;
      EditText etPhoneConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneConfirm == null) {
        break missingId;
      }

      id = R.id.tvCountryPhone;
      TextView tvCountryPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryPhone == null) {
        break missingId;
      }

      // The last lookup. Once it succeeds, only the root cast in the constructor call can still
      // fail.
      id = R.id.tvCountryPhoneConfirm;
      TextView tvCountryPhoneConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryPhoneConfirm == null) {
        break missingId;
      }

      // The root is cast and passed twice: first as rootView, then as clMain.
      return new ActivityWithdrawFundsBinding((ConstraintLayout) rootView, btnWithdrawFunds, (ConstraintLayout) rootView, etAmount, etPassword, etPhone, etPhoneConfirm, tvCountryPhone, tvCountryPhoneConfirm);
    }
    // Gives the full resource name of the failing id, for example com.solletor.advert:id/etAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
