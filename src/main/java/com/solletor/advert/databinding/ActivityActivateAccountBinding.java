/*
 * Wraps the activate-account layout's views in one object, so callers reach each child through a
 * typed final field instead of repeated lookups. Both inflate methods build the view tree from
 * R.layout.activity_activate_account and hand its root to bind. bind finds all ten children by id
 * and builds the instance through the private constructor. bind can also be used alone on a tree
 * inflated elsewhere, as long as its root is a ConstraintLayout holding every required id.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solletor.advert.R;

/**
 * Instances only come from bind, so a field can only be set after its view was found, and no field
 * changes afterward.
 */
public final class ActivityActivateAccountBinding implements ViewBinding {
    /**
     * Layout root returned by getRoot; the public fields are views found beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnActivate;

    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final RelativeLayout llOfferTitle;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvLogOut;

    @NonNull
    public final TextView tvOffer;

    @NonNull
    public final TextView tvOfferText;

    @NonNull
    public final TextView tvTitle;

    private ActivityActivateAccountBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull AppCompatButton btnActivate,
                                           @NonNull Guideline guidelineLeft,
                                           @NonNull Guideline guidelineRight,
                                           @NonNull ImageView ivLogo,
                                           @NonNull RelativeLayout llOfferTitle,
                                           @NonNull TextView tvDescription,
                                           @NonNull TextView tvLogOut,
                                           @NonNull TextView tvOffer,
                                           @NonNull TextView tvOfferText,
                                           @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnActivate = btnActivate;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.ivLogo = ivLogo;
        this.llOfferTitle = llOfferTitle;
        this.tvDescription = tvDescription;
        this.tvLogOut = tvLogOut;
        this.tvOffer = tvOffer;
        this.tvOfferText = tvOfferText;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityActivateAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the returned root is in no view hierarchy until the
        // caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityActivateAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The parent is passed, but attachToRoot is always false, so inflate returns the root
        // rather than the parent; any attachment is done by addView below.
        View root = inflater.inflate(R.layout.activity_activate_account, parent, false);
        // A true attachToParent needs a non-null parent, since parent.addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityActivateAccountBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching, so a break out of this block leaves id
        // naming the first missing view; only the return at the end leaves the block without a
        // break.
        missingId: {
            id = R.id.btnActivate;
            // findChildViewById searches beneath rootView and returns null when the id is absent.
            // The checks run in field-name order, so if tvOffer and tvTitle were both missing, the
            // break happens at tvOffer and only tvOffer appears in the message.
            AppCompatButton btnActivate = ViewBindings.findChildViewById(rootView, id);
            if (btnActivate == null) {
                break missingId;
            }

            id = R.id.guidelineLeft;
            Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = R.id.guidelineRight;
            Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineRight == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.llOfferTitle;
            RelativeLayout llOfferTitle = ViewBindings.findChildViewById(rootView, id);
            if (llOfferTitle == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvLogOut;
            TextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
            if (tvLogOut == null) {
                break missingId;
            }

            id = R.id.tvOffer;
            TextView tvOffer = ViewBindings.findChildViewById(rootView, id);
            if (tvOffer == null) {
                break missingId;
            }

            id = R.id.tvOfferText;
            TextView tvOfferText = ViewBindings.findChildViewById(rootView, id);
            if (tvOfferText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast needs the layout root to be a ConstraintLayout; any other root type throws
            // ClassCastException here, even after every child was found.
            return new ActivityActivateAccountBinding((ConstraintLayout) rootView, btnActivate,
                    guidelineLeft, guidelineRight, ivLogo, llOfferTitle, tvDescription, tvLogOut,
                    tvOffer, tvOfferText, tvTitle);
        }
        // Turns the id into its full resource name for the message, e.g.
        // "com.solletor.advert:id/tvTitle".
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view shows up as a NullPointerException, not as a null field, so a layout that
        // drops or renames one of these ids fails at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
