/*
 * Binds the comments register layout, whose root is a FrameLayout, to the views of an information
 * panel: a top image, a bold top text, a bottom text, a retry button, and the LinearLayout
 * layout_information. inflate creates the views from the layout resource and passes the root to
 * bind. bind resolves the five ids in the order of the fields and either constructs the binding or
 * throws a NullPointerException naming the first missing id.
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

public final class FragmentCommentsRegisterBinding implements ViewBinding {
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

  /**
   * Looked up by id like the other four views. Its id is not taken from the root, unlike the
   * root-backed fields of other bindings here.
   */
  @NonNull
  public final LinearLayout layoutInformation;

  private FragmentCommentsRegisterBinding(@NonNull FrameLayout rootView,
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
  public static FragmentCommentsRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentsRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params; attachment
    // happens through addView below.
    View root = inflater.inflate(R.layout.fragment_comments_register, parent, false);
    if (attachToParent) {
      // Only runs for attachToParent true, which needs a non-null parent or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentsRegisterBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.information_layout_bottom_text;
      // The search reaches any depth below rootView. A view with this id whose class is not
      // CustomRobotoRegularTextView throws ClassCastException on assignment.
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

      // The cast fails with ClassCastException unless the layout's outermost element is a
      // FrameLayout.
      return new FragmentCommentsRegisterBinding((FrameLayout) rootView,
          informationLayoutBottomText, informationLayoutRetryButton, informationLayoutTopImage,
          informationLayoutTopText, layoutInformation);
    }
    // Example: if information_layout_top_image is missing, the bottom text and retry button are
    // found first. id stops at R.id.information_layout_top_image, and the message reports that
    // name. The top text and layout_information are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
