/*
 * Gives typed, non-null references to the thirty-six named views of the activity_company_details4
 * layout, plus its CoordinatorLayout root. Control runs from either inflate overload into bind,
 * and from bind into the private constructor; a caller can also call bind alone on a view already
 * inflated from this layout. bind looks up each id in one fixed order and stops at the first one
 * that is absent, so a built instance holds every view. After construction nothing changes, since
 * all fields are final and no method here alters the views' state.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.solletor.advert.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityCompanyDetails4Binding implements ViewBinding {
  /**
   * Private and read through getRoot, the ViewBinding interface method, which returns it typed as
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The view fields follow the same order as the constructor parameters, the assignments, the
   * lookups in bind and the final constructor call. Adding or removing a view means editing all
   * five places in step.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton btnVisitNow;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivInstagram;

  @NonNull
  public final ImageView ivLinkedIn;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogo2;

  @NonNull
  public final ImageView ivReview;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llDislike;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llReview;

  @NonNull
  public final LinearLayout llShop;

  @NonNull
  public final RelativeLayout rlVisitNow;

  /**
   * Only the reference is held. Nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDislike;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvStatement;

  /**
   * Declared as plain View, so bind accepts any kind of view under this id as long as one exists.
   */
  @NonNull
  public final View viewVertical;

  @NonNull
  public final ViewPager vpImages;

  /**
   * Stores each argument without any null check. Many neighbouring parameters share a type, so
   * swapping two in the call at the end of bind still compiles: passing tvDislike where tvLike
   * belongs would silently point the tvLike field at the wrong TextView.
   */
  private ActivityCompanyDetails4Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton btnVisitNow,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull DotsIndicator indicator,
      @NonNull ImageView ivComment, @NonNull ImageView ivFacebook, @NonNull ImageView ivInstagram,
      @NonNull ImageView ivLinkedIn, @NonNull ImageView ivLogo, @NonNull ImageView ivLogo2,
      @NonNull ImageView ivReview, @NonNull ImageView ivShop, @NonNull ImageView ivTwitter,
      @NonNull ImageView ivWhatsapp, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llDislike, @NonNull LinearLayout llLike, @NonNull LinearLayout llReview,
      @NonNull LinearLayout llShop, @NonNull RelativeLayout rlVisitNow,
      @NonNull RecyclerView rvProducts, @NonNull Toolbar toolbar, @NonNull TextView tvAddress,
      @NonNull TextView tvComment, @NonNull TextView tvCompanyName,
      @NonNull TextView tvDescription, @NonNull TextView tvDislike, @NonNull TextView tvEmail,
      @NonNull TextView tvLike, @NonNull TextView tvPhone, @NonNull TextView tvReview,
      @NonNull TextView tvShop, @NonNull TextView tvSlogan, @NonNull TextView tvStatement,
      @NonNull View viewVertical, @NonNull ViewPager vpImages) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnVisitNow = btnVisitNow;
    this.collapsingToolbar = collapsingToolbar;
    this.indicator = indicator;
    this.ivComment = ivComment;
    this.ivFacebook = ivFacebook;
    this.ivInstagram = ivInstagram;
    this.ivLinkedIn = ivLinkedIn;
    this.ivLogo = ivLogo;
    this.ivLogo2 = ivLogo2;
    this.ivReview = ivReview;
    this.ivShop = ivShop;
    this.ivTwitter = ivTwitter;
    this.ivWhatsapp = ivWhatsapp;
    this.llComment = llComment;
    this.llDislike = llDislike;
    this.llLike = llLike;
    this.llReview = llReview;
    this.llShop = llShop;
    this.rlVisitNow = rlVisitNow;
    this.rvProducts = rvProducts;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvComment = tvComment;
    this.tvCompanyName = tvCompanyName;
    this.tvDescription = tvDescription;
    this.tvDislike = tvDislike;
    this.tvEmail = tvEmail;
    this.tvLike = tvLike;
    this.tvPhone = tvPhone;
    this.tvReview = tvReview;
    this.tvShop = tvShop;
    this.tvSlogan = tvSlogan;
    this.tvStatement = tvStatement;
    this.viewVertical = viewVertical;
    this.vpImages = vpImages;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root view that bind received, already cast to CoordinatorLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityCompanyDetails4Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent. The caller then sets the returned root as content or
    // adds it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyDetails4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. If it returned the parent, bind would search and cast the wrong view. When parent is
    // given, it only supplies layout params.
    View root = inflater.inflate(R.layout.activity_company_details4, parent, false);
    if (attachToParent) {
      // addView is called on parent whenever the flag is true, so parent must be non-null in that
      // case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyDetails4Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id still in "id".
    int id;
    missingId: {
      // Each step writes id before its lookup, so the value left in id at a break names exactly
      // the view that failed.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Lookups follow this written order, not the layout's tree order. If appBarLayout and
      // btnVisitNow were both absent, the break above fires on appBarLayout and btnVisitNow is
      // never looked up.
      id = R.id.btnVisitNow;
      // ViewBindings.findChildViewById returns null for an id not found under rootView. Its
      // generic result is cast to the declared type on assignment, so a view present under this id
      // but of another class throws ClassCastException on this line instead of reaching the
      // message below.
      AppCompatButton btnVisitNow = ViewBindings.findChildViewById(rootView, id);
      if (btnVisitNow == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.indicator;
      DotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivInstagram;
      ImageView ivInstagram = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.ivLinkedIn;
      ImageView ivLinkedIn = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkedIn == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivLogo2;
      ImageView ivLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo2 == null) {
        break missingId;
      }

      id = R.id.ivReview;
      ImageView ivReview = ViewBindings.findChildViewById(rootView, id);
      if (ivReview == null) {
        break missingId;
      }

      id = R.id.ivShop;
      ImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.ivTwitter;
      ImageView ivTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.ivWhatsapp;
      ImageView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llDislike;
      LinearLayout llDislike = ViewBindings.findChildViewById(rootView, id);
      if (llDislike == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.llReview;
      LinearLayout llReview = ViewBindings.findChildViewById(rootView, id);
      if (llReview == null) {
        break missingId;
      }

      id = R.id.llShop;
      LinearLayout llShop = ViewBindings.findChildViewById(rootView, id);
      if (llShop == null) {
        break missingId;
      }

      id = R.id.rlVisitNow;
      RelativeLayout rlVisitNow = ViewBindings.findChildViewById(rootView, id);
      if (rlVisitNow == null) {
        break missingId;
      }

      // Like the ViewPager looked up last, this is checked only for presence; its contents and
      // configuration are not examined.
      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDislike;
      TextView tvDislike = ViewBindings.findChildViewById(rootView, id);
      if (tvDislike == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tvShop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tvSlogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tvStatement;
      TextView tvStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvStatement == null) {
        break missingId;
      }

      // Any View subclass passes this check because the local is typed as View.
      id = R.id.viewVertical;
      View viewVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewVertical == null) {
        break missingId;
      }

      id = R.id.vpImages;
      ViewPager vpImages = ViewBindings.findChildViewById(rootView, id);
      if (vpImages == null) {
        break missingId;
      }

      // All thirty-six lookups have passed at this point. The root cast comes only now, so a root
      // of another type fails with ClassCastException after every child was already found, never
      // before the missing-id checks.
      return new ActivityCompanyDetails4Binding((CoordinatorLayout) rootView, appBarLayout,
          btnVisitNow, collapsingToolbar, indicator, ivComment, ivFacebook, ivInstagram, ivLinkedIn,
          ivLogo, ivLogo2, ivReview, ivShop, ivTwitter, ivWhatsapp, llComment, llDislike, llLike,
          llReview, llShop, rlVisitNow, rvProducts, toolbar, tvAddress, tvComment, tvCompanyName,
          tvDescription, tvDislike, tvEmail, tvLike, tvPhone, tvReview, tvShop, tvSlogan,
          tvStatement, viewVertical, vpImages);
    }
    // The message carries the full resource name of the first absent view, for example "Missing
    // required view with ID: com.solletor.advert:id/tvSlogan".
    String missingId = rootView.getResources().getResourceName(id);
    // Binding ends here without returning a partial instance. Callers get either every field
    // filled or this exception, so code using the fields needs no null checks of its own.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
