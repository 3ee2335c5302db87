/*
 * Wraps the layout_information layout, a LinearLayout root with a top image, bold top text,
 * regular bottom text and a retry button. Construction runs through bind, reached directly or from
 * either inflate overload. bind looks up the four children in a fixed order and stops at the first
 * one missing, reporting its id. The root is also exposed a second time as layoutInformation, so
 * getRoot() and that field are the same object.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class LayoutInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRobotoRegularTextView informationLayoutBottomText;

  @NonNull
  public final CustomRobotoMediumButton informationLayoutRetryButton;

  @NonNull
  public final ImageView informationLayoutTopImage;

  @NonNull
  public final CustomRobotoBoldTextView informationLayoutTopText;

  /**
   * Same object as rootView; bind sets it from the root itself rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout layoutInformation;

  private LayoutInformationBinding(@NonNull LinearLayout rootView,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the new root. The parent only
    // supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInformationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bottom text, retry button, top image, top text, and id is
    // overwritten before each one. The exception below therefore names the first absent view; for
    // example, a layout lacking both the retry button and the top image reports
    // information_layout_retry_button.
    missingId: {
      id = R.id.information_layout_bottom_text;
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

      // The root is cast, not searched for, so no missing-id error can come from this field; a
      // root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout layoutInformation = (LinearLayout) rootView;

      return new LayoutInformationBinding((LinearLayout) rootView, informationLayoutBottomText,
          informationLayoutRetryButton, informationLayoutTopImage, informationLayoutTopText,
          layoutInformation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
