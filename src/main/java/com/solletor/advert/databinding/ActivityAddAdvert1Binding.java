/*
 * Binds the first step of the add-advert form: inflate builds the tree from
 * R.layout.activity_add_advert1, and bind finds each input, label and container by id, then passes
 * them all to the private constructor. Most children are looked up beneath the root, with two
 * exceptions: clMain is the root itself, and toolBar is found as a plain View and wrapped in a
 * ToolbarWhiteBinding, so the included toolbar is reached through that nested object. Any missing
 * id stops binding with an exception naming the first absent one, so an instance is only built
 * once every looked-up view is found.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solletor.advert.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

/**
 * Fields are final and set once in the constructor; nothing here changes them after bind returns.
 */
public final class ActivityAddAdvert1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox cbTermsCheck;

    @NonNull
    public final CountryCodePicker ccPicker;

    @NonNull
    public final ChipGroup chipCountries;

    /**
     * Refers to the same ConstraintLayout as rootView; it is the layout root, not a nested
     * container.
     */
    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final EditText etCampaignName;

    @NonNull
    public final MaterialAutoCompleteTextView etCaption;

    @NonNull
    public final EditText etContact;

    @NonNull
    public final EditText etContactPhone;

    @NonNull
    public final MaterialAutoCompleteTextView etCountry;

    @NonNull
    public final EditText etReach;

    @NonNull
    public final EditText etWebsite;

    @NonNull
    public final EditText etWhatsapp;

    @NonNull
    public final RelativeLayout llBottom;

    @NonNull
    public final TextInputLayout tlCategory;

    @NonNull
    public final TextInputLayout tlCountry;

    /**
     * A nested binding object rather than a view; bind builds it from the view found under
     * R.id.toolBar.
     */
    @NonNull
    public final ToolbarWhiteBinding toolBar;

    @NonNull
    public final TextView tvAmtPayable;

    @NonNull
    public final TextView tvBackStep;

    @NonNull
    public final TextView tvCountryCode;

    @NonNull
    public final TextView tvNextStep;

    @NonNull
    public final TextView tvStep1;

    @NonNull
    public final TextView tvStep1Desc;

    /**
     * Takes the views in the order bind resolves them, with the toolbar passed as its nested
     * binding instead of a view.
     */
    private ActivityAddAdvert1Binding(@NonNull ConstraintLayout rootView,
                                      @NonNull AppCompatCheckBox cbTermsCheck,
                                      @NonNull CountryCodePicker ccPicker,
                                      @NonNull ChipGroup chipCountries,
                                      @NonNull ConstraintLayout clMain,
                                      @NonNull EditText etCampaignName,
                                      @NonNull MaterialAutoCompleteTextView etCaption,
                                      @NonNull EditText etContact,
                                      @NonNull EditText etContactPhone,
                                      @NonNull MaterialAutoCompleteTextView etCountry,
                                      @NonNull EditText etReach,
                                      @NonNull EditText etWebsite,
                                      @NonNull EditText etWhatsapp,
                                      @NonNull RelativeLayout llBottom,
                                      @NonNull TextInputLayout tlCategory,
                                      @NonNull TextInputLayout tlCountry,
                                      @NonNull ToolbarWhiteBinding toolBar,
                                      @NonNull TextView tvAmtPayable,
                                      @NonNull TextView tvBackStep,
                                      @NonNull TextView tvCountryCode,
                                      @NonNull TextView tvNextStep,
                                      @NonNull TextView tvStep1,
                                      @NonNull TextView tvStep1Desc) {
        this.rootView = rootView;
        this.cbTermsCheck = cbTermsCheck;
        this.ccPicker = ccPicker;
        this.chipCountries = chipCountries;
        this.clMain = clMain;
        this.etCampaignName = etCampaignName;
        this.etCaption = etCaption;
        this.etContact = etContact;
        this.etContactPhone = etContactPhone;
        this.etCountry = etCountry;
        this.etReach = etReach;
        this.etWebsite = etWebsite;
        this.etWhatsapp = etWhatsapp;
        this.llBottom = llBottom;
        this.tlCategory = tlCategory;
        this.tlCountry = tlCountry;
        this.toolBar = toolBar;
        this.tvAmtPayable = tvAmtPayable;
        this.tvBackStep = tvBackStep;
        this.tvCountryCode = tvCountryCode;
        this.tvNextStep = tvNextStep;
        this.tvStep1 = tvStep1;
        this.tvStep1Desc = tvStep1Desc;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddAdvert1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the returned root is in no hierarchy until
        // the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddAdvert1Binding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater give the root layout params for that parent, while
        // attachToRoot stays false, so inflate returns the root itself. attachToParent needs a
        // non-null parent because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_add_advert1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddAdvert1Binding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id on the failing view. The code
        // below the block runs only after a break, since the success path returns from inside.
        missingId: {
            id = R.id.cbTermsCheck;
            // findChildViewById returns null when the id is not found beneath rootView. Lookups
            // follow field-name order, so with etReach and tvStep1 both missing, the break happens
            // at etReach and only etReach is reported.
            AppCompatCheckBox cbTermsCheck = ViewBindings.findChildViewById(rootView, id);
            if (cbTermsCheck == null) {
                break missingId;
            }

            id = R.id.ccPicker;
            com.hbb20.CountryCodePicker ccPicker = ViewBindings.findChildViewById(rootView, id);
            if (ccPicker == null) {
                break missingId;
            }

            id = R.id.chipCountries;
            ChipGroup chipCountries = ViewBindings.findChildViewById(rootView, id);
            if (chipCountries == null) {
                break missingId;
            }

            // The root is cast rather than searched, so clMain can never be the missing view and
            // leaves id untouched. A root of another type throws ClassCastException here, before
            // the later lookups run.
            ConstraintLayout clMain = (ConstraintLayout) rootView;

            id = R.id.etCampaignName;
            EditText etCampaignName = ViewBindings.findChildViewById(rootView, id);
            if (etCampaignName == null) {
                break missingId;
            }

            id = R.id.etCaption;
            MaterialAutoCompleteTextView etCaption = ViewBindings.findChildViewById(rootView, id);
            if (etCaption == null) {
                break missingId;
            }

            id = R.id.etContact;
            EditText etContact = ViewBindings.findChildViewById(rootView, id);
            if (etContact == null) {
                break missingId;
            }

            id = R.id.etContactPhone;
            EditText etContactPhone = ViewBindings.findChildViewById(rootView, id);
            if (etContactPhone == null) {
                break missingId;
            }

            id = R.id.etCountry;
            MaterialAutoCompleteTextView etCountry = ViewBindings.findChildViewById(rootView, id);
            if (etCountry == null) {
                break missingId;
            }

            id = R.id.etReach;
            EditText etReach = ViewBindings.findChildViewById(rootView, id);
            if (etReach == null) {
                break missingId;
            }

            id = R.id.etWebsite;
            EditText etWebsite = ViewBindings.findChildViewById(rootView, id);
            if (etWebsite == null) {
                break missingId;
            }

            id = R.id.etWhatsapp;
            EditText etWhatsapp = ViewBindings.findChildViewById(rootView, id);
            if (etWhatsapp == null) {
                break missingId;
            }

            id = R.id.llBottom;
            RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.tlCategory;
            TextInputLayout tlCategory = ViewBindings.findChildViewById(rootView, id);
            if (tlCategory == null) {
                break missingId;
            }

            id = R.id.tlCountry;
            TextInputLayout tlCountry = ViewBindings.findChildViewById(rootView, id);
            if (tlCountry == null) {
                break missingId;
            }

            // The toolbar counts as a required child like the rest: if its id is absent, the break
            // names R.id.toolBar and ToolbarWhiteBinding.bind is never called.
            id = R.id.toolBar;
            // Looked up as a plain View, so its specific type is not checked here.
            View toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }
            // The nested binding is built right after its root is found, before the remaining
            // lookups; this object, not the View, is stored in the toolBar field.
            ToolbarWhiteBinding binding_toolBar = ToolbarWhiteBinding.bind(toolBar);

            id = R.id.tvAmtPayable;
            TextView tvAmtPayable = ViewBindings.findChildViewById(rootView, id);
            if (tvAmtPayable == null) {
                break missingId;
            }

            id = R.id.tvBackStep;
            TextView tvBackStep = ViewBindings.findChildViewById(rootView, id);
            if (tvBackStep == null) {
                break missingId;
            }

            id = R.id.tvCountryCode;
            TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCountryCode == null) {
                break missingId;
            }

            id = R.id.tvNextStep;
            TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
            if (tvNextStep == null) {
                break missingId;
            }

            id = R.id.tvStep1;
            TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep1 == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all 21 searched ids were found.
            id = R.id.tvStep1Desc;
            TextView tvStep1Desc = ViewBindings.findChildViewById(rootView, id);
            if (tvStep1Desc == null) {
                break missingId;
            }

            // A second cast of the same root; the earlier cast for clMain has already succeeded by
            // this point, so this one cannot fail.
            return new ActivityAddAdvert1Binding((ConstraintLayout) rootView, cbTermsCheck, ccPicker,
                    chipCountries, clMain, etCampaignName, etCaption, etContact, etContactPhone,
                    etCountry, etReach, etWebsite, etWhatsapp, llBottom, tlCategory, tlCountry,
                    binding_toolBar, tvAmtPayable, tvBackStep, tvCountryCode, tvNextStep, tvStep1,
                    tvStep1Desc);
        }
        // getResourceName maps the id to "package:type/entry", e.g.
        // "com.solletor.advert:id/etReach". It throws Resources.NotFoundException for an id with no
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Every failure is reported as a NullPointerException carrying the resource name built
        // above, rather than a null field reaching the caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
