/*
 * Wraps the views of the activity_add_surveys3 layout as typed fields, including ten numbered
 * LinearLayout and TextView pairs and a nested ToolbarWhiteBinding. Both inflate overloads inflate
 * the layout detached, optionally add it to the parent, and then delegate to bind. bind checks
 * each required id in a fixed order and returns a fully populated instance or throws naming the
 * first missing id. Unlike the step-two binding, there is no separate field for the root; it is
 * reachable only through getRoot.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solletor.advert.R;

public final class ActivityAddSurveys3Binding implements ViewBinding {
  /**
   * Not a child lookup: bind casts the passed root, so this is the one field that is never
   * searched for by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id under the root like every other field below; none of them may be absent, or bind
   * throws.
   */
  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final LinearLayout llPhoneNumber;

  /**
   * First of ten LinearLayouts llQue1 to llQue10, each alongside a TextView with the same number;
   * the binding only holds them, and any link between a pair comes from the layout.
   */
  @NonNull
  public final LinearLayout llQue1;

  @NonNull
  public final LinearLayout llQue10;

  @NonNull
  public final LinearLayout llQue2;

  @NonNull
  public final LinearLayout llQue3;

  @NonNull
  public final LinearLayout llQue4;

  @NonNull
  public final LinearLayout llQue5;

  @NonNull
  public final LinearLayout llQue6;

  @NonNull
  public final LinearLayout llQue7;

  @NonNull
  public final LinearLayout llQue8;

  @NonNull
  public final LinearLayout llQue9;

  /**
   * Wraps the view with id toolBar; its children are reached through this nested binding.
   */
  @NonNull
  public final ToolbarWhiteBinding toolBar;

  @NonNull
  public final TextView tvAudience;

  @NonNull
  public final TextView tvBackStep;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * First of ten TextViews tvQue1 to tvQue10; like the LinearLayouts, they are bound by id only,
   * with no ordering kept beyond the field names.
   */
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
  public final TextView tvStep1Desc;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSurveyName;

  /**
   * Private and called only from bind after all 32 views have been found, so every field is
   * non-null as annotated.
   */
  private ActivityAddSurveys3Binding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout llBottom, @NonNull LinearLayout llPhoneNumber,
      @NonNull LinearLayout llQue1, @NonNull LinearLayout llQue10, @NonNull LinearLayout llQue2,
      @NonNull LinearLayout llQue3, @NonNull LinearLayout llQue4, @NonNull LinearLayout llQue5,
      @NonNull LinearLayout llQue6, @NonNull LinearLayout llQue7, @NonNull LinearLayout llQue8,
      @NonNull LinearLayout llQue9, @NonNull ToolbarWhiteBinding toolBar,
      @NonNull TextView tvAudience, @NonNull TextView tvBackStep, @NonNull TextView tvCompanyName,
      @NonNull TextView tvEmail, @NonNull TextView tvPhoneNumber, @NonNull TextView tvQue1,
      @NonNull TextView tvQue10, @NonNull TextView tvQue2, @NonNull TextView tvQue3,
      @NonNull TextView tvQue4, @NonNull TextView tvQue5, @NonNull TextView tvQue6,
      @NonNull TextView tvQue7, @NonNull TextView tvQue8, @NonNull TextView tvQue9,
      @NonNull TextView tvStep1Desc, @NonNull TextView tvStep3, @NonNull TextView tvSubmit,
      @NonNull TextView tvSurveyName) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llPhoneNumber = llPhoneNumber;
    this.llQue1 = llQue1;
    this.llQue10 = llQue10;
    this.llQue2 = llQue2;
    this.llQue3 = llQue3;
    this.llQue4 = llQue4;
    this.llQue5 = llQue5;
    this.llQue6 = llQue6;
    this.llQue7 = llQue7;
    this.llQue8 = llQue8;
    this.llQue9 = llQue9;
    this.toolBar = toolBar;
    this.tvAudience = tvAudience;
    this.tvBackStep = tvBackStep;
    this.tvCompanyName = tvCompanyName;
    this.tvEmail = tvEmail;
    this.tvPhoneNumber = tvPhoneNumber;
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
    this.tvStep1Desc = tvStep1Desc;
    this.tvStep3 = tvStep3;
    this.tvSubmit = tvSubmit;
    this.tvSurveyName = tvSurveyName;
  }

  /**
   * Returns the ConstraintLayout bind was given; this is the view to place in the hierarchy or
   * pass to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the caller must add getRoot to a hierarchy
   * itself.
   */
  @NonNull
  public static ActivityAddSurveys3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false and calling addView afterwards means the returned root is
   * always the layout's own root view, not the parent. A true flag with a null parent fails at
   * addView.
   */
  @NonNull
  public static ActivityAddSurveys3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_surveys3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, but the root must be a ConstraintLayout, because
   * the constructor call casts it after all lookups succeed.
   */
  @NonNull
  public static ActivityAddSurveys3Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // id always holds the id currently being looked up, so when a check breaks out, the code
      // after the block reports exactly that id.
      id = R.id.llBottom;
      RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llPhoneNumber;
      LinearLayout llPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneNumber == null) {
        break missingId;
      }

      id = R.id.llQue1;
      LinearLayout llQue1 = ViewBindings.findChildViewById(rootView, id);
      if (llQue1 == null) {
        break missingId;
      }

      // Ids run in name order, where 10 sorts after 1 and before 2: if llQue2 and llQue10 are both
      // missing, the exception names llQue10, since it is tried first.
      id = R.id.llQue10;
      LinearLayout llQue10 = ViewBindings.findChildViewById(rootView, id);
      if (llQue10 == null) {
        break missingId;
      }

      id = R.id.llQue2;
      LinearLayout llQue2 = ViewBindings.findChildViewById(rootView, id);
      if (llQue2 == null) {
        break missingId;
      }

      id = R.id.llQue3;
      LinearLayout llQue3 = ViewBindings.findChildViewById(rootView, id);
      if (llQue3 == null) {
        break missingId;
      }

      id = R.id.llQue4;
      LinearLayout llQue4 = ViewBindings.findChildViewById(rootView, id);
      if (llQue4 == null) {
        break missingId;
      }

      id = R.id.llQue5;
      LinearLayout llQue5 = ViewBindings.findChildViewById(rootView, id);
      if (llQue5 == null) {
        break missingId;
      }

      id = R.id.llQue6;
      LinearLayout llQue6 = ViewBindings.findChildViewById(rootView, id);
      if (llQue6 == null) {
        break missingId;
      }

      id = R.id.llQue7;
      LinearLayout llQue7 = ViewBindings.findChildViewById(rootView, id);
      if (llQue7 == null) {
        break missingId;
      }

      id = R.id.llQue8;
      LinearLayout llQue8 = ViewBindings.findChildViewById(rootView, id);
      if (llQue8 == null) {
        break missingId;
      }

      id = R.id.llQue9;
      LinearLayout llQue9 = ViewBindings.findChildViewById(rootView, id);
      if (llQue9 == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // Looked up as a plain View because only the nested binding built from it is stored.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The nested bind runs at this point in the sequence, so any failure inside it is raised
      // before the tv lookups below are attempted.
      ToolbarWhiteBinding binding_toolBar = ToolbarWhiteBinding.bind(toolBar);

      id = R.id.tvAudience;
      TextView tvAudience = ViewBindings.findChildViewById(rootView, id);
      if (tvAudience == null) {
        break missingId;
      }

      id = R.id.tvBackStep;
      TextView tvBackStep = ViewBindings.findChildViewById(rootView, id);
      if (tvBackStep == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvQue1;
      TextView tvQue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQue1 == null) {
        break missingId;
      }

      // Same name ordering as the LinearLayouts: tvQue10 is checked between tvQue1 and tvQue2.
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

      id = R.id.tvStep1Desc;
      TextView tvStep1Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Desc == null) {
        break missingId;
      }

      id = R.id.tvStep3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvSurveyName;
      TextView tvSurveyName = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyName == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the ConstraintLayout cast happens
      // here, after the 32 lookups, so a wrongly typed root is caught only once all views were
      // found.
      return new ActivityAddSurveys3Binding((ConstraintLayout) rootView, llBottom, llPhoneNumber,
          llQue1, llQue10, llQue2, llQue3, llQue4, llQue5, llQue6, llQue7, llQue8, llQue9,
          binding_toolBar, tvAudience, tvBackStep, tvCompanyName, tvEmail, tvPhoneNumber, tvQue1,
          tvQue10, tvQue2, tvQue3, tvQue4, tvQue5, tvQue6, tvQue7, tvQue8, tvQue9, tvStep1Desc,
          tvStep3, tvSubmit, tvSurveyName);
    }
    // Converts the integer id kept from the failed lookup into its resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind either returns a complete binding or throws; no partly filled instance ever escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
