/*
 * Binds the activity_upload_shop_options layout: a proceed button, a radio group with two radio
 * buttons, three text views and a nested balance binding. inflate inflates the layout and passes
 * its root to bind. bind looks up each view by id in field order and either returns a populated
 * binding or throws with the name of the first missing id. The balance section is bound through
 * LayoutBalanceBinding, so its inner views are reached via llBalance.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solletor.advert.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityUploadShopOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnProceed;

  /**
   * A nested binding rather than a raw view, so the balance layout's children are fields of
   * LayoutBalanceBinding.
   */
  @NonNull
  public final LayoutBalanceBinding llBalance;

  @NonNull
  public final RadioButton rbOpenShop;

  @NonNull
  public final RadioButton rbOpenStore;

  /**
   * The group and its two radio buttons are separate fields, so code can read the checked id from
   * the group or check a button directly without any further lookup.
   */
  @NonNull
  public final RadioGroup rgOptions;

  @NonNull
  public final TextView tvPriceShop;

  @NonNull
  public final TextView tvPriceStore;

  @NonNull
  public final TextView tvShoppingMall;

  private ActivityUploadShopOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnProceed, @NonNull LayoutBalanceBinding llBalance,
      @NonNull RadioButton rbOpenShop, @NonNull RadioButton rbOpenStore,
      @NonNull RadioGroup rgOptions, @NonNull TextView tvPriceShop,
      @NonNull TextView tvPriceStore, @NonNull TextView tvShoppingMall) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.llBalance = llBalance;
    this.rbOpenShop = rbOpenShop;
    this.rbOpenStore = rbOpenStore;
    this.rgOptions = rgOptions;
    this.tvPriceShop = tvPriceShop;
    this.tvPriceStore = tvPriceStore;
    this.tvShoppingMall = tvShoppingMall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadShopOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the flag is applied by calling
   * parent.addView after inflation rather than being passed to the inflater.
   */
  @NonNull
  public static ActivityUploadShopOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not parent, and bind requires
    // that root.
    View root = inflater.inflate(R.layout.activity_upload_shop_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadShopOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block leaves id set to the view that was not found, and the lines after
    // the block turn it into the exception message.
    missingId: {
      id = R.id.btnProceed;
      MaterialButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.llBalance;
      // Found as a plain View. LayoutBalanceBinding.bind below resolves its inner views, so the
      // nested layout is processed before rbOpenShop is looked up.
      View llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }
      LayoutBalanceBinding binding_llBalance = LayoutBalanceBinding.bind(llBalance);

      id = R.id.rbOpenShop;
      RadioButton rbOpenShop = ViewBindings.findChildViewById(rootView, id);
      if (rbOpenShop == null) {
        break missingId;
      }

      id = R.id.rbOpenStore;
      RadioButton rbOpenStore = ViewBindings.findChildViewById(rootView, id);
      if (rbOpenStore == null) {
        break missingId;
      }

      id = R.id.rgOptions;
      RadioGroup rgOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgOptions == null) {
        break missingId;
      }

      id = R.id.tvPriceShop;
      TextView tvPriceShop = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceShop == null) {
        break missingId;
      }

      id = R.id.tvPriceStore;
      TextView tvPriceStore = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceStore == null) {
        break missingId;
      }

      id = R.id.tvShoppingMall;
      TextView tvShoppingMall = ViewBindings.findChildViewById(rootView, id);
      if (tvShoppingMall == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityUploadShopOptionsBinding((ConstraintLayout) rootView, btnProceed,
          binding_llBalance, rbOpenShop, rbOpenStore, rgOptions, tvPriceShop, tvPriceStore,
          tvShoppingMall);
    }
    // Reached only by a break. getResourceName gives the readable resource name for the id
    // recorded by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
