/*
 * Holds the views of one activity_watch_adverts tree under a LinearLayout root: a TabLayout, a
 * ViewPager2 and the included toolbar as a nested ToolbarBinding. inflate builds the tree and
 * passes it to bind. bind resolves the three ids in alphabetical order and throws on the first
 * missing one; otherwise it builds the binding once with final fields.
 */
package com.solletor.advert.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.solletor.advert.R;

/**
 * Typed handles to the views of the activity_watch_adverts layout. Only bind builds instances, so every field is
 * non-null.
 */
public final class ActivityWatchAdvertsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolbarBinding toolBar;

  /**
   * A ViewPager2. bind does not connect it to tabLayout, so any linking of tabs and pages is the
   * caller's job.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityWatchAdvertsBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull ToolbarBinding toolBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolBar = toolBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchAdvertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchAdvertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root; attaching, when
    // requested, happens through addView.
    View root = inflater.inflate(R.layout.activity_watch_adverts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by its id below rootView. The first missing id ends the lookup and is reported
   * by resource name.
   */
  @NonNull
  public static ActivityWatchAdvertsBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id still naming the view that could not be found, which the
    // code after the block reports.
    missingId: {
      // Order is tabLayout, toolBar, viewPager. If tabLayout and viewPager were both absent, only
      // tabLayout is reported.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Wraps the found view in its own binding before viewPager is checked, so a failure here
      // hides a missing viewPager.
      ToolbarBinding binding_toolBar = ToolbarBinding.bind(toolBar);

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityWatchAdvertsBinding((LinearLayout) rootView, tabLayout, binding_toolBar, viewPager);
    }
    // Full resource name of the failing id, for example com.solletor.advert:id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
