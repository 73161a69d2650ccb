/*
 * Binds the item_marketplace_trending layout, a CardView holding five image views (call, email,
 * product, share, WhatsApp) and five text views (description, name, price, view count, views).
 * inflate builds the tree and passes it to bind. bind looks up all ten ids one after another and
 * constructs the binding only when every lookup has succeeded. The first id that resolves to null
 * aborts the rest and is reported by name, so no binding is created with views missing. Callers
 * then read the public final fields directly.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solletor.advert.R;

/**
 * Typed handles to the views of the item_marketplace_trending layout. Only bind builds instances, so every field is
 * non-null.
 */
public final class ItemMarketplaceTrendingBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Distinct from tvViews; each is bound to its own id, so both must exist in the layout.
   */
  @NonNull
  public final TextView tvViewCount;

  @NonNull
  public final TextView tvViews;

  private ItemMarketplaceTrendingBinding(@NonNull CardView rootView, @NonNull ImageView ivCall, @NonNull ImageView ivEmail, @NonNull ImageView ivProduct, @NonNull ImageView ivShare, @NonNull ImageView ivWhatsapp, @NonNull TextView tvDescription, @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvViewCount, @NonNull TextView tvViews) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.ivEmail = ivEmail;
    this.ivProduct = ivProduct;
    this.ivShare = ivShare;
    this.ivWhatsapp = ivWhatsapp;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvViewCount = tvViewCount;
    this.tvViews = tvViews;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketplaceTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketplaceTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent is used only for layout params.
    View root = inflater.inflate(R.layout.item_marketplace_trending, parent, false);
    // With this flag set, a null parent makes addView throw.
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
  public static ItemMarketplaceTrendingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the code after the block can report it.
    int id;
    missingId: {
      // Ids are tried in the order ivCall, ivEmail, ivProduct, ivShare, ivWhatsapp, then the five
      // text views. For example, if ivShare is absent, three lookups succeed, the fourth breaks,
      // and the remaining six are never attempted.
      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivEmail;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivWhatsapp;
      ImageView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      // The found view must also be a TextView; a view of another type under this id fails with
      // ClassCastException on assignment.
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvViewCount;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      id = R.id.tvViews;
      TextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      // Constructor arguments follow the field order; the cast needs a CardView root.
      return new ItemMarketplaceTrendingBinding((CardView) rootView, ivCall, ivEmail, ivProduct, ivShare, ivWhatsapp, tvDescription, tvName, tvPrice, tvViewCount, tvViews);
    }
    // Only reached via a break, with id naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
