/*
 * Binds the coordinates confirmation bottom sheet layout to typed fields. inflate builds the view
 * tree from the layout resource and passes its root to bind. bind looks up seven child views by id
 * and either returns a binding holding them or throws, naming the first id it could not find. The
 * private constructor, called only from bind, sets each final field once, so a binding holds no
 * other state. Callers read the grapple image, the two coordinate edit texts with their labels,
 * the text view and the confirm button straight from the fields.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.zentaria.myschool.views.CustomButtons.CustomRobotoMediumButton;
import com.zentaria.myschool.views.CustomTextFields.CustomRobotoRegularEditText;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;

public final class CoordinatesConfirmationBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomSheetGrapple;

  @NonNull
  public final CustomRobotoMediumButton confirmButton;

  @NonNull
  public final CustomRobotoRegularTextView confirmYourPasswordTv;

  @NonNull
  public final CustomRobotoRegularEditText latitudeEt;

  @NonNull
  public final CustomRobotoRegularTextView latitudeLabel;

  @NonNull
  public final CustomRobotoRegularEditText longitudeEt;

  @NonNull
  public final CustomRobotoRegularTextView longitudeLabel;

  private CoordinatesConfirmationBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomSheetGrapple, @NonNull CustomRobotoMediumButton confirmButton,
      @NonNull CustomRobotoRegularTextView confirmYourPasswordTv,
      @NonNull CustomRobotoRegularEditText latitudeEt,
      @NonNull CustomRobotoRegularTextView latitudeLabel,
      @NonNull CustomRobotoRegularEditText longitudeEt,
      @NonNull CustomRobotoRegularTextView longitudeLabel) {
    this.rootView = rootView;
    this.bottomSheetGrapple = bottomSheetGrapple;
    this.confirmButton = confirmButton;
    this.confirmYourPasswordTv = confirmYourPasswordTv;
    this.latitudeEt = latitudeEt;
    this.latitudeLabel = latitudeLabel;
    this.longitudeEt = longitudeEt;
    this.longitudeLabel = longitudeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatesConfirmationBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatesConfirmationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because the addView below does the
    // attaching. The inflater still uses parent to create the root's layout params, and bind
    // always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.coordinates_confirmation_bottom_sheet, parent, false);
    // A true flag needs a non-null parent; with parent null, addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatesConfirmationBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomSheetGrapple;
      // findChildViewById searches below rootView at any depth. A view with this id but of another
      // class makes the assignment throw ClassCastException rather than break.
      ImageView bottomSheetGrapple = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetGrapple == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      CustomRobotoMediumButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirm_your_password_tv;
      CustomRobotoRegularTextView confirmYourPasswordTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmYourPasswordTv == null) {
        break missingId;
      }

      id = R.id.latitude_et;
      CustomRobotoRegularEditText latitudeEt = ViewBindings.findChildViewById(rootView, id);
      if (latitudeEt == null) {
        break missingId;
      }

      id = R.id.latitude_label;
      CustomRobotoRegularTextView latitudeLabel = ViewBindings.findChildViewById(rootView, id);
      if (latitudeLabel == null) {
        break missingId;
      }

      id = R.id.longitude_et;
      CustomRobotoRegularEditText longitudeEt = ViewBindings.findChildViewById(rootView, id);
      if (longitudeEt == null) {
        break missingId;
      }

      id = R.id.longitude_label;
      CustomRobotoRegularTextView longitudeLabel = ViewBindings.findChildViewById(rootView, id);
      if (longitudeLabel == null) {
        break missingId;
      }

      return new CoordinatesConfirmationBottomSheetBinding((ConstraintLayout) rootView,
          bottomSheetGrapple, confirmButton, confirmYourPasswordTv, latitudeEt, latitudeLabel,
          longitudeEt, longitudeLabel);
    }
    // Example: if latitude_et is absent, the first three checks pass and id still holds
    // R.id.latitude_et. getResourceName turns it into a name ending in id/latitude_et, which the
    // message reports. Later ids such as longitude_et are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
