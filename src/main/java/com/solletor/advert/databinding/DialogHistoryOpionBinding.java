/*
 * Binds the dialog_history_opion layout, a ConstraintLayout root with three LinearLayout children:
 * llAccountHistory, llEarningHistory and llWithdrawHistory. bind looks up the children by ID in
 * that order and builds the binding only when all three exist, and both inflate methods supply the
 * root it works on.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solletor.advert.R;

/**
 * The fields are final and all non-null; each child is stored as a LinearLayout, so the views with
 * these IDs must be LinearLayouts or the assignment in bind fails with ClassCastException.
 */
public final class DialogHistoryOpionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAccountHistory;

  @NonNull
  public final LinearLayout llEarningHistory;

  @NonNull
  public final LinearLayout llWithdrawHistory;

  private DialogHistoryOpionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAccountHistory, @NonNull LinearLayout llEarningHistory,
      @NonNull LinearLayout llWithdrawHistory) {
    this.rootView = rootView;
    this.llAccountHistory = llAccountHistory;
    this.llEarningHistory = llEarningHistory;
    this.llWithdrawHistory = llWithdrawHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistoryOpionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because a true flag calls addView on it.
   */
  @NonNull
  public static DialogHistoryOpionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, which bind needs, and not
    // the parent.
    View root = inflater.inflate(R.layout.dialog_history_opion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHistoryOpionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with id holding its ID.
    int id;
    // If llEarningHistory is missing, the block exits there with id equal to
    // R.id.llEarningHistory, and llWithdrawHistory is never looked up.
    missingId: {
      id = R.id.llAccountHistory;
      LinearLayout llAccountHistory = ViewBindings.findChildViewById(rootView, id);
      if (llAccountHistory == null) {
        break missingId;
      }

      id = R.id.llEarningHistory;
      LinearLayout llEarningHistory = ViewBindings.findChildViewById(rootView, id);
      if (llEarningHistory == null) {
        break missingId;
      }

      id = R.id.llWithdrawHistory;
      LinearLayout llWithdrawHistory = ViewBindings.findChildViewById(rootView, id);
      if (llWithdrawHistory == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after all three children were
      // found.
      return new DialogHistoryOpionBinding((ConstraintLayout) rootView, llAccountHistory,
          llEarningHistory, llWithdrawHistory);
    }
    // Converts the ID left by the break into its resource name, so the exception says which child
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
