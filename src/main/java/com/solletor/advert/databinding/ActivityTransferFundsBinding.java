/*
 * Binds the views of the activity_transfer_funds layout to typed fields. inflate builds the view
 * tree and passes its root to bind, which looks up each required child by id and either returns a
 * holder with every field set or throws. Callers read the amount, password and receiver inputs and
 * the button from the returned object, and getRoot gives the top view.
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

public final class ActivityTransferFundsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnTransferFunds;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etReceiver;

  private ActivityTransferFundsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnTransferFunds, @NonNull ConstraintLayout clMain,
      @NonNull EditText etAmount, @NonNull EditText etPassword, @NonNull EditText etReceiver) {
    this.rootView = rootView;
    this.btnTransferFunds = btnTransferFunds;
    this.clMain = clMain;
    this.etAmount = etAmount;
    this.etPassword = etPassword;
    this.etReceiver = etReceiver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferFundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on every call, so the parent only supplies layout parameters. The
    // addView below does the attaching, and only when attachToParent is true, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.activity_transfer_funds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferFundsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    // Children are searched in a fixed order, and the first absent one ends the search, so only
    // that id is reported even when several are missing.
    missingId: {
      id = R.id.btnTransferFunds;
      AppCompatButton btnTransferFunds = ViewBindings.findChildViewById(rootView, id);
      if (btnTransferFunds == null) {
        break missingId;
      }

      // The root itself serves as clMain. A root that is not a ConstraintLayout makes this cast
      // throw ClassCastException instead of the missing-view error.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etReceiver;
      EditText etReceiver = ViewBindings.findChildViewById(rootView, id);
      if (etReceiver == null) {
        break missingId;
      }

      return new ActivityTransferFundsBinding((ConstraintLayout) rootView, btnTransferFunds,
          clMain, etAmount, etPassword, etReceiver);
    }
    // Converts the numeric id held at the break into its resource name, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
