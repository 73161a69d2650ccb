/*
 * Binds the dialog_points_earned layout, a RelativeLayout root with two Lottie animation views, a
 * close button, a message and a title, to final typed fields. Both inflate methods produce the
 * root, and bind looks up each of the five views by ID. It builds the binding only when all are
 * present, and otherwise throws a NullPointerException naming the first absent ID.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.solletor.advert.R;

public final class DialogPointsEarnedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both animation fields are typed LottieAnimationView, so the views with these IDs must be that
   * class; nothing here starts or configures their animations.
   */
  @NonNull
  public final LottieAnimationView animationCart;

  @NonNull
  public final LottieAnimationView animationWallet;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogPointsEarnedBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationCart, @NonNull LottieAnimationView animationWallet,
      @NonNull AppCompatButton btnClose, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.animationCart = animationCart;
    this.animationWallet = animationWallet;
    this.btnClose = btnClose;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the returned root is detached and gets no parent layout params.
   */
  @NonNull
  public static DialogPointsEarnedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPointsEarnedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root; attaching is handled
    // separately when requested.
    View root = inflater.inflate(R.layout.dialog_points_earned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPointsEarnedBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with id holding its ID.
    int id;
    // Order is animationCart, animationWallet, btnClose, tvMessage, tvTitle; a layout without
    // animationWallet reports animationWallet and skips the last three lookups.
    missingId: {
      id = R.id.animationCart;
      LottieAnimationView animationCart = ViewBindings.findChildViewById(rootView, id);
      if (animationCart == null) {
        break missingId;
      }

      id = R.id.animationWallet;
      LottieAnimationView animationWallet = ViewBindings.findChildViewById(rootView, id);
      if (animationWallet == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all five views found; the root cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new DialogPointsEarnedBinding((RelativeLayout) rootView, animationCart,
          animationWallet, btnClose, tvMessage, tvTitle);
    }
    // getResourceName converts the ID left by the break into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
