/*
 * Gives typed access to the fragment_showroom_cart layout: two buttons, three ConstraintLayout
 * sections plus clMain, a RadioGroup and two RadioButtons, a RecyclerView, a NestedScrollView, an
 * EditText, an ImageView, nine text views and a nested toolbar binding. bind looks up each child
 * in a fixed order and builds the holder only when all are found. The toolbar view is wrapped
 * through ToolbarBinding.bind, and clMain is taken from the root itself rather than looked up.
 * Both inflate overloads end in bind, so a check added there covers every entry point.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solletor.advert.R;

public final class FragmentShowroomCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnChangeAddr;

  @NonNull
  public final AppCompatButton btnCheckout;

  @NonNull
  public final ConstraintLayout clBottomCart;

  @NonNull
  public final ConstraintLayout clEmptyCart;

  /**
   * Points to the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clTotalPay;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final ImageView ivCartEmpty;

  @NonNull
  public final RadioButton rbExpress;

  @NonNull
  public final RadioButton rbNormal;

  @NonNull
  public final RadioGroup rbShippingMethod;

  @NonNull
  public final RecyclerView rvCartProducts;

  @NonNull
  public final NestedScrollView scrollCart;

  /**
   * Holds a ToolbarBinding built from the view with id toolBar, not the view itself, so the
   * toolbar's contents are reached through that nested binding.
   */
  @NonNull
  public final ToolbarBinding toolBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponVal;

  @NonNull
  public final TextView tvDeliveryAddr;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvShipping;

  @NonNull
  public final TextView tvShippingMethod;

  @NonNull
  public final TextView tvShippingVal;

  @NonNull
  public final TextView tvTotalPay;

  /**
   * Private and called only from bind after every lookup has succeeded, so none of the looked-up
   * arguments is null.
   */
  private FragmentShowroomCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnChangeAddr, @NonNull AppCompatButton btnCheckout,
      @NonNull ConstraintLayout clBottomCart, @NonNull ConstraintLayout clEmptyCart,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clTotalPay,
      @NonNull EditText etDescription, @NonNull ImageView ivCartEmpty,
      @NonNull RadioButton rbExpress, @NonNull RadioButton rbNormal,
      @NonNull RadioGroup rbShippingMethod, @NonNull RecyclerView rvCartProducts,
      @NonNull NestedScrollView scrollCart, @NonNull ToolbarBinding toolBar,
      @NonNull TextView tvAddress, @NonNull TextView tvCoupon, @NonNull TextView tvCouponVal,
      @NonNull TextView tvDeliveryAddr, @NonNull TextView tvDescription,
      @NonNull TextView tvShipping, @NonNull TextView tvShippingMethod,
      @NonNull TextView tvShippingVal, @NonNull TextView tvTotalPay) {
    this.rootView = rootView;
    this.btnChangeAddr = btnChangeAddr;
    this.btnCheckout = btnCheckout;
    this.clBottomCart = clBottomCart;
    this.clEmptyCart = clEmptyCart;
    this.clMain = clMain;
    this.clTotalPay = clTotalPay;
    this.etDescription = etDescription;
    this.ivCartEmpty = ivCartEmpty;
    this.rbExpress = rbExpress;
    this.rbNormal = rbNormal;
    this.rbShippingMethod = rbShippingMethod;
    this.rvCartProducts = rvCartProducts;
    this.scrollCart = scrollCart;
    this.toolBar = toolBar;
    this.tvAddress = tvAddress;
    this.tvCoupon = tvCoupon;
    this.tvCouponVal = tvCouponVal;
    this.tvDeliveryAddr = tvDeliveryAddr;
    this.tvDescription = tvDescription;
    this.tvShipping = tvShipping;
    this.tvShippingMethod = tvShippingMethod;
    this.tvShippingVal = tvShippingVal;
    this.tvTotalPay = tvTotalPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowroomCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowroomCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params at this step. The view is added afterwards by addView, so
    // attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_showroom_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowroomCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked in this fixed order, and the first null ends the block by break, leaving id
    // set to that lookup. Later views are then never searched.
    missingId: {
      id = R.id.btnChangeAddr;
      // Each lookup is typed by its assignment, so a view with the right id but another class
      // throws ClassCastException here instead of the missing-id exception.
      AppCompatButton btnChangeAddr = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeAddr == null) {
        break missingId;
      }

      id = R.id.btnCheckout;
      AppCompatButton btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.clBottomCart;
      ConstraintLayout clBottomCart = ViewBindings.findChildViewById(rootView, id);
      if (clBottomCart == null) {
        break missingId;
      }

      id = R.id.clEmptyCart;
      ConstraintLayout clEmptyCart = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyCart == null) {
        break missingId;
      }

      // findChildViewById never returns rootView itself, so the root is cast and used directly for
      // clMain. A root that is not a ConstraintLayout throws ClassCastException at this step,
      // before the remaining lookups.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.clTotalPay;
      ConstraintLayout clTotalPay = ViewBindings.findChildViewById(rootView, id);
      if (clTotalPay == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.ivCartEmpty;
      ImageView ivCartEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivCartEmpty == null) {
        break missingId;
      }

      id = R.id.rbExpress;
      RadioButton rbExpress = ViewBindings.findChildViewById(rootView, id);
      if (rbExpress == null) {
        break missingId;
      }

      id = R.id.rbNormal;
      RadioButton rbNormal = ViewBindings.findChildViewById(rootView, id);
      if (rbNormal == null) {
        break missingId;
      }

      id = R.id.rbShippingMethod;
      RadioGroup rbShippingMethod = ViewBindings.findChildViewById(rootView, id);
      if (rbShippingMethod == null) {
        break missingId;
      }

      id = R.id.rvCartProducts;
      // The RecyclerView is only referenced here. No adapter or layout manager is set in this
      // class, so that setup falls to the caller.
      RecyclerView rvCartProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvCartProducts == null) {
        break missingId;
      }

      id = R.id.scrollCart;
      NestedScrollView scrollCart = ViewBindings.findChildViewById(rootView, id);
      if (scrollCart == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Found as a plain View and then passed to ToolbarBinding.bind, so this lookup does not fix
      // its concrete class.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Created before tvAddress and the later text views are looked up, so ToolbarBinding.bind
      // runs whenever the lookups up to toolBar succeed, even if a later one fails.
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvCouponVal;
      TextView tvCouponVal = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponVal == null) {
        break missingId;
      }

      id = R.id.tvDeliveryAddr;
      TextView tvDeliveryAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAddr == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvShipping;
      TextView tvShipping = ViewBindings.findChildViewById(rootView, id);
      if (tvShipping == null) {
        break missingId;
      }

      id = R.id.tvShippingMethod;
      TextView tvShippingMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingMethod == null) {
        break missingId;
      }

      id = R.id.tvShippingVal;
      TextView tvShippingVal = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingVal == null) {
        break missingId;
      }

      id = R.id.tvTotalPay;
      TextView tvTotalPay = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPay == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as clMain.
      return new FragmentShowroomCartBinding((ConstraintLayout) rootView, btnChangeAddr, btnCheckout,
          clBottomCart, clEmptyCart, clMain, clTotalPay, etDescription, ivCartEmpty, rbExpress,
          rbNormal, rbShippingMethod, rvCartProducts, scrollCart, binding_toolBar, tvAddress,
          tvCoupon, tvCouponVal, tvDeliveryAddr, tvDescription, tvShipping, tvShippingMethod,
          tvShippingVal, tvTotalPay);
    }
    // For example, if the layout lacks tvCouponVal, every lookup through tvCoupon has succeeded
    // and the break leaves id at R.id.tvCouponVal. The message then ends with its
    // package:type/entry resource name, ending in id/tvCouponVal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
