/*
 * inflate creates the layout without attaching it, adds the root to parent itself only when asked,
 * and passes it to bind. bind resolves the stepper and the included toolbar layout, wrapping the
 * toolbar in its own ToolbarBinding, and throws rather than returning a partial binding.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.aceinteract.android.stepper.StepperNavigationView;
import com.solletor.advert.R;

/**
 * Typed handles to the views of the activity_company_payment layout. Only bind builds instances, so every field is
 * non-null.
 */
public final class ActivityCompanyPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StepperNavigationView stepper;

  @NonNull
  public final ToolbarBinding toolBar;

  private ActivityCompanyPaymentBinding(@NonNull LinearLayout rootView, @NonNull StepperNavigationView stepper, @NonNull ToolbarBinding toolBar) {
    this.rootView = rootView;
    this.stepper = stepper;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attachment is left to the next step; with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_company_payment, parent, false);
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
  public static ActivityCompanyPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out to the throw below, and only a complete lookup
    // returns from inside.
    missingId: {
      id = R.id.stepper;
      StepperNavigationView stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      // id is updated before each lookup so the exception names the view that was missing.
      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      // The root is cast to LinearLayout; a root of any other type throws ClassCastException.
      return new ActivityCompanyPaymentBinding((LinearLayout) rootView, stepper, binding_toolBar);
    }
    // getResourceName gives package:type/name, for example com.solletor.advert:id/stepper.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
