/*
 * Wraps the inflated first-step survey layout in an object holding typed references to its
 * required children: etCompanyName and etSurveyName, ten EditText fields etQue1 to etQue10 paired
 * with TextViews tvQue1 to tvQue10, the step texts, a bottom bar, a button and an included
 * toolbar. Both inflate overloads lead into bind: the layout is inflated without attaching,
 * optionally added to the parent, and then bind finds every child by ID in a fixed order. The
 * first missing child stops the lookup with an exception naming its resource ID, so a returned
 * binding never holds a null field.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solletor.advert.R;

/**
 * Each field is final and assigned once in the private constructor; rootView and clMain hold the
 * same ConstraintLayout.
 */
public final class ActivityAddSurveys1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddQuestion;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final EditText etCompanyName;

  /**
   * The ten question inputs are separate fields, not a list, so code that handles all of them must
   * name each one.
   */
  @NonNull
  public final EditText etQue1;

  @NonNull
  public final EditText etQue10;

  @NonNull
  public final EditText etQue2;

  @NonNull
  public final EditText etQue3;

  @NonNull
  public final EditText etQue4;

  @NonNull
  public final EditText etQue5;

  @NonNull
  public final EditText etQue6;

  @NonNull
  public final EditText etQue7;

  @NonNull
  public final EditText etQue8;

  @NonNull
  public final EditText etQue9;

  @NonNull
  public final EditText etSurveyName;

  /**
   * Typed as RelativeLayout, so the XML element with this ID must be a RelativeLayout or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llBottom;

  /**
   * Built by ToolbarWhiteBinding.bind from the included toolbar view during bind.
   */
  @NonNull
  public final ToolbarWhiteBinding toolBar;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvQue1;

  @NonNull
  public final TextView tvQue10;

  @NonNull
  public final TextView tvQue2;

  @NonNull
  public final TextView tvQue3;

  @NonNull
  public final TextView tvQue4;

  @NonNull
  public final TextView tvQue5;

  @NonNull
  public final TextView tvQue6;

  @NonNull
  public final TextView tvQue7;

  @NonNull
  public final TextView tvQue8;

  @NonNull
  public final TextView tvQue9;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep1Desc;

  /**
   * Private: the only caller is bind, after all twenty-eight child lookups have succeeded.
   */
  private ActivityAddSurveys1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddQuestion, @NonNull ConstraintLayout clMain,
      @NonNull EditText etCompanyName, @NonNull EditText etQue1, @NonNull EditText etQue10,
      @NonNull EditText etQue2, @NonNull EditText etQue3, @NonNull EditText etQue4,
      @NonNull EditText etQue5, @NonNull EditText etQue6, @NonNull EditText etQue7,
      @NonNull EditText etQue8, @NonNull EditText etQue9, @NonNull EditText etSurveyName,
      @NonNull RelativeLayout llBottom, @NonNull ToolbarWhiteBinding toolBar,
      @NonNull TextView tvNextStep, @NonNull TextView tvQue1, @NonNull TextView tvQue10,
      @NonNull TextView tvQue2, @NonNull TextView tvQue3, @NonNull TextView tvQue4,
      @NonNull TextView tvQue5, @NonNull TextView tvQue6, @NonNull TextView tvQue7,
      @NonNull TextView tvQue8, @NonNull TextView tvQue9, @NonNull TextView tvStep1,
      @NonNull TextView tvStep1Desc) {
    this.rootView = rootView;
    this.btnAddQuestion = btnAddQuestion;
    this.clMain = clMain;
    this.etCompanyName = etCompanyName;
    this.etQue1 = etQue1;
    this.etQue10 = etQue10;
    this.etQue2 = etQue2;
    this.etQue3 = etQue3;
    this.etQue4 = etQue4;
    this.etQue5 = etQue5;
    this.etQue6 = etQue6;
    this.etQue7 = etQue7;
    this.etQue8 = etQue8;
    this.etQue9 = etQue9;
    this.etSurveyName = etSurveyName;
    this.llBottom = llBottom;
    this.toolBar = toolBar;
    this.tvNextStep = tvNextStep;
    this.tvQue1 = tvQue1;
    this.tvQue10 = tvQue10;
    this.tvQue2 = tvQue2;
    this.tvQue3 = tvQue3;
    this.tvQue4 = tvQue4;
    this.tvQue5 = tvQue5;
    this.tvQue6 = tvQue6;
    this.tvQue7 = tvQue7;
    this.tvQue8 = tvQue8;
    this.tvQue9 = tvQue9;
    this.tvStep1 = tvStep1;
    this.tvStep1Desc = tvStep1Desc;
  }

  /**
   * Returns the same object as clMain.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and its XML layout params are not
   * applied; the caller adds getRoot() itself.
   */
  @NonNull
  public static ActivityAddSurveys1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater, so any attaching is done here by addView;
   * attachToParent set to true with a null parent fails at addView.
   */
  @NonNull
  public static ActivityAddSurveys1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_surveys1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown while the root
    // stays in the parent.
    return bind(root);
  }

  /**
   * Looks up the children in the order their IDs are listed, which is alphabetical by ID name, so
   * etQue10 comes right after etQue1.
   */
  @NonNull
  public static ActivityAddSurveys1Binding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the ID that was not found.
    int id;
    // Labeled block: a failed lookup breaks out, skipping the return and reaching the exception
    // below.
    missingId: {
      id = R.id.btnAddQuestion;
      AppCompatButton btnAddQuestion = ViewBindings.findChildViewById(rootView, id);
      if (btnAddQuestion == null) {
        break missingId;
      }

      // No lookup is needed: clMain is the root cast to ConstraintLayout, and the cast throws
      // ClassCastException for any other root type.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.etCompanyName;
      EditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.etQue1;
      EditText etQue1 = ViewBindings.findChildViewById(rootView, id);
      if (etQue1 == null) {
        break missingId;
      }

      // Checked before etQue2, so if both etQue2 and etQue10 are missing, the reported ID is
      // etQue10, not etQue2.
      id = R.id.etQue10;
      EditText etQue10 = ViewBindings.findChildViewById(rootView, id);
      if (etQue10 == null) {
        break missingId;
      }

      id = R.id.etQue2;
      EditText etQue2 = ViewBindings.findChildViewById(rootView, id);
      if (etQue2 == null) {
        break missingId;
      }

      id = R.id.etQue3;
      EditText etQue3 = ViewBindings.findChildViewById(rootView, id);
      if (etQue3 == null) {
        break missingId;
      }

      id = R.id.etQue4;
      EditText etQue4 = ViewBindings.findChildViewById(rootView, id);
      if (etQue4 == null) {
        break missingId;
      }

      id = R.id.etQue5;
      EditText etQue5 = ViewBindings.findChildViewById(rootView, id);
      if (etQue5 == null) {
        break missingId;
      }

      id = R.id.etQue6;
      EditText etQue6 = ViewBindings.findChildViewById(rootView, id);
      if (etQue6 == null) {
        break missingId;
      }

      id = R.id.etQue7;
      EditText etQue7 = ViewBindings.findChildViewById(rootView, id);
      if (etQue7 == null) {
        break missingId;
      }

      id = R.id.etQue8;
      EditText etQue8 = ViewBindings.findChildViewById(rootView, id);
      if (etQue8 == null) {
        break missingId;
      }

      id = R.id.etQue9;
      EditText etQue9 = ViewBindings.findChildViewById(rootView, id);
      if (etQue9 == null) {
        break missingId;
      }

      id = R.id.etSurveyName;
      EditText etSurveyName = ViewBindings.findChildViewById(rootView, id);
      if (etSurveyName == null) {
        break missingId;
      }

      id = R.id.llBottom;
      RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Found as a plain View because it is an included layout, then wrapped by
      // ToolbarWhiteBinding.bind.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      ToolbarWhiteBinding binding_toolBar = ToolbarWhiteBinding.bind(toolBar);

      id = R.id.tvNextStep;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tvQue1;
      TextView tvQue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQue1 == null) {
        break missingId;
      }

      // The labels follow the same order, so a missing tvQue10 is reported before any missing
      // tvQue2 through tvQue9.
      id = R.id.tvQue10;
      TextView tvQue10 = ViewBindings.findChildViewById(rootView, id);
      if (tvQue10 == null) {
        break missingId;
      }

      id = R.id.tvQue2;
      TextView tvQue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQue2 == null) {
        break missingId;
      }

      id = R.id.tvQue3;
      TextView tvQue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvQue3 == null) {
        break missingId;
      }

      id = R.id.tvQue4;
      TextView tvQue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvQue4 == null) {
        break missingId;
      }

      id = R.id.tvQue5;
      TextView tvQue5 = ViewBindings.findChildViewById(rootView, id);
      if (tvQue5 == null) {
        break missingId;
      }

      id = R.id.tvQue6;
      TextView tvQue6 = ViewBindings.findChildViewById(rootView, id);
      if (tvQue6 == null) {
        break missingId;
      }

      id = R.id.tvQue7;
      TextView tvQue7 = ViewBindings.findChildViewById(rootView, id);
      if (tvQue7 == null) {
        break missingId;
      }

      id = R.id.tvQue8;
      TextView tvQue8 = ViewBindings.findChildViewById(rootView, id);
      if (tvQue8 == null) {
        break missingId;
      }

      id = R.id.tvQue9;
      TextView tvQue9 = ViewBindings.findChildViewById(rootView, id);
      if (tvQue9 == null) {
        break missingId;
      }

      id = R.id.tvStep1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvStep1Desc;
      TextView tvStep1Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Desc == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups returned non-null. The arguments must follow
      // the constructor's parameter order: many parameters share a type, so a swap would still
      // compile but put views in the wrong fields.
      return new ActivityAddSurveys1Binding((ConstraintLayout) rootView, btnAddQuestion, clMain,
          etCompanyName, etQue1, etQue10, etQue2, etQue3, etQue4, etQue5, etQue6, etQue7, etQue8,
          etQue9, etSurveyName, llBottom, binding_toolBar, tvNextStep, tvQue1, tvQue10, tvQue2,
          tvQue3, tvQue4, tvQue5, tvQue6, tvQue7, tvQue8, tvQue9, tvStep1, tvStep1Desc);
    }
    // Produces a message such as "Missing required view with ID:
    // com.solletor.advert:id/tvStep1Desc".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so neither inflate nor bind declares a throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
