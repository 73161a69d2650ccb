/*
 * Binds the cart payment screen's layout to typed references for its checkout button, contact
 * input, five radio buttons and a radio group, scroll container, labels and a nested toolbar
 * binding. inflate builds the tree from its resource and hands the root to bind, which resolves
 * each child by id in a fixed order. The private constructor only stores what bind found, and
 * clMain is the root itself rather than a looked-up child. A null lookup stops binding with a
 * NullPointerException naming that id, so a returned instance holds no null looked-up view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solletor.advert.R;

public final class ActivityCartPaymentOptionBinding implements ViewBinding {
  /**
   * Top of the inflated tree; clMain refers to the same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCheckout;

  @NonNull
  public final ConstraintLayout clBottomCart;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final EditText etContactPhone;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final RadioButton rbAccount;

  @NonNull
  public final RadioButton rbCreditCard;

  @NonNull
  public final RadioButton rbDigitalPay;

  @NonNull
  public final RadioButton rbMobileMoney;

  @NonNull
  public final RadioButton rbPayPal;

  /**
   * Only the group is held here; this class attaches no listener, and selection handling is left
   * to callers.
   */
  @NonNull
  public final RadioGroup rgPaymentOption;

  @NonNull
  public final NestedScrollView scrollCart;

  /**
   * Nested ToolbarBinding built from the included toolbar view, giving access to its children.
   */
  @NonNull
  public final ToolbarBinding toolBar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvComingSoon;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvPaymentOption;

  @NonNull
  public final TextView tvTotalPay;

  private ActivityCartPaymentOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCheckout, @NonNull ConstraintLayout clBottomCart,
      @NonNull ConstraintLayout clMain, @NonNull EditText etContactPhone,
      @NonNull LinearLayout llContact, @NonNull RadioButton rbAccount,
      @NonNull RadioButton rbCreditCard, @NonNull RadioButton rbDigitalPay,
      @NonNull RadioButton rbMobileMoney, @NonNull RadioButton rbPayPal,
      @NonNull RadioGroup rgPaymentOption, @NonNull NestedScrollView scrollCart,
      @NonNull ToolbarBinding toolBar, @NonNull TextView tvBalance,
      @NonNull TextView tvComingSoon, @NonNull TextView tvCountryCode,
      @NonNull TextView tvPaymentOption, @NonNull TextView tvTotalPay) {
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.clBottomCart = clBottomCart;
    this.clMain = clMain;
    this.etContactPhone = etContactPhone;
    this.llContact = llContact;
    this.rbAccount = rbAccount;
    this.rbCreditCard = rbCreditCard;
    this.rbDigitalPay = rbDigitalPay;
    this.rbMobileMoney = rbMobileMoney;
    this.rbPayPal = rbPayPal;
    this.rgPaymentOption = rgPaymentOption;
    this.scrollCart = scrollCart;
    this.toolBar = toolBar;
    this.tvBalance = tvBalance;
    this.tvComingSoon = tvComingSoon;
    this.tvCountryCode = tvCountryCode;
    this.tvPaymentOption = tvPaymentOption;
    this.tvTotalPay = tvTotalPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartPaymentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartPaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply the root's layout params while
    // inflate still returns the root, which bind needs.
    View root = inflater.inflate(R.layout.activity_cart_payment_option, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartPaymentOptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.btnCheckout;
      AppCompatButton btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.clBottomCart;
      // Unlike clMain below, clBottomCart is a real child lookup and can fail.
      ConstraintLayout clBottomCart = ViewBindings.findChildViewById(rootView, id);
      if (clBottomCart == null) {
        break missingId;
      }

      // The root doubles as clMain through a cast instead of a lookup. A root of another type
      // throws ClassCastException before etContactPhone is checked.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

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

      id = R.id.rbAccount;
      RadioButton rbAccount = ViewBindings.findChildViewById(rootView, id);
      if (rbAccount == null) {
        break missingId;
      }

      id = R.id.rbCreditCard;
      RadioButton rbCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (rbCreditCard == null) {
        break missingId;
      }

      id = R.id.rbDigitalPay;
      RadioButton rbDigitalPay = ViewBindings.findChildViewById(rootView, id);
      if (rbDigitalPay == null) {
        break missingId;
      }

      id = R.id.rbMobileMoney;
      RadioButton rbMobileMoney = ViewBindings.findChildViewById(rootView, id);
      if (rbMobileMoney == null) {
        break missingId;
      }

      id = R.id.rbPayPal;
      RadioButton rbPayPal = ViewBindings.findChildViewById(rootView, id);
      if (rbPayPal == null) {
        break missingId;
      }

      id = R.id.rgPaymentOption;
      RadioGroup rgPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (rgPaymentOption == null) {
        break missingId;
      }

      id = R.id.scrollCart;
      // The lookup is generic, so the view under this id must be a NestedScrollView or a subclass,
      // or the assignment fails at runtime with ClassCastException.
      NestedScrollView scrollCart = ViewBindings.findChildViewById(rootView, id);
      if (scrollCart == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The nested binding is built before tvBalance and the later ids are checked, so any
      // exception from ToolbarBinding.bind comes ahead of a missing-view error for them.
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvComingSoon;
      TextView tvComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (tvComingSoon == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvPaymentOption;
      TextView tvPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentOption == null) {
        break missingId;
      }

      id = R.id.tvTotalPay;
      TextView tvTotalPay = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPay == null) {
        break missingId;
      }

      // The arguments must follow the constructor's nineteen parameters in order. Several share a
      // type, such as the five RadioButtons and the five TextViews, so a swapped argument still
      // compiles and binds the wrong view.
      return new ActivityCartPaymentOptionBinding((ConstraintLayout) rootView, btnCheckout,
          clBottomCart, clMain, etContactPhone, llContact, rbAccount, rbCreditCard, rbDigitalPay,
          rbMobileMoney, rbPayPal, rgPaymentOption, scrollCart, binding_toolBar, tvBalance,
          tvComingSoon, tvCountryCode, tvPaymentOption, tvTotalPay);
    }
    // Example: if the layout lacks rbPayPal, the eight lookups before it succeed and the break
    // lands here with rbPayPal's id. rgPaymentOption and the ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
