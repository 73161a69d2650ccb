/*
 * Maps the activity_fill_survey layout onto typed fields: ten TextView and ten EditText fields
 * numbered 1 to 10, a company and a survey name, a terms checkbox, a submit button, an included
 * toolbar, and the root ConstraintLayout exposed again as clMain. inflate builds the tree and
 * passes it to bind, which performs 25 lookups in a fixed order and stops at the first absent
 * view. The constructor takes all 27 views, and only bind calls it. Holding the toolbar as a
 * ToolbarBinding makes this class depend on that binding's bind method.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solletor.advert.R;

public final class ActivityFillSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmitSurvey;

  @NonNull
  public final CheckBox cbTerms;

  /**
   * Refers to the same object as the private rootView; bind assigns it by casting the root, not by
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final EditText etQuestion1;

  /**
   * Declared and looked up in string order of the IDs, so etQuestion10 sits between etQuestion1
   * and etQuestion2; the same holds for the tvQuestion fields.
   */
  @NonNull
  public final EditText etQuestion10;

  @NonNull
  public final EditText etQuestion2;

  @NonNull
  public final EditText etQuestion3;

  @NonNull
  public final EditText etQuestion4;

  @NonNull
  public final EditText etQuestion5;

  @NonNull
  public final EditText etQuestion6;

  @NonNull
  public final EditText etQuestion7;

  @NonNull
  public final EditText etQuestion8;

  @NonNull
  public final EditText etQuestion9;

  /**
   * Holds a ToolbarBinding for the included toolbar layout rather than the raw View returned by
   * the lookup.
   */
  @NonNull
  public final ToolbarBinding toolBar;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvQuestion1;

  @NonNull
  public final TextView tvQuestion10;

  @NonNull
  public final TextView tvQuestion2;

  @NonNull
  public final TextView tvQuestion3;

  @NonNull
  public final TextView tvQuestion4;

  @NonNull
  public final TextView tvQuestion5;

  @NonNull
  public final TextView tvQuestion6;

  @NonNull
  public final TextView tvQuestion7;

  @NonNull
  public final TextView tvQuestion8;

  @NonNull
  public final TextView tvQuestion9;

  @NonNull
  public final TextView tvSurveyName;

  /**
   * Private: bind is the only caller, and it passes views already checked to be non-null, in the
   * same order as the fields.
   */
  private ActivityFillSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmitSurvey, @NonNull CheckBox cbTerms,
      @NonNull ConstraintLayout clMain, @NonNull EditText etQuestion1,
      @NonNull EditText etQuestion10, @NonNull EditText etQuestion2, @NonNull EditText etQuestion3,
      @NonNull EditText etQuestion4, @NonNull EditText etQuestion5, @NonNull EditText etQuestion6,
      @NonNull EditText etQuestion7, @NonNull EditText etQuestion8, @NonNull EditText etQuestion9,
      @NonNull ToolbarBinding toolBar, @NonNull TextView tvCompanyName,
      @NonNull TextView tvQuestion1, @NonNull TextView tvQuestion10, @NonNull TextView tvQuestion2,
      @NonNull TextView tvQuestion3, @NonNull TextView tvQuestion4, @NonNull TextView tvQuestion5,
      @NonNull TextView tvQuestion6, @NonNull TextView tvQuestion7, @NonNull TextView tvQuestion8,
      @NonNull TextView tvQuestion9, @NonNull TextView tvSurveyName) {
    this.rootView = rootView;
    this.btnSubmitSurvey = btnSubmitSurvey;
    this.cbTerms = cbTerms;
    this.clMain = clMain;
    this.etQuestion1 = etQuestion1;
    this.etQuestion10 = etQuestion10;
    this.etQuestion2 = etQuestion2;
    this.etQuestion3 = etQuestion3;
    this.etQuestion4 = etQuestion4;
    this.etQuestion5 = etQuestion5;
    this.etQuestion6 = etQuestion6;
    this.etQuestion7 = etQuestion7;
    this.etQuestion8 = etQuestion8;
    this.etQuestion9 = etQuestion9;
    this.toolBar = toolBar;
    this.tvCompanyName = tvCompanyName;
    this.tvQuestion1 = tvQuestion1;
    this.tvQuestion10 = tvQuestion10;
    this.tvQuestion2 = tvQuestion2;
    this.tvQuestion3 = tvQuestion3;
    this.tvQuestion4 = tvQuestion4;
    this.tvQuestion5 = tvQuestion5;
    this.tvQuestion6 = tvQuestion6;
    this.tvQuestion7 = tvQuestion7;
    this.tvQuestion8 = tvQuestion8;
    this.tvQuestion9 = tvQuestion9;
    this.tvSurveyName = tvSurveyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFillSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFillSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches. A true attachToParent with a null parent fails with
    // NullPointerException at addView, before bind runs.
    View root = inflater.inflate(R.layout.activity_fill_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFillSurveyBinding bind(@NonNull View rootView) {
    // Written before every lookup so that, when a check breaks out of the labeled block, id still
    // identifies the missing view.
    int id;
    missingId: {
      id = R.id.btnSubmitSurvey;
      // The lookup searches rootView's descendants, and the result is cast to the declared type,
      // so a wrong widget class under this ID throws ClassCastException instead of the
      // missing-view error.
      AppCompatButton btnSubmitSurvey = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitSurvey == null) {
        break missingId;
      }

      id = R.id.cbTerms;
      CheckBox cbTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbTerms == null) {
        break missingId;
      }

      // Takes the root itself, so no null check applies; only a root that is not a
      // ConstraintLayout fails, with ClassCastException.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.etQuestion1;
      EditText etQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion1 == null) {
        break missingId;
      }

      // Order decides the error reported: with both etQuestion2 and etQuestion10 absent, this
      // check breaks first and the message names etQuestion10.
      id = R.id.etQuestion10;
      EditText etQuestion10 = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion10 == null) {
        break missingId;
      }

      id = R.id.etQuestion2;
      EditText etQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion2 == null) {
        break missingId;
      }

      id = R.id.etQuestion3;
      EditText etQuestion3 = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion3 == null) {
        break missingId;
      }

      id = R.id.etQuestion4;
      EditText etQuestion4 = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion4 == null) {
        break missingId;
      }

      id = R.id.etQuestion5;
      EditText etQuestion5 = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion5 == null) {
        break missingId;
      }

      id = R.id.etQuestion6;
      EditText etQuestion6 = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion6 == null) {
        break missingId;
      }

      id = R.id.etQuestion7;
      EditText etQuestion7 = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion7 == null) {
        break missingId;
      }

      id = R.id.etQuestion8;
      EditText etQuestion8 = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion8 == null) {
        break missingId;
      }

      id = R.id.etQuestion9;
      EditText etQuestion9 = ViewBindings.findChildViewById(rootView, id);
      if (etQuestion9 == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // The include's root comes back as a plain View and must be non-null before
      // ToolbarBinding.bind is handed it.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Any exception thrown inside ToolbarBinding.bind propagates from here unchanged, and the
      // later lookups are then not run.
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvQuestion1;
      TextView tvQuestion1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion1 == null) {
        break missingId;
      }

      id = R.id.tvQuestion10;
      TextView tvQuestion10 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion10 == null) {
        break missingId;
      }

      id = R.id.tvQuestion2;
      TextView tvQuestion2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion2 == null) {
        break missingId;
      }

      id = R.id.tvQuestion3;
      TextView tvQuestion3 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion3 == null) {
        break missingId;
      }

      id = R.id.tvQuestion4;
      TextView tvQuestion4 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion4 == null) {
        break missingId;
      }

      id = R.id.tvQuestion5;
      TextView tvQuestion5 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion5 == null) {
        break missingId;
      }

      id = R.id.tvQuestion6;
      TextView tvQuestion6 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion6 == null) {
        break missingId;
      }

      id = R.id.tvQuestion7;
      TextView tvQuestion7 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion7 == null) {
        break missingId;
      }

      id = R.id.tvQuestion8;
      TextView tvQuestion8 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion8 == null) {
        break missingId;
      }

      id = R.id.tvQuestion9;
      TextView tvQuestion9 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion9 == null) {
        break missingId;
      }

      id = R.id.tvSurveyName;
      TextView tvSurveyName = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyName == null) {
        break missingId;
      }

      // Reached only when all 25 lookups have succeeded; the cast repeats the one made for clMain,
      // so both refer to the same object.
      return new ActivityFillSurveyBinding((ConstraintLayout) rootView, btnSubmitSurvey, cbTerms,
          clMain, etQuestion1, etQuestion10, etQuestion2, etQuestion3, etQuestion4, etQuestion5,
          etQuestion6, etQuestion7, etQuestion8, etQuestion9, binding_toolBar, tvCompanyName,
          tvQuestion1, tvQuestion10, tvQuestion2, tvQuestion3, tvQuestion4, tvQuestion5,
          tvQuestion6, tvQuestion7, tvQuestion8, tvQuestion9, tvSurveyName);
    }
    // Reached only through break, with id still set to the failed lookup, e.g.
    // "com.solletor.advert:id/tvQuestion7" when that label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // One unchecked NullPointerException with a descriptive message, so the caller sees a single
    // failure naming one view even when several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
