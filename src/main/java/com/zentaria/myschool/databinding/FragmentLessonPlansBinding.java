/*
 * Inflates the fragment_lesson_plans layout and binds the same five information-panel views as the
 * grade book screen: top image, top and bottom texts, retry button and the layoutInformation
 * container. The two inflate overloads create the view tree and pass it to bind. bind resolves
 * each child by id in a fixed order and stops with an exception at the first one that is missing.
 * As a result, a constructed binding never holds a null view. All references are final and set
 * once in the private constructor.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.zentaria.myschool.views.CustomButtons.CustomRobotoMediumButton;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoBoldTextView;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;

public final class FragmentLessonPlansBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomRobotoRegularTextView informationLayoutBottomText;

  @NonNull
  public final CustomRobotoMediumButton informationLayoutRetryButton;

  @NonNull
  public final ImageView informationLayoutTopImage;

  @NonNull
  public final CustomRobotoBoldTextView informationLayoutTopText;

  @NonNull
  public final LinearLayout layoutInformation;

  private FragmentLessonPlansBinding(@NonNull FrameLayout rootView,
      @NonNull CustomRobotoRegularTextView informationLayoutBottomText,
      @NonNull CustomRobotoMediumButton informationLayoutRetryButton,
      @NonNull ImageView informationLayoutTopImage,
      @NonNull CustomRobotoBoldTextView informationLayoutTopText,
      @NonNull LinearLayout layoutInformation) {
    this.rootView = rootView;
    this.informationLayoutBottomText = informationLayoutBottomText;
    this.informationLayoutRetryButton = informationLayoutRetryButton;
    this.informationLayoutTopImage = informationLayoutTopImage;
    this.informationLayoutTopText = informationLayoutTopText;
    this.layoutInformation = layoutInformation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonPlansBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching. The caller must add
    // getRoot() to a container itself if it needs one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the parent is passed only for layout parameters.
    // Attaching happens in the addView below, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_lesson_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonPlansBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the labeled block can report which
    // view was absent.
    int id;
    missingId: {
      id = R.id.information_layout_bottom_text;
      // Each null check breaks out of the missingId block. If both the bottom text and the top
      // image were missing, only information_layout_bottom_text would be reported, because it is
      // looked up first.
      CustomRobotoRegularTextView informationLayoutBottomText = ViewBindings.findChildViewById(rootView, id);
      if (informationLayoutBottomText == null) {
        break missingId;
      }

      id = R.id.information_layout_retry_button;
      CustomRobotoMediumButton informationLayoutRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (informationLayoutRetryButton == null) {
        break missingId;
      }

      id = R.id.information_layout_top_image;
      ImageView informationLayoutTopImage = ViewBindings.findChildViewById(rootView, id);
      if (informationLayoutTopImage == null) {
        break missingId;
      }

      id = R.id.information_layout_top_text;
      CustomRobotoBoldTextView informationLayoutTopText = ViewBindings.findChildViewById(rootView, id);
      if (informationLayoutTopText == null) {
        break missingId;
      }

      id = R.id.layout_information;
      LinearLayout layoutInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutInformation == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. A root that is not a FrameLayout throws
      // ClassCastException here, not the missing-view exception.
      return new FragmentLessonPlansBinding((FrameLayout) rootView, informationLayoutBottomText,
          informationLayoutRetryButton, informationLayoutTopImage, informationLayoutTopText,
          layoutInformation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the full resource name of the id left in id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
