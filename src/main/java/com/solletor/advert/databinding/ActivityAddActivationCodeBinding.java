/*
 * Binds the add-activation-code layout: inflate builds the tree from
 * R.layout.activity_add_activation_code, and bind finds the create button and two text fields by
 * id and returns them with the root. The root is stored twice, as rootView and as clMain, because
 * clMain is the root itself rather than a child.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solletor.advert.R;

public final class ActivityAddActivationCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnCreateCode;

    /**
     * Same object as the root returned by getRoot, not a separate nested layout.
     */
    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final EditText etNumberCode;

    @NonNull
    public final EditText etPassword;

    private ActivityAddActivationCodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnCreateCode, @NonNull ConstraintLayout clMain,
            @NonNull EditText etNumberCode, @NonNull EditText etPassword) {
        this.rootView = rootView;
        this.btnCreateCode = btnCreateCode;
        this.clMain = clMain;
        this.etNumberCode = etNumberCode;
        this.etPassword = etPassword;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddActivationCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddActivationCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the root to parent only when asked; a true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_add_activation_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddActivationCodeBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block leaves id at the lookup that returned null, and the code
        // after the block turns that id into the exception message.
        missingId: {
            id = R.id.btnCreateCode;
            AppCompatButton btnCreateCode = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateCode == null) {
                break missingId;
            }

            // clMain comes from a cast of the root, not a lookup, so it cannot be missing and does
            // not change id. A root that is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout clMain = (ConstraintLayout) rootView;

            id = R.id.etNumberCode;
            EditText etNumberCode = ViewBindings.findChildViewById(rootView, id);
            if (etNumberCode == null) {
                break missingId;
            }

            id = R.id.etPassword;
            EditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            return new ActivityAddActivationCodeBinding((ConstraintLayout) rootView, btnCreateCode,
                    clMain, etNumberCode, etPassword);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
