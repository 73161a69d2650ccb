/*
 * Binds a bill payment form layout, exposing its pay button, two text inputs and its root
 * container as fields. bind looks up the button and both EditText fields by id and returns a
 * binding only when all three exist; a miss throws with the missing id's resource name. The
 * inflate overloads inflate the layout and delegate to bind.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solletor.advert.R;

public final class ActivityPayElectricityBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPayBill;

  /**
   * Refers to the same object as rootView, since bind assigns both from the root view passed in.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final EditText etAccountNum;

  @NonNull
  public final EditText etAmount;

  private ActivityPayElectricityBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPayBill, @NonNull ConstraintLayout clMain,
      @NonNull EditText etAccountNum, @NonNull EditText etAmount) {
    this.rootView = rootView;
    this.btnPayBill = btnPayBill;
    this.clMain = clMain;
    this.etAccountNum = etAccountNum;
    this.etAmount = etAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayElectricityBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayElectricityBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_electricity_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayElectricityBillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnPayBill;
      // The button is checked first, so when the button and the inputs are all absent, the error
      // names the button.
      AppCompatButton btnPayBill = ViewBindings.findChildViewById(rootView, id);
      if (btnPayBill == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so clMain and getRoot return the same view and
      // no missing-id check applies to it.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.etAccountNum;
      EditText etAccountNum = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNum == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      // Both the rootView and clMain arguments receive the same cast root, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view message.
      return new ActivityPayElectricityBillBinding((ConstraintLayout) rootView, btnPayBill, clMain,
          etAccountNum, etAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
