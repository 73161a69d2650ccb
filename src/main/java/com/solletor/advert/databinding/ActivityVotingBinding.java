/*
 * Holds the views of one activity_voting tree, whose root is a LinearLayout: an AppBarLayout, a
 * voting list and the included toolbar as a nested ToolbarBinding. inflate builds the tree and
 * passes it to bind. bind finds the three ids in alphabetical order and throws on the first absent
 * one; otherwise it builds the binding once.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.solletor.advert.R;

/**
 * Typed handles to the views of the activity_voting layout. Only bind builds instances, so every field is
 * non-null.
 */
public final class ActivityVotingBinding implements ViewBinding {
  /**
   * A LinearLayout here, so getRoot returns LinearLayout, and bind's cast fails with a
   * ClassCastException for a root of any other class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView rvVoting;

  @NonNull
  public final ToolbarBinding toolBar;

  private ActivityVotingBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar, @NonNull RecyclerView rvVoting, @NonNull ToolbarBinding toolBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.rvVoting = rvVoting;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVotingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVotingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the new root; a null parent combined
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_voting, parent, false);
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
  public static ActivityVotingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. If rvVoting and toolBar were both absent, id would still
    // equal R.id.rvVoting when the block is left.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.rvVoting;
      RecyclerView rvVoting = ViewBindings.findChildViewById(rootView, id);
      if (rvVoting == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Runs only once the toolBar view is found; its result, not the raw view, goes into the
      // binding.
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      return new ActivityVotingBinding((LinearLayout) rootView, appBar, rvVoting, binding_toolBar);
    }
    // Names the failing view by full resource name, for example com.solletor.advert:id/appBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
