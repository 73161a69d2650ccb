/*
 * Gives typed access to the fragment_settings layout, whose ConstraintLayout root holds twelve
 * option rows and four plain text views. Twelve of the sixteen lookups in bind wrap the found view
 * with ItemMoreOptionsBinding.bind, so callers reach a row's inner views through a nested binding
 * object rather than a bare View. The inflate overloads only create the tree and delegate to bind,
 * so bind holds every check. The first required view not found aborts construction with a
 * NullPointerException naming its id.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solletor.advert.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The twelve ll fields hold ItemMoreOptionsBinding objects that bind builds from the view found
   * under the same id, so code reaches those rows through the nested binding's members.
   */
  @NonNull
  public final ItemMoreOptionsBinding llAbout;

  @NonNull
  public final ItemMoreOptionsBinding llActivationCode;

  @NonNull
  public final ItemMoreOptionsBinding llContactUs;

  @NonNull
  public final ItemMoreOptionsBinding llHowWork;

  @NonNull
  public final ItemMoreOptionsBinding llMyAddress;

  @NonNull
  public final ItemMoreOptionsBinding llMyAds;

  @NonNull
  public final ItemMoreOptionsBinding llMyCompanies;

  @NonNull
  public final ItemMoreOptionsBinding llMyMallOrders;

  @NonNull
  public final ItemMoreOptionsBinding llMyOrders;

  @NonNull
  public final ItemMoreOptionsBinding llMySurveys;

  @NonNull
  public final ItemMoreOptionsBinding llPrivacy;

  @NonNull
  public final ItemMoreOptionsBinding llTerms;

  /**
   * The last four fields are TextViews referenced directly, with no nested binding.
   */
  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvRateApp;

  @NonNull
  public final TextView tvShareApp;

  @NonNull
  public final TextView tvVersion;

  /**
   * Reachable only from bind, which calls it once all sixteen children are in hand. Every field is
   * final, so the holder never changes after this.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMoreOptionsBinding llAbout, @NonNull ItemMoreOptionsBinding llActivationCode,
      @NonNull ItemMoreOptionsBinding llContactUs, @NonNull ItemMoreOptionsBinding llHowWork,
      @NonNull ItemMoreOptionsBinding llMyAddress, @NonNull ItemMoreOptionsBinding llMyAds,
      @NonNull ItemMoreOptionsBinding llMyCompanies,
      @NonNull ItemMoreOptionsBinding llMyMallOrders, @NonNull ItemMoreOptionsBinding llMyOrders,
      @NonNull ItemMoreOptionsBinding llMySurveys, @NonNull ItemMoreOptionsBinding llPrivacy,
      @NonNull ItemMoreOptionsBinding llTerms, @NonNull TextView tvLogout,
      @NonNull TextView tvRateApp, @NonNull TextView tvShareApp, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.llAbout = llAbout;
    this.llActivationCode = llActivationCode;
    this.llContactUs = llContactUs;
    this.llHowWork = llHowWork;
    this.llMyAddress = llMyAddress;
    this.llMyAds = llMyAds;
    this.llMyCompanies = llMyCompanies;
    this.llMyMallOrders = llMyMallOrders;
    this.llMyOrders = llMyOrders;
    this.llMySurveys = llMySurveys;
    this.llPrivacy = llPrivacy;
    this.llTerms = llTerms;
    this.tvLogout = tvLogout;
    this.tvRateApp = tvRateApp;
    this.tvShareApp = tvShareApp;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view is inflated without layout params from a container and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params here. addView below does the
    // attaching, which is why attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is left by break at the first lookup that returns null, skipping the
    // remaining lookups and the return. id still holds that lookup's value for the error message.
    missingId: {
      id = R.id.llAbout;
      // Found as a plain View, since the concrete type matters only to ItemMoreOptionsBinding.bind
      // a few lines on.
      View llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }
      // Built immediately after its row is found, so ItemMoreOptionsBinding.bind runs on each row
      // in turn, before the lookups that follow it.
      ItemMoreOptionsBinding binding_llAbout = ItemMoreOptionsBinding.bind(llAbout);

      id = R.id.llActivationCode;
      View llActivationCode = ViewBindings.findChildViewById(rootView, id);
      if (llActivationCode == null) {
        break missingId;
      }
      ItemMoreOptionsBinding binding_llActivationCode = ItemMoreOptionsBinding.bind(llActivationCode);

      id = R.id.llContactUs;
      View llContactUs = ViewBindings.findChildViewById(rootView, id);
      if (llContactUs == null) {
        break missingId;
      }
      ItemMoreOptionsBinding binding_llContactUs = ItemMoreOptionsBinding.bind(llContactUs);

      id = R.id.llHowWork;
      View llHowWork = ViewBindings.findChildViewById(rootView, id);
      if (llHowWork == null) {
        break missingId;
      }
      ItemMoreOptionsBinding binding_llHowWork = ItemMoreOptionsBinding.bind(llHowWork);

      id = R.id.llMyAddress;
      View llMyAddress = ViewBindings.findChildViewById(rootView, id);
      if (llMyAddress == null) {
        break missingId;
      }
      ItemMoreOptionsBinding binding_llMyAddress = ItemMoreOptionsBinding.bind(llMyAddress);

      id = R.id.llMyAds;
      View llMyAds = ViewBindings.findChildViewById(rootView, id);
      if (llMyAds == null) {
        break missingId;
      }
      ItemMoreOptionsBinding binding_llMyAds = ItemMoreOptionsBinding.bind(llMyAds);

      id = R.id.llMyCompanies;
      View llMyCompanies = ViewBindings.findChildViewById(rootView, id);
      if (llMyCompanies == null) {
        break missingId;
      }
      ItemMoreOptionsBinding binding_llMyCompanies = ItemMoreOptionsBinding.bind(llMyCompanies);

      id = R.id.llMyMallOrders;
      View llMyMallOrders = ViewBindings.findChildViewById(rootView, id);
      if (llMyMallOrders == null) {
        break missingId;
      }
      ItemMoreOptionsBinding binding_llMyMallOrders = ItemMoreOptionsBinding.bind(llMyMallOrders);

      id = R.id.llMyOrders;
      View llMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (llMyOrders == null) {
        break missingId;
      }
      ItemMoreOptionsBinding binding_llMyOrders = ItemMoreOptionsBinding.bind(llMyOrders);

      id = R.id.llMySurveys;
      View llMySurveys = ViewBindings.findChildViewById(rootView, id);
      if (llMySurveys == null) {
        break missingId;
      }
      ItemMoreOptionsBinding binding_llMySurveys = ItemMoreOptionsBinding.bind(llMySurveys);

      id = R.id.llPrivacy;
      View llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }
      ItemMoreOptionsBinding binding_llPrivacy = ItemMoreOptionsBinding.bind(llPrivacy);

      id = R.id.llTerms;
      View llTerms = ViewBindings.findChildViewById(rootView, id);
      if (llTerms == null) {
        break missingId;
      }
      ItemMoreOptionsBinding binding_llTerms = ItemMoreOptionsBinding.bind(llTerms);

      // From here the children are taken as TextView directly. Assigning a found view of another
      // class throws ClassCastException rather than going to the missing-id branch.
      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvRateApp;
      TextView tvRateApp = ViewBindings.findChildViewById(rootView, id);
      if (tvRateApp == null) {
        break missingId;
      }

      id = R.id.tvShareApp;
      TextView tvShareApp = ViewBindings.findChildViewById(rootView, id);
      if (tvShareApp == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with the nested bindings in place of the raw row
      // views. The root cast here throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, binding_llAbout,
          binding_llActivationCode, binding_llContactUs, binding_llHowWork, binding_llMyAddress,
          binding_llMyAds, binding_llMyCompanies, binding_llMyMallOrders, binding_llMyOrders,
          binding_llMySurveys, binding_llPrivacy, binding_llTerms, tvLogout, tvRateApp, tvShareApp,
          tvVersion);
    }
    // Reached only through a break. For example, if llMyAds is the first absent view, the lookups
    // for llAbout through llMyAddress have succeeded and id is R.id.llMyAds. The text then ends
    // with that id's package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
