/*
 * Binds the activity_leaderboard layout, whose LinearLayout root holds three image views, three
 * text views, a RecyclerView and an AppCompat Toolbar. inflate builds the tree detached, adds it
 * to a parent if asked, and then delegates to bind. bind looks each id up in field order and
 * throws a NullPointerException naming the first one that is absent. The toolbar here is a plain
 * Toolbar widget found directly, not a nested binding, so no ToolbarBinding is involved.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solletor.advert.R;

/**
 * Typed handles to the views of the activity_leaderboard layout. Only bind builds instances, so every field is
 * non-null.
 */
public final class ActivityLeaderboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLead1;

  @NonNull
  public final ImageView ivLead2;

  @NonNull
  public final ImageView ivLead3;

  @NonNull
  public final RecyclerView rvNominations;

  /**
   * Held as the widget itself, unlike other layouts in this package that wrap an included toolBar
   * in ToolbarBinding.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLead1;

  @NonNull
  public final TextView tvLead2;

  @NonNull
  public final TextView tvLead3;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ActivityLeaderboardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLead1, @NonNull ImageView ivLead2, @NonNull ImageView ivLead3, @NonNull RecyclerView rvNominations, @NonNull Toolbar toolbar, @NonNull TextView tvLead1, @NonNull TextView tvLead2, @NonNull TextView tvLead3) {
    this.rootView = rootView;
    this.ivLead1 = ivLead1;
    this.ivLead2 = ivLead2;
    this.ivLead3 = ivLead3;
    this.rvNominations = rvNominations;
    this.toolbar = toolbar;
    this.tvLead1 = tvLead1;
    this.tvLead2 = tvLead2;
    this.tvLead3 = tvLead3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the returned value is the layout root, which bind then
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_leaderboard, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by its id below rootView. The first missing id ends the lookup and is reported
   * by resource name.
   */
  @NonNull
  public static ActivityLeaderboardBinding bind(@NonNull View rootView) {
    // Records the id being tried, and it still holds that id after a break. With all three ivLead
    // views present but rvNominations absent, the message names rvNominations.
    int id;
    missingId: {
      id = R.id.ivLead1;
      ImageView ivLead1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLead1 == null) {
        break missingId;
      }

      id = R.id.ivLead2;
      ImageView ivLead2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLead2 == null) {
        break missingId;
      }

      id = R.id.ivLead3;
      ImageView ivLead3 = ViewBindings.findChildViewById(rootView, id);
      if (ivLead3 == null) {
        break missingId;
      }

      id = R.id.rvNominations;
      RecyclerView rvNominations = ViewBindings.findChildViewById(rootView, id);
      if (rvNominations == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The generic lookup is typed to Toolbar, so a view with this id of another class fails with
      // ClassCastException at this assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLead1;
      TextView tvLead1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLead1 == null) {
        break missingId;
      }

      id = R.id.tvLead2;
      TextView tvLead2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLead2 == null) {
        break missingId;
      }

      id = R.id.tvLead3;
      TextView tvLead3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLead3 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new ActivityLeaderboardBinding((LinearLayout) rootView, ivLead1, ivLead2, ivLead3, rvNominations, toolbar, tvLead1, tvLead2, tvLead3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
