/*
 * Holds the views of one activity_voting_companies tree under a LinearLayout root: an
 * AppBarLayout, a leaderboard button, a nominations list and the included toolbar as a nested
 * ToolbarBinding. inflate creates the tree and hands it to bind. bind resolves the four ids in
 * alphabetical order and throws a NullPointerException on the first missing one; otherwise it
 * fills the final fields.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.solletor.advert.R;

/**
 * Typed handles to the views of the activity_voting_companies layout. Only bind builds instances, so every field is
 * non-null.
 */
public final class ActivityVotingCompaniesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * An AppCompatButton; bind only looks it up, and any click handling is attached elsewhere.
   */
  @NonNull
  public final AppCompatButton btnLeaderboard;

  @NonNull
  public final RecyclerView rvNominations;

  /**
   * Nested binding produced by ToolbarBinding.bind from the view found under the toolBar id.
   */
  @NonNull
  public final ToolbarBinding toolBar;

  private ActivityVotingCompaniesBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar, @NonNull AppCompatButton btnLeaderboard, @NonNull RecyclerView rvNominations, @NonNull ToolbarBinding toolBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnLeaderboard = btnLeaderboard;
    this.rvNominations = rvNominations;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVotingCompaniesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVotingCompaniesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the returned view. The parent only supplies layout params,
    // and addView attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_voting_companies, parent, false);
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
  public static ActivityVotingCompaniesBinding bind(@NonNull View rootView) {
    // Holds each id just before its lookup, so the report after the block names the failing view.
    int id;
    missingId: {
      // Lookups go alphabetically: appBar, btnLeaderboard, rvNominations, toolBar. If
      // btnLeaderboard and rvNominations were both missing, only btnLeaderboard is reported.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnLeaderboard;
      AppCompatButton btnLeaderboard = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaderboard == null) {
        break missingId;
      }

      id = R.id.rvNominations;
      RecyclerView rvNominations = ViewBindings.findChildViewById(rootView, id);
      if (rvNominations == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Called after the toolBar view is found and before the constructor, so an exception here
      // means no binding is returned.
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      return new ActivityVotingCompaniesBinding((LinearLayout) rootView, appBar, btnLeaderboard, rvNominations, binding_toolBar);
    }
    // The resource name looks like com.solletor.advert:id/rvNominations.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
