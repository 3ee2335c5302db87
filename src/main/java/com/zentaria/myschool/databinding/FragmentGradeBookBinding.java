/*
 * Inflates the fragment_grade_book layout and holds typed references to its information panel: a
 * top image, bold top text, regular bottom text, a retry button and the layoutInformation
 * container. Callers either use an inflate overload, which builds the view tree and hands it to
 * bind, or call bind on a tree they already have. bind looks up every required child by id and
 * throws if one is absent. A binding that is returned therefore has all five views set. The fields
 * are final and assigned only in the private constructor, so they keep pointing at the same views
 * for the binding's lifetime.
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

public final class FragmentGradeBookBinding implements ViewBinding {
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

  private FragmentGradeBookBinding(@NonNull FrameLayout rootView,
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
  public static FragmentGradeBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout parameters from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGradeBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout parameters from the container
    // while the explicit addView below does the attaching, so the root is added at most once.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_grade_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGradeBookBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the id of the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.information_layout_bottom_text;
      // findChildViewById searches below the root and returns null when no view has the id. A null
      // leaves the block at the first missing view, and later lookups never run; for example, with
      // the retry button absent, id is R.id.information_layout_retry_button when the break fires.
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

      return new FragmentGradeBookBinding((FrameLayout) rootView, informationLayoutBottomText,
          informationLayoutRetryButton, informationLayoutTopImage, informationLayoutTopText,
          layoutInformation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view instead of printing a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
