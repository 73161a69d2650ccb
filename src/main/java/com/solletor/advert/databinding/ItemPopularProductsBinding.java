/*
 * Binds the item_popular_products layout, whose ConstraintLayout root holds a product image and
 * description, name and price texts. inflate builds the tree and calls bind, which looks up the
 * four child ids in order and throws naming the first one absent. clMain is not looked up at all:
 * bind passes the root itself, so clMain and getRoot() refer to the same view.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solletor.advert.R;

/**
 * Typed handles to the views of the item_popular_products layout. Only bind builds instances, so every field is
 * non-null.
 */
public final class ItemPopularProductsBinding implements ViewBinding {
  /**
   * Same object as clMain.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from rootView rather than found by id, so it is the layout root, not a nested view.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ItemPopularProductsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMain, @NonNull ImageView ivProduct, @NonNull TextView tvDescription, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivProduct = ivProduct;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; parent only feeds layout params.
    View root = inflater.inflate(R.layout.item_popular_products, parent, false);
    // parent must be non-null when this is true.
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
  public static ItemPopularProductsBinding bind(@NonNull View rootView) {
    // Tracks the id under test for the error path.
    int id;
    missingId: {
      // Order is ivProduct, tvDescription, tvName, tvPrice. For example, with only tvPrice
      // missing, three lookups succeed before the fourth breaks out.
      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tvDescription;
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

      // rootView is cast twice, once for the root and once for clMain; both casts need a
      // ConstraintLayout root.
      return new ItemPopularProductsBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, ivProduct, tvDescription, tvName, tvPrice);
    }
    // Only the break path arrives here; the id is rendered as its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
