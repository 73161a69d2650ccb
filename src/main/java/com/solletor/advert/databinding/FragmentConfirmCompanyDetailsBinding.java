/*
 * Binds the confirm company details screen: inflates its layout and exposes a register button, a
 * header card, a provider row with two radio buttons and a plans list, plus the root again as
 * clMain. bind resolves each child by id in field-name order and throws with the first absent one,
 * so every field of a constructed binding is non-null. The two radio buttons are held as plain
 * references; no grouping or exclusive checking is set up here.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solletor.advert.R;

public final class FragmentConfirmCompanyDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final CardView cardHeader;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final LinearLayout llProvider;

  /**
   * Looked up from the root, not from llProvider, so bind finds it wherever it sits beneath the
   * root.
   */
  @NonNull
  public final RadioButton rbAirtel;

  @NonNull
  public final RadioButton rbMTN;

  @NonNull
  public final RecyclerView rvPlans;

  private FragmentConfirmCompanyDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnRegister, @NonNull CardView cardHeader,
      @NonNull ConstraintLayout clMain, @NonNull LinearLayout llProvider,
      @NonNull RadioButton rbAirtel, @NonNull RadioButton rbMTN, @NonNull RecyclerView rvPlans) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.cardHeader = cardHeader;
    this.clMain = clMain;
    this.llProvider = llProvider;
    this.rbAirtel = rbAirtel;
    this.rbMTN = rbMTN;
    this.rvPlans = rvPlans;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflater.inflate always gets attach set to false, so the inflated root rather than the parent
   * reaches bind. Attaching is done afterwards with addView, so a true flag needs a non-null
   * parent.
   */
  @NonNull
  public static FragmentConfirmCompanyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_confirm_company_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmCompanyDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnRegister;
      AppCompatButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cardHeader;
      CardView cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      // The root is cast at this point, after btnRegister and cardHeader are found; a root that is
      // not a ConstraintLayout throws ClassCastException here instead of the missing-view error.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.llProvider;
      LinearLayout llProvider = ViewBindings.findChildViewById(rootView, id);
      if (llProvider == null) {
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

      // If the plans list is the only absent view, the block exits here and the error names
      // rvPlans.
      id = R.id.rvPlans;
      RecyclerView rvPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvPlans == null) {
        break missingId;
      }

      return new FragmentConfirmCompanyDetailsBinding((ConstraintLayout) rootView, btnRegister,
          cardHeader, clMain, llProvider, rbAirtel, rbMTN, rvPlans);
    }
    // id is assigned before every lookup, so it always holds a value when control falls out of the
    // labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
