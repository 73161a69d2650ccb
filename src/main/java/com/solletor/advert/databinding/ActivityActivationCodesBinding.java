/*
 * Binds the activation-codes layout: inflate builds the tree from
 * R.layout.activity_activation_codes, and bind finds the floating action button, list, refresh
 * container and empty-message text by id, then stores them in final fields. A missing id stops
 * binding with an exception that names it, so an instance is only built once all four views are
 * found.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solletor.advert.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityActivationCodesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FloatingActionButton fabAddCode;

    @NonNull
    public final RecyclerView rvCodes;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView tvNoDataMsg;

    /**
     * Private, so the lookups in bind cannot be bypassed when creating an instance.
     */
    private ActivityActivationCodesBinding(@NonNull ConstraintLayout rootView,
            @NonNull FloatingActionButton fabAddCode, @NonNull RecyclerView rvCodes,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvNoDataMsg) {
        this.rootView = rootView;
        this.fabAddCode = fabAddCode;
        this.rvCodes = rvCodes;
        this.swipeRefresh = swipeRefresh;
        this.tvNoDataMsg = tvNoDataMsg;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityActivationCodesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityActivationCodesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false here. When attachToParent is true, the root is added with
        // addView next, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_activation_codes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityActivationCodesBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so at any break it holds the id that was not
        // found. The lookups go fabAddCode, rvCodes, swipeRefresh, tvNoDataMsg, and only the first
        // absent one is reported.
        missingId: {
            id = R.id.fabAddCode;
            FloatingActionButton fabAddCode = ViewBindings.findChildViewById(rootView, id);
            if (fabAddCode == null) {
                break missingId;
            }

            id = R.id.rvCodes;
            RecyclerView rvCodes = ViewBindings.findChildViewById(rootView, id);
            if (rvCodes == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.tvNoDataMsg;
            TextView tvNoDataMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvNoDataMsg == null) {
                break missingId;
            }

            // The cast to ConstraintLayout throws ClassCastException if the layout's root element
            // is some other type.
            return new ActivityActivationCodesBinding((ConstraintLayout) rootView, fabAddCode,
                    rvCodes, swipeRefresh, tvNoDataMsg);
        }
        // Example message: "Missing required view with ID: com.solletor.advert:id/rvCodes".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
