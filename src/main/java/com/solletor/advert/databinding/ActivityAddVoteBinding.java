/*
 * Wraps the views of the activity_add_vote layout, including two included sub-layouts bound
 * through their own binding classes, ItemPromotionBinding and ToolbarBinding. The inflate methods
 * inflate the layout detached, optionally attach it to the parent, and then call bind. bind checks
 * the six required ids in a fixed order and throws naming the first one it cannot find.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solletor.advert.R;

public final class ActivityAddVoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddVote;

  @NonNull
  public final ConstraintLayout clAddVote;

  /**
   * Nested binding over the view with id companyData; its contents are reached through this
   * object, not through fields here.
   */
  @NonNull
  public final ItemPromotionBinding companyData;

  @NonNull
  public final EditText etFeedback;

  /**
   * Uses ToolbarBinding, a different class from the ToolbarWhiteBinding the survey bindings use.
   */
  @NonNull
  public final ToolbarBinding toolBar;

  @NonNull
  public final TextView tvMessage;

  private ActivityAddVoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddVote, @NonNull ConstraintLayout clAddVote,
      @NonNull ItemPromotionBinding companyData, @NonNull EditText etFeedback,
      @NonNull ToolbarBinding toolBar, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnAddVote = btnAddVote;
    this.clAddVote = clAddVote;
    this.companyData = companyData;
    this.etFeedback = etFeedback;
    this.toolBar = toolBar;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and then adds the root by hand when asked; a true flag needs a
   * non-null parent.
   */
  @NonNull
  public static ActivityAddVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddVoteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it names the view that was not found.
      id = R.id.btnAddVote;
      AppCompatButton btnAddVote = ViewBindings.findChildViewById(rootView, id);
      if (btnAddVote == null) {
        break missingId;
      }

      id = R.id.clAddVote;
      ConstraintLayout clAddVote = ViewBindings.findChildViewById(rootView, id);
      if (clAddVote == null) {
        break missingId;
      }

      id = R.id.companyData;
      // Kept as a plain View because only the ItemPromotionBinding built from it is stored.
      View companyData = ViewBindings.findChildViewById(rootView, id);
      if (companyData == null) {
        break missingId;
      }
      // Runs before etFeedback, toolBar and tvMessage are checked, so anything this nested bind
      // raises comes ahead of a missing-id report for those.
      ItemPromotionBinding binding_companyData = ItemPromotionBinding.bind(companyData);

      id = R.id.etFeedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root is cast to ConstraintLayout here, so
      // a root of another type throws ClassCastException at this point.
      return new ActivityAddVoteBinding((ConstraintLayout) rootView, btnAddVote, clAddVote,
          binding_companyData, etFeedback, binding_toolBar, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
