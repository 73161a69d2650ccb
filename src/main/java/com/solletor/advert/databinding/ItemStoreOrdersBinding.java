/*
 * Binds the views of one store-order list row: a CardView holding a status button and four text
 * views for amount, date, order id and item count. Both inflate overloads end in bind, which finds
 * each child by id. The private constructor only stores what bind found, so a binding exists only
 * when every view is present. getRoot hands back the card to serve as the row's view.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solletor.advert.R;

/**
 * Typed handles to the views of the item_store_orders layout. Only bind builds instances, so every field is
 * non-null.
 */
public final class ItemStoreOrdersBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnStatus;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvTotalItems;

  /**
   * Called only from bind, after every lookup has returned a view.
   */
  private ItemStoreOrdersBinding(@NonNull CardView rootView, @NonNull Button btnStatus, @NonNull TextView tvAmount, @NonNull TextView tvCreatedDate, @NonNull TextView tvOrderId, @NonNull TextView tvTotalItems) {
    this.rootView = rootView;
    this.btnStatus = btnStatus;
    this.tvAmount = tvAmount;
    this.tvCreatedDate = tvCreatedDate;
    this.tvOrderId = tvOrderId;
    this.tvTotalItems = tvTotalItems;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only supplies layout params, then adds the row
   * itself when asked. attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static ItemStoreOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_store_orders, parent, false);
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
  public static ItemStoreOrdersBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the view that was missing. For
    // example, it is R.id.tvAmount when btnStatus was found and tvAmount was not.
    int id;
    missingId: {
      id = R.id.btnStatus;
      Button btnStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCreatedDate;
      TextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvTotalItems;
      TextView tvTotalItems = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalItems == null) {
        break missingId;
      }

      // The cast expects rootView to be the layout's root card; any other root type throws
      // ClassCastException.
      return new ItemStoreOrdersBinding((CardView) rootView, btnStatus, tvAmount, tvCreatedDate, tvOrderId, tvTotalItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException naming the resource, never as a binding
    // with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
