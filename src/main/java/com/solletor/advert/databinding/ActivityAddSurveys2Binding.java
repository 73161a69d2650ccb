/*
 * Wraps the views of the activity_add_surveys2 layout so callers reach them as typed fields
 * instead of repeated lookups. Both inflate methods end in bind, and a caller that already has an
 * inflated root can pass it straight to bind. bind resolves each required id under the root in a
 * fixed order and wraps the included toolbar in a ToolbarWhiteBinding. It builds the object only
 * once every view is found; otherwise it throws, naming the first id that was absent. The
 * resulting instance holds final references and does no further lookups.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solletor.advert.R;

public final class ActivityAddSurveys2Binding implements ViewBinding {
  /**
   * The layout's root; bind passes the same cast root here and to clMain, so the two fields are
   * one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not searched for by id: bind takes it from the root itself, so it is always the root view and
   * never a child.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etReach;

  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final RadioButton rbAccount;

  @NonNull
  public final RadioButton rbAirtel;

  @NonNull
  public final RadioButton rbMTN;

  @NonNull
  public final RadioButton rbYoPayment;

  /**
   * Nested binding over the view found by R.id.toolBar; the toolbar's own children are reached
   * through this object rather than through fields here.
   */
  @NonNull
  public final ToolbarWhiteBinding toolBar;

  @NonNull
  public final TextView tvAmtPayable;

  @NonNull
  public final TextView tvBackStep;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvShowAll;

  @NonNull
  public final TextView tvShowCountry;

  @NonNull
  public final TextView tvShowRegion;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep2Desc;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityAddSurveys2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull EditText etEmail, @NonNull EditText etPhone,
      @NonNull EditText etReach, @NonNull RelativeLayout llBottom, @NonNull LinearLayout llContact,
      @NonNull RadioButton rbAccount, @NonNull RadioButton rbAirtel, @NonNull RadioButton rbMTN,
      @NonNull RadioButton rbYoPayment, @NonNull ToolbarWhiteBinding toolBar,
      @NonNull TextView tvAmtPayable, @NonNull TextView tvBackStep, @NonNull TextView tvBalance,
      @NonNull TextView tvNextStep, @NonNull TextView tvShowAll, @NonNull TextView tvShowCountry,
      @NonNull TextView tvShowRegion, @NonNull TextView tvStep2, @NonNull TextView tvStep2Desc) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.etReach = etReach;
    this.llBottom = llBottom;
    this.llContact = llContact;
    this.rbAccount = rbAccount;
    this.rbAirtel = rbAirtel;
    this.rbMTN = rbMTN;
    this.rbYoPayment = rbYoPayment;
    this.toolBar = toolBar;
    this.tvAmtPayable = tvAmtPayable;
    this.tvBackStep = tvBackStep;
    this.tvBalance = tvBalance;
    this.tvNextStep = tvNextStep;
    this.tvShowAll = tvShowAll;
    this.tvShowCountry = tvShowCountry;
    this.tvShowRegion = tvShowRegion;
    this.tvStep2 = tvStep2;
    this.tvStep2Desc = tvStep2Desc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes have no parent to generate params from,
   * and the view is not attached anywhere.
   */
  @NonNull
  public static ActivityAddSurveys2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false and then added by hand when requested,
   * while the parent still lets the inflater build layout params for the root. A true flag needs a
   * non-null parent, since addView is called on it.
   */
  @NonNull
  public static ActivityAddSurveys2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_surveys2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast on the first line throws ClassCastException
   * before any id is checked.
   */
  @NonNull
  public static ActivityAddSurveys2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      // id is overwritten before each lookup, so on a break it holds the id that just failed; only
      // the first absent one in this order is reported, even if several are missing.
      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etReach;
      EditText etReach = ViewBindings.findChildViewById(rootView, id);
      if (etReach == null) {
        break missingId;
      }

      id = R.id.llBottom;
      RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llContact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.rbAccount;
      RadioButton rbAccount = ViewBindings.findChildViewById(rootView, id);
      if (rbAccount == null) {
        break missingId;
      }

      id = R.id.rbAirtel;
      RadioButton rbAirtel = ViewBindings.findChildViewById(rootView, id);
      if (rbAirtel == null) {
        break missingId;
      }

      id = R.id.rbMTN;
      RadioButton rbMTN = ViewBindings.findChildViewById(rootView, id);
      if (rbMTN == null) {
        break missingId;
      }

      id = R.id.rbYoPayment;
      RadioButton rbYoPayment = ViewBindings.findChildViewById(rootView, id);
      if (rbYoPayment == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Looked up as a plain View because it is only handed to ToolbarWhiteBinding.bind, not
      // stored directly.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Runs before the remaining ids are checked, so anything this nested bind raises comes ahead
      // of a missing-id report for the views below.
      ToolbarWhiteBinding binding_toolBar = ToolbarWhiteBinding.bind(toolBar);

      id = R.id.tvAmtPayable;
      TextView tvAmtPayable = ViewBindings.findChildViewById(rootView, id);
      if (tvAmtPayable == null) {
        break missingId;
      }

      id = R.id.tvBackStep;
      TextView tvBackStep = ViewBindings.findChildViewById(rootView, id);
      if (tvBackStep == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvNextStep;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tvShowAll;
      TextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = R.id.tvShowCountry;
      TextView tvShowCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCountry == null) {
        break missingId;
      }

      id = R.id.tvShowRegion;
      TextView tvShowRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvShowRegion == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tvStep2Desc;
      TextView tvStep2Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2Desc == null) {
        break missingId;
      }

      // Reached only when all 19 lookups returned non-null; the root goes in twice, once as the
      // root and once as clMain.
      return new ActivityAddSurveys2Binding((ConstraintLayout) rootView, clMain, etEmail, etPhone,
          etReach, llBottom, llContact, rbAccount, rbAirtel, rbMTN, rbYoPayment, binding_toolBar,
          tvAmtPayable, tvBackStep, tvBalance, tvNextStep, tvShowAll, tvShowCountry, tvShowRegion,
          tvStep2, tvStep2Desc);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so a missing
    // tvBalance is reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never returned partially built: a missing view ends bind with this exception,
    // whose message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
