/*
 * Inflates the adverts layout and holds typed references to its four required child views, with
 * the ConstraintLayout root returned by getRoot. Both inflate overloads end in bind, which looks
 * up each child by id in a fixed order and fails on the first one that is absent, so a constructed
 * binding never holds a null view.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solletor.advert.R;

public final class FragmentAdvertsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAds;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final ScrollView scrollAds;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentAdvertsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llAds,
      @NonNull RecyclerView rvVideos, @NonNull ScrollView scrollAds,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.llAds = llAds;
    this.rvVideos = rvVideos;
    this.scrollAds = scrollAds;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is not attached anywhere and the caller must
   * place it in a hierarchy.
   */
  @NonNull
  public static FragmentAdvertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand afterwards, so bind receives the
    // inflated root itself rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_adverts, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvertsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.llAds;
      LinearLayout llAds = ViewBindings.findChildViewById(rootView, id);
      if (llAds == null) {
        break missingId;
      }

      id = R.id.rvVideos;
      RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvVideos == null) {
        break missingId;
      }

      id = R.id.scrollAds;
      ScrollView scrollAds = ViewBindings.findChildViewById(rootView, id);
      if (scrollAds == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new FragmentAdvertsBinding((ConstraintLayout) rootView, llAds, rvVideos, scrollAds,
          swipeRefresh);
    }
    // id still holds the last id tried, so if rvVideos is absent, for example, the message names
    // the rvVideos resource and llAds is known to have been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
