/*
 * Gives typed access to the item_activation_code layout: a LinearLayout root holding four
 * TextViews, tvDate, tvPin, tvUsed and tvUsedBy. inflate builds the tree and hands the root to
 * bind, which finds all four by id in that order and throws on the first one that is absent.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solletor.advert.R;

/**
 * Typed handles to the views of the item_activation_code layout. Only bind builds instances, so every field is
 * non-null.
 */
public final class ItemActivationCodeBinding implements ViewBinding {
  /**
   * Root given to bind and returned by getRoot; it must be a LinearLayout for the cast in bind to
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPin;

  @NonNull
  public final TextView tvUsed;

  @NonNull
  public final TextView tvUsedBy;

  private ItemActivationCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate, @NonNull TextView tvPin, @NonNull TextView tvUsed, @NonNull TextView tvUsedBy) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvPin = tvPin;
    this.tvUsed = tvUsed;
    this.tvUsedBy = tvUsedBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false, because attaching would make it return the
    // parent. The root is added to parent afterwards when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_activation_code, parent, false);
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
  public static ItemActivationCodeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves it on the view that was not found. For
    // example, a layout lacking tvUsed reports tvUsed's resource name even if tvUsedBy is also
    // missing.
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPin;
      TextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.tvUsed;
      TextView tvUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvUsed == null) {
        break missingId;
      }

      id = R.id.tvUsedBy;
      TextView tvUsedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedBy == null) {
        break missingId;
      }

      return new ItemActivationCodeBinding((LinearLayout) rootView, tvDate, tvPin, tvUsed, tvUsedBy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
