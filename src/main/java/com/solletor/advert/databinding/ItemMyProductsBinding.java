/*
 * Wraps the item_my_products layout, a CardView containing an advertise button, edit, product and
 * share images, and text views for engagement count, product name and view count. Both inflate
 * overloads end in bind, which resolves the seven ids in declaration order. bind builds the
 * binding only when all seven are present. A missing id stops the lookups at once and is reported
 * by resource name, so a partially bound instance cannot be produced.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solletor.advert.R;

/**
 * Typed handles to the views of the item_my_products layout. Only bind builds instances, so every field is
 * non-null.
 */
public final class ItemMyProductsBinding implements ViewBinding {
  /**
   * Exposed by getRoot typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Typed as AppCompatButton, so the view under btnAdvertise in the layout must be one or a
   * subclass.
   */
  @NonNull
  public final AppCompatButton btnAdvertise;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvEngageCount;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvViewCount;

  private ItemMyProductsBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnAdvertise, @NonNull ImageView ivEdit, @NonNull ImageView ivImage, @NonNull ImageView ivShare, @NonNull TextView tvEngageCount, @NonNull TextView tvProductName, @NonNull TextView tvViewCount) {
    this.rootView = rootView;
    this.btnAdvertise = btnAdvertise;
    this.ivEdit = ivEdit;
    this.ivImage = ivImage;
    this.ivShare = ivShare;
    this.tvEngageCount = tvEngageCount;
    this.tvProductName = tvProductName;
    this.tvViewCount = tvViewCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching disabled.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached; the flag below decides whether parent receives the root.
    View root = inflater.inflate(R.layout.item_my_products, parent, false);
    // parent must not be null when attaching is requested.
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
  public static ItemMyProductsBinding bind(@NonNull View rootView) {
    // Carries the id currently being resolved into the failure branch.
    int id;
    missingId: {
      // Lookup order is btnAdvertise, ivEdit, ivImage, ivShare, tvEngageCount, tvProductName,
      // tvViewCount. If both ivEdit and tvViewCount are missing, the message names ivEdit, because
      // the block exits at the second lookup.
      id = R.id.btnAdvertise;
      // findChildViewById returns a generic type, so a view of the wrong class under this id fails
      // with ClassCastException at this assignment rather than yielding null.
      AppCompatButton btnAdvertise = ViewBindings.findChildViewById(rootView, id);
      if (btnAdvertise == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tvEngageCount;
      TextView tvEngageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEngageCount == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvViewCount;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      // Arguments follow the field order; the root must be a CardView for the cast.
      return new ItemMyProductsBinding((CardView) rootView, btnAdvertise, ivEdit, ivImage, ivShare, tvEngageCount, tvProductName, tvViewCount);
    }
    // Runs only after a break, turning the failing id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
