/*
 * Gives typed access to the notification_menu_bottom_sheet layout: a grapple image, a prompt text
 * view and one delete button. Inflating produces the view tree and passes its root to bind, which
 * looks up the three children by id in turn and builds the object only when none is missing.
 * Otherwise bind stops with a NullPointerException carrying the missing view's full resource name.
 * getRoot returns the same ConstraintLayout that was bound.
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
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;

public final class NotificationMenuBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomSheetGrapple;

  @NonNull
  public final CustomRobotoMediumButton deleteNotificationButton;

  @NonNull
  public final CustomRobotoRegularTextView makeASelectionTv;

  private NotificationMenuBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomSheetGrapple,
      @NonNull CustomRobotoMediumButton deleteNotificationButton,
      @NonNull CustomRobotoRegularTextView makeASelectionTv) {
    this.rootView = rootView;
    this.bottomSheetGrapple = bottomSheetGrapple;
    this.deleteNotificationButton = deleteNotificationButton;
    this.makeASelectionTv = makeASelectionTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationMenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationMenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the inflater never attaches, so attachToParent
    // alone decides whether the view is added to parent.
    View root = inflater.inflate(R.layout.notification_menu_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationMenuBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    missingId: {
      // R.id values are app-wide, so this sheet reuses the bottomSheetGrapple and
      // make_a_selection_tv ids of the notes menu sheet; each search stays inside rootView, so
      // only this layout's views can match.
      id = R.id.bottomSheetGrapple;
      ImageView bottomSheetGrapple = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetGrapple == null) {
        break missingId;
      }

      id = R.id.delete_notification_button;
      CustomRobotoMediumButton deleteNotificationButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteNotificationButton == null) {
        break missingId;
      }

      id = R.id.make_a_selection_tv;
      CustomRobotoRegularTextView makeASelectionTv = ViewBindings.findChildViewById(rootView, id);
      if (makeASelectionTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and it is reached only after
      // all three lookups returned views.
      return new NotificationMenuBottomSheetBinding((ConstraintLayout) rootView,
          bottomSheetGrapple, deleteNotificationButton, makeASelectionTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
