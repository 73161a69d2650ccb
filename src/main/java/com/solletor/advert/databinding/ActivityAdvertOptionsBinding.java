/*
 * Binds the advert options layout. inflate builds the view tree from its resource, and bind
 * resolves each required child by id in declaration order before the private constructor stores
 * them. The balance block is an included layout, wrapped in a LayoutBalanceBinding so its inner
 * views are reachable through llBalance. If a lookup returns null, binding stops and a
 * NullPointerException names the missing id, so no partly filled instance is returned.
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

public final class ActivityAdvertOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardUploadAdverts;

  @NonNull
  public final CardView cardWatchAdverts;

  /**
   * Holds the nested binding made from the included balance view; the raw view found in bind stays
   * a local and is not stored.
   */
  @NonNull
  public final LayoutBalanceBinding llBalance;

  @NonNull
  public final LinearLayout llUploadAverts;

  @NonNull
  public final LinearLayout llWatchAdverts;

  @NonNull
  public final TextView tvAdverts;

  private ActivityAdvertOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardUploadAdverts, @NonNull CardView cardWatchAdverts,
      @NonNull LayoutBalanceBinding llBalance, @NonNull LinearLayout llUploadAverts,
      @NonNull LinearLayout llWatchAdverts, @NonNull TextView tvAdverts) {
    this.rootView = rootView;
    this.cardUploadAdverts = cardUploadAdverts;
    this.cardWatchAdverts = cardWatchAdverts;
    this.llBalance = llBalance;
    this.llUploadAverts = llUploadAverts;
    this.llWatchAdverts = llWatchAdverts;
    this.tvAdverts = tvAdverts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvertOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvertOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_advert_options, parent, false);
    // attachToParent true needs a non-null parent, or parent.addView throws. The root is added
    // after inflation so that bind receives the layout's own root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvertOptionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.cardUploadAdverts;
      CardView cardUploadAdverts = ViewBindings.findChildViewById(rootView, id);
      if (cardUploadAdverts == null) {
        break missingId;
      }

      id = R.id.cardWatchAdverts;
      CardView cardWatchAdverts = ViewBindings.findChildViewById(rootView, id);
      if (cardWatchAdverts == null) {
        break missingId;
      }

      id = R.id.llBalance;
      View llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }
      // Runs only after the null check above, so LayoutBalanceBinding.bind is never handed null.
      LayoutBalanceBinding binding_llBalance = LayoutBalanceBinding.bind(llBalance);

      id = R.id.llUploadAverts;
      LinearLayout llUploadAverts = ViewBindings.findChildViewById(rootView, id);
      if (llUploadAverts == null) {
        break missingId;
      }

      id = R.id.llWatchAdverts;
      LinearLayout llWatchAdverts = ViewBindings.findChildViewById(rootView, id);
      if (llWatchAdverts == null) {
        break missingId;
      }

      id = R.id.tvAdverts;
      TextView tvAdverts = ViewBindings.findChildViewById(rootView, id);
      if (tvAdverts == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityAdvertOptionsBinding((ConstraintLayout) rootView, cardUploadAdverts,
          cardWatchAdverts, binding_llBalance, llUploadAverts, llWatchAdverts, tvAdverts);
    }
    // Example: with llBalance absent, lookups stop at that id, so llUploadAverts and later ids are
    // never checked and the message names llBalance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
