/*
 * Binds the dialog_activate_account layout, whose root must be a RelativeLayout, to typed fields
 * for two buttons, an image, a LinearLayout and two text views. Both inflate methods inflate the
 * layout and pass the root to bind, which looks up each view by ID and only then calls the private
 * constructor. A missing view stops this with a NullPointerException naming its ID.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solletor.advert.R;

/**
 * Every field is final and non-null once built, because bind creates an instance only after all
 * six lookups succeed.
 */
public final class DialogActivateAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnActivate;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llCancelUpgrade;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogActivateAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnActivate, @NonNull AppCompatButton btnCancel,
      @NonNull ImageView ivImage, @NonNull LinearLayout llCancelUpgrade,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.btnCancel = btnCancel;
    this.ivImage = ivImage;
    this.llCancelUpgrade = llCancelUpgrade;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static DialogActivateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static DialogActivateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_activate_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivateAccountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with id holding its ID.
    int id;
    // Lookups run from btnActivate to tvTitle; if ivImage and tvMessage were both absent, the
    // break at ivImage fires first and only ivImage is named.
    missingId: {
      id = R.id.btnActivate;
      AppCompatButton btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llCancelUpgrade;
      LinearLayout llCancelUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (llCancelUpgrade == null) {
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

      // The cast to RelativeLayout happens only after all six lookups succeed, so a root of
      // another type fails here with ClassCastException instead of the missing-view error.
      return new DialogActivateAccountBinding((RelativeLayout) rootView, btnActivate, btnCancel,
          ivImage, llCancelUpgrade, tvMessage, tvTitle);
    }
    // id still holds the ID that failed at the break; getResourceName gives its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
