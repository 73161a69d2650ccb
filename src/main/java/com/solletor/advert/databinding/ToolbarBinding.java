/*
 * Binds the app bar layout used as a toolbar with a cart: an AppBarLayout root holding a Toolbar,
 * its title text, a cart icon and a cart-count text. The inflate overloads build the view and pass
 * it to bind. bind finds the four children by id and fails on the first absent one. The fields
 * then stay fixed for the binding's life.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.solletor.advert.R;

/**
 * Typed handles to the views of the toolbar layout. Only bind builds instances, so every field is
 * non-null.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCartCount;

  private ToolbarBinding(@NonNull AppBarLayout rootView, @NonNull ImageView ivCart, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvCartCount) {
    this.rootView = rootView;
    this.ivCart = ivCart;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvCartCount = tvCartCount;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must not be null, since the view is added to it
   * directly.
   */
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar, parent, false);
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
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Tracks the current lookup, so a missing cart icon, toolbar, title or count view is named in
    // the exception.
    int id;
    missingId: {
      id = R.id.ivCart;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The id is toolbar_title while the field is toolbarTitle; a missing view is reported under
      // the id's resource name.
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvCartCount;
      TextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      // rootView must be the AppBarLayout root of this layout for the cast to succeed.
      return new ToolbarBinding((AppBarLayout) rootView, ivCart, toolbar, toolbarTitle, tvCartCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
