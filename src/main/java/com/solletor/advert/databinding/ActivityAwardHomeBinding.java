/*
 * Binds the award home layout to its buttons, its nominations list and a nested toolbar binding.
 * inflate creates the tree from its resource and defers to bind. bind looks each child up by id in
 * turn and hands the set to the private constructor. A null lookup ends binding with a
 * NullPointerException naming that id.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solletor.advert.R;

public final class ActivityAwardHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnStartVote;

  @NonNull
  public final AppCompatButton btnVotingRules;

  @NonNull
  public final RecyclerView rvNominations;

  /**
   * This is a ToolbarWhiteBinding rather than the ToolbarBinding used by the addresses and cart
   * screens, so the included toolbar's inner views are read through that class's fields.
   */
  @NonNull
  public final ToolbarWhiteBinding toolBar;

  private ActivityAwardHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnStartVote, @NonNull AppCompatButton btnVotingRules,
      @NonNull RecyclerView rvNominations, @NonNull ToolbarWhiteBinding toolBar) {
    this.rootView = rootView;
    this.btnStartVote = btnStartVote;
    this.btnVotingRules = btnVotingRules;
    this.rvNominations = rvNominations;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAwardHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAwardHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape the root's layout params. Attachment, when asked for,
    // happens below, so bind still gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_award_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAwardHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.btnStartVote;
      AppCompatButton btnStartVote = ViewBindings.findChildViewById(rootView, id);
      if (btnStartVote == null) {
        break missingId;
      }

      id = R.id.btnVotingRules;
      AppCompatButton btnVotingRules = ViewBindings.findChildViewById(rootView, id);
      if (btnVotingRules == null) {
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
      // toolBar is known non-null here, and the nested binding is what the returned object
      // exposes.
      ToolbarWhiteBinding binding_toolBar = ToolbarWhiteBinding.bind(toolBar);

      return new ActivityAwardHomeBinding((ConstraintLayout) rootView, btnStartVote, btnVotingRules,
          rvNominations, binding_toolBar);
    }
    // id names the first required view that was not found; the lookups after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
