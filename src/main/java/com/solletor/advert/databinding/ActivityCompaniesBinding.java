/*
 * Gives typed access to the activity_companies layout: a RecyclerView, a SwipeRefreshLayout and a
 * TextView that holds a no-data message, all under a ConstraintLayout root. inflate builds the
 * tree and calls bind. bind checks the three children in order, and the first one not found aborts
 * construction with a NullPointerException naming it.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solletor.advert.R;

@SuppressWarnings("ALL")
public final class ActivityCompaniesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCompanies;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvNoDataMsg;

  private ActivityCompaniesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCompanies, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvNoDataMsg) {
    this.rootView = rootView;
    this.rvCompanies = rvCompanies;
    this.swipeRefresh = swipeRefresh;
    this.tvNoDataMsg = tvNoDataMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompaniesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompaniesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent only for layout params here, and attaching through addView afterwards,
    // means bind always gets this layout's root. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_companies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompaniesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Breaking out of the labeled block skips the return, so the constructor only ever sees
    // non-null views. The id left in place then identifies the failed lookup.
    missingId: {
      id = R.id.rvCompanies;
      RecyclerView rvCompanies = ViewBindings.findChildViewById(rootView, id);
      if (rvCompanies == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvNoDataMsg;
      // This TextView is a required child like the others. If a layout has no view with this ID,
      // bind throws instead of leaving the field null.
      TextView tvNoDataMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataMsg == null) {
        break missingId;
      }

      return new ActivityCompaniesBinding((ConstraintLayout) rootView, rvCompanies, swipeRefresh,
          tvNoDataMsg);
    }
    // Runs only after a break. If all three lookups succeed, the method returns from inside the
    // block and this line is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
