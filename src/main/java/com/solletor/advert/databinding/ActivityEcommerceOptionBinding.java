/*
 * Binds the activity_ecommerce_option layout to typed fields. inflate creates the tree, and bind
 * fetches each required child by ID in a fixed order, stopping at the first missing one. Three
 * cards, three linear layouts, a text view and an included balance layout are held as public final
 * fields over the root ConstraintLayout. The included layout is stored as its own
 * LayoutBalanceBinding, so bind here depends on that class's bind method.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solletor.advert.R;

public final class ActivityEcommerceOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardExplore;

  @NonNull
  public final CardView cardMyStore;

  @NonNull
  public final CardView cardUploadStore;

  @NonNull
  public final LayoutBalanceBinding llBalance;

  @NonNull
  public final LinearLayout llExplore;

  @NonNull
  public final LinearLayout llMyStore;

  @NonNull
  public final LinearLayout llUploadStore;

  @NonNull
  public final TextView tvShoppingMall;

  private ActivityEcommerceOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardExplore, @NonNull CardView cardMyStore,
      @NonNull CardView cardUploadStore, @NonNull LayoutBalanceBinding llBalance,
      @NonNull LinearLayout llExplore, @NonNull LinearLayout llMyStore,
      @NonNull LinearLayout llUploadStore, @NonNull TextView tvShoppingMall) {
    this.rootView = rootView;
    this.cardExplore = cardExplore;
    this.cardMyStore = cardMyStore;
    this.cardUploadStore = cardUploadStore;
    this.llBalance = llBalance;
    this.llExplore = llExplore;
    this.llMyStore = llMyStore;
    this.llUploadStore = llUploadStore;
    this.tvShoppingMall = tvShoppingMall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEcommerceOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root's layout_ attributes are not applied from a
    // parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEcommerceOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ecommerce_option, parent, false);
    // The inflater never attaches, since its third argument is false. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEcommerceOptionBinding bind(@NonNull View rootView) {
    // Holds the resource ID of the lookup in progress; after a break it still names the view that
    // was not found, which the error message then reports.
    int id;
    missingId: {
      id = R.id.cardExplore;
      CardView cardExplore = ViewBindings.findChildViewById(rootView, id);
      if (cardExplore == null) {
        break missingId;
      }

      id = R.id.cardMyStore;
      CardView cardMyStore = ViewBindings.findChildViewById(rootView, id);
      if (cardMyStore == null) {
        break missingId;
      }

      id = R.id.cardUploadStore;
      CardView cardUploadStore = ViewBindings.findChildViewById(rootView, id);
      if (cardUploadStore == null) {
        break missingId;
      }

      id = R.id.llBalance;
      // Found as a plain View because it is the root of an included layout;
      // LayoutBalanceBinding.bind then wraps it, and the wrapper, not the view, is stored.
      View llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }
      LayoutBalanceBinding binding_llBalance = LayoutBalanceBinding.bind(llBalance);

      id = R.id.llExplore;
      LinearLayout llExplore = ViewBindings.findChildViewById(rootView, id);
      if (llExplore == null) {
        break missingId;
      }

      id = R.id.llMyStore;
      LinearLayout llMyStore = ViewBindings.findChildViewById(rootView, id);
      if (llMyStore == null) {
        break missingId;
      }

      id = R.id.llUploadStore;
      LinearLayout llUploadStore = ViewBindings.findChildViewById(rootView, id);
      if (llUploadStore == null) {
        break missingId;
      }

      id = R.id.tvShoppingMall;
      TextView tvShoppingMall = ViewBindings.findChildViewById(rootView, id);
      if (tvShoppingMall == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException rather than the missing-view error.
      return new ActivityEcommerceOptionBinding((ConstraintLayout) rootView, cardExplore,
          cardMyStore, cardUploadStore, binding_llBalance, llExplore, llMyStore, llUploadStore,
          tvShoppingMall);
    }
    // Only one ID is ever reported: if both cardMyStore and tvShoppingMall are absent, the check
    // order stops at cardMyStore, and only that name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
