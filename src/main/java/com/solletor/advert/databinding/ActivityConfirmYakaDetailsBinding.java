/*
 * Binds the activity_confirm_yaka_details layout. inflate creates the tree detached from any
 * parent, adds it to one if asked, and passes the root to bind. bind resolves a button, two edit
 * texts and four text views by id in a fixed order. The root is used twice, as rootView and as
 * clMain, so both fields refer to the same ConstraintLayout and clMain is never looked up. A
 * missing view surfaces as a NullPointerException naming its resource, before any binding object
 * exists.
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
 * Typed handles to the views of the activity_confirm_yaka_details layout. Only bind builds instances, so every field is
 * non-null.
 */
public final class ActivityConfirmYakaDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnBuyYaka;

  /**
   * The same object as rootView, because bind passes the root for both parameters.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvAccountNum;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvOutstandingAmount;

  /**
   * Callers outside this class go through bind or inflate, never this constructor.
   */
  private ActivityConfirmYakaDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnBuyYaka, @NonNull ConstraintLayout clMain, @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull TextView tvAccountNum, @NonNull TextView tvAmount, @NonNull TextView tvCustomerName, @NonNull TextView tvOutstandingAmount) {
    this.rootView = rootView;
    this.btnBuyYaka = btnBuyYaka;
    this.clMain = clMain;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.tvAccountNum = tvAccountNum;
    this.tvAmount = tvAmount;
    this.tvCustomerName = tvCustomerName;
    this.tvOutstandingAmount = tvOutstandingAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmYakaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmYakaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, so bind can cast
    // it. Attaching, if asked for, happens next.
    View root = inflater.inflate(R.layout.activity_confirm_yaka_details, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by its id below rootView. The first missing id ends the lookup and is reported
   * by resource name.
   */
  @NonNull
  public static ActivityConfirmYakaDetailsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path reports the id that came back null. With
    // btnBuyYaka present and etPassword missing, it holds R.id.etPassword when the block is left.
    int id;
    missingId: {
      id = R.id.btnBuyYaka;
      AppCompatButton btnBuyYaka = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyYaka == null) {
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

      id = R.id.tvAccountNum;
      TextView tvAccountNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNum == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvOutstandingAmount;
      TextView tvOutstandingAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOutstandingAmount == null) {
        break missingId;
      }

      // rootView is cast twice, once for the root and once for clMain. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityConfirmYakaDetailsBinding((ConstraintLayout) rootView, btnBuyYaka, (ConstraintLayout) rootView, etPassword, etPhone, tvAccountNum, tvAmount, tvCustomerName, tvOutstandingAmount);
    }
    // getResourceName turns the numeric id into its full resource name, which the message then
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
