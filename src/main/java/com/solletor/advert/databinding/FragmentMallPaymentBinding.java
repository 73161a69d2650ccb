/*
 * Binds the mall payment layout's views to typed, final fields so callers reach them without their
 * own lookups. Both inflate overloads build the layout from its resource and pass the root to
 * bind. Bind finds every required child by id, wraps the toolbar view in a ToolbarBinding, and
 * hands all of them to the private constructor. If a view is absent, bind stops at the first such
 * id in its fixed order and throws with that id's resource name.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solletor.advert.R;

public final class FragmentMallPaymentBinding implements ViewBinding {
  /**
   * Same object as clMain, because bind casts the root view for both; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPay;

  @NonNull
  public final CardView cardHeader;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clPaymentOption;

  @NonNull
  public final EditText etContactPhone;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llProvider;

  @NonNull
  public final RadioButton rbAccount;

  @NonNull
  public final RadioButton rbAirtel;

  @NonNull
  public final RadioButton rbMTN;

  @NonNull
  public final RadioGroup rbMethods;

  @NonNull
  public final RadioButton rbMobileMoney;

  @NonNull
  public final RecyclerView rvPlans;

  /**
   * Holds the ToolbarBinding that bind builds from the toolbar view, not the View found by id.
   */
  @NonNull
  public final ToolbarBinding toolBar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCountryCode;

  private FragmentMallPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPay, @NonNull CardView cardHeader,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clPaymentOption,
      @NonNull EditText etContactPhone, @NonNull LinearLayout llContact,
      @NonNull LinearLayout llProvider, @NonNull RadioButton rbAccount,
      @NonNull RadioButton rbAirtel, @NonNull RadioButton rbMTN, @NonNull RadioGroup rbMethods,
      @NonNull RadioButton rbMobileMoney, @NonNull RecyclerView rvPlans, @NonNull ToolbarBinding toolBar,
      @NonNull TextView tvBalance, @NonNull TextView tvCountryCode) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cardHeader = cardHeader;
    this.clMain = clMain;
    this.clPaymentOption = clPaymentOption;
    this.etContactPhone = etContactPhone;
    this.llContact = llContact;
    this.llProvider = llProvider;
    this.rbAccount = rbAccount;
    this.rbAirtel = rbAirtel;
    this.rbMTN = rbMTN;
    this.rbMethods = rbMethods;
    this.rbMobileMoney = rbMobileMoney;
    this.rvPlans = rvPlans;
    this.toolBar = toolBar;
    this.tvBalance = tvBalance;
    this.tvCountryCode = tvCountryCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and adds the root afterwards, so the binding wraps the
   * layout's own root rather than the parent, while parent still supplies the root's layout
   * params. Passing true requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static FragmentMallPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mall_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallPaymentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so a null result breaks out with id naming
    // exactly that view; if btnPay is found but cardHeader is not, the block exits with id equal
    // to R.id.cardHeader and no later view is checked.
    missingId: {
      id = R.id.btnPay;
      AppCompatButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cardHeader;
      CardView cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      // clMain is the root itself, which findChildViewById would not return since it searches only
      // beneath the root, so it is cast instead; a root of another type fails here with
      // ClassCastException.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.clPaymentOption;
      ConstraintLayout clPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (clPaymentOption == null) {
        break missingId;
      }

      id = R.id.etContactPhone;
      EditText etContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (etContactPhone == null) {
        break missingId;
      }

      id = R.id.llContact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.llProvider;
      LinearLayout llProvider = ViewBindings.findChildViewById(rootView, id);
      if (llProvider == null) {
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

      id = R.id.rbMethods;
      RadioGroup rbMethods = ViewBindings.findChildViewById(rootView, id);
      if (rbMethods == null) {
        break missingId;
      }

      id = R.id.rbMobileMoney;
      RadioButton rbMobileMoney = ViewBindings.findChildViewById(rootView, id);
      if (rbMobileMoney == null) {
        break missingId;
      }

      id = R.id.rvPlans;
      RecyclerView rvPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvPlans == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Kept as a plain View because only the binding built from it is stored.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Runs after the null check, so ToolbarBinding.bind is never handed a null view here.
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no constructor argument is null, matching the
      // field annotations.
      return new FragmentMallPaymentBinding((ConstraintLayout) rootView, btnPay, cardHeader, clMain,
          clPaymentOption, etContactPhone, llContact, llProvider, rbAccount, rbAirtel, rbMTN,
          rbMethods, rbMobileMoney, rvPlans, binding_toolBar, tvBalance, tvCountryCode);
    }
    // getResourceName expands the numeric id into its package:type/entry form, so the message
    // names the view as declared in resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
