/*
 * Binds the activity_my_order_details layout, a ConstraintLayout root holding three buttons, a
 * LinearLayout, a RecyclerView, an included toolBar and six text views. inflate produces the tree
 * unattached, adds it to a parent if asked, and calls bind. bind walks the ids in field order and
 * wraps the toolBar view in a ToolbarBinding partway through. It throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solletor.advert.R;

/**
 * Typed handles to the views of the activity_my_order_details layout. Only bind builds instances, so every field is
 * non-null.
 */
public final class ActivityMyOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDelivered;

  @NonNull
  public final Button btnInTransit;

  /**
   * Looked up as a LinearLayout, so a view with this id of another class fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final RecyclerView rvProducts;

  /**
   * Nested binding that wraps the included toolbar view.
   */
  @NonNull
  public final ToolbarBinding toolBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvItemsCount;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Several parameters share a type (three Buttons, six TextViews), so the compiler cannot catch a
   * swapped pair. The call in bind must keep the field order.
   */
  private ActivityMyOrderDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel, @NonNull Button btnDelivered, @NonNull Button btnInTransit, @NonNull LinearLayout llStatus, @NonNull RecyclerView rvProducts, @NonNull ToolbarBinding toolBar, @NonNull TextView tvAddress, @NonNull TextView tvItemsCount, @NonNull TextView tvOrderDate, @NonNull TextView tvOrderId, @NonNull TextView tvOrderStatus, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelivered = btnDelivered;
    this.btnInTransit = btnInTransit;
    this.llStatus = llStatus;
    this.rvProducts = rvProducts;
    this.toolBar = toolBar;
    this.tvAddress = tvAddress;
    this.tvItemsCount = tvItemsCount;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderId = tvOrderId;
    this.tvOrderStatus = tvOrderStatus;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, ready for the cast in bind.
    View root = inflater.inflate(R.layout.activity_my_order_details, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by its id below rootView. The first missing id ends the lookup and is reported
   * by resource name.
   */
  @NonNull
  public static ActivityMyOrderDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. With the three buttons found but llStatus missing, the
    // thrown message names llStatus.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelivered;
      Button btnDelivered = ViewBindings.findChildViewById(rootView, id);
      if (btnDelivered == null) {
        break missingId;
      }

      id = R.id.btnInTransit;
      Button btnInTransit = ViewBindings.findChildViewById(rootView, id);
      if (btnInTransit == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Reached only once toolBar is non-null; the remaining text views are looked up after this
      // wrap.
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvItemsCount;
      TextView tvItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsCount == null) {
        break missingId;
      }

      id = R.id.tvOrderDate;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root class throws ClassCastException.
      return new ActivityMyOrderDetailsBinding((ConstraintLayout) rootView, btnCancel, btnDelivered, btnInTransit, llStatus, rvProducts, binding_toolBar, tvAddress, tvItemsCount, tvOrderDate, tvOrderId, tvOrderStatus, tvTotalAmount);
    }
    // Resolves the numeric id to its resource name for the message. An id unknown to the resources
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
