/*
 * Wraps the introduction screen's view tree: a continue button, a ViewPager and a DotsIndicator
 * inside a ConstraintLayout root. inflate builds the activity_introduction layout and passes the
 * root to bind. bind looks up the three children in order and either returns the binding or throws
 * naming the first one absent.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.viewpagerdots.DotsIndicator;
import com.zentaria.myschool.R;
import com.zentaria.myschool.views.CustomButtons.CustomRobotoMediumButton;

public final class ActivityIntroductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomRobotoMediumButton introContinueButton;

  @NonNull
  public final ViewPager introViewPager;

  @NonNull
  public final DotsIndicator viewPagerDots;

  /**
   * Only bind calls this, once all three views are found, so each field is non-null.
   */
  private ActivityIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRobotoMediumButton introContinueButton, @NonNull ViewPager introViewPager,
      @NonNull DotsIndicator viewPagerDots) {
    this.rootView = rootView;
    this.introContinueButton = introContinueButton;
    this.introViewPager = introViewPager;
    this.viewPagerDots = viewPagerDots;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding to it happens below when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with all three ids among its children.
   */
  @NonNull
  public static ActivityIntroductionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    // id keeps the last id tried, so a break leaves it naming the absent view. Missing both the
    // pager and the dots reports intro_view_pager, the one checked first.
    missingId: {
      id = R.id.intro_continue_button;
      CustomRobotoMediumButton introContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (introContinueButton == null) {
        break missingId;
      }

      id = R.id.intro_view_pager;
      ViewPager introViewPager = ViewBindings.findChildViewById(rootView, id);
      if (introViewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_dots;
      DotsIndicator viewPagerDots = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerDots == null) {
        break missingId;
      }

      return new ActivityIntroductionBinding((ConstraintLayout) rootView, introContinueButton,
          introViewPager, viewPagerDots);
    }
    // getResourceName gives the full name, such as "com.zentaria.myschool:id/view_pager_dots", so
    // the message points at the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
