/*
 * Binds the sessions_list_bottom_sheet layout: a label, a grapple image and a RecyclerView inside
 * a ConstraintLayout root. Inflation feeds bind, which resolves the three children in the order
 * label, grapple, list and stops at the first absent one. The exception therefore always names the
 * earliest missing ID in that order, even when later ones are also missing. After bind returns,
 * the binding holds direct references, so no further lookups are needed.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;

public final class SessionsListBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomRobotoRegularTextView allSessionsLabel;

  @NonNull
  public final ImageView bottomSheetGrapple;

  /**
   * Only the view reference is kept; this binding sets no layout manager or adapter on the list.
   */
  @NonNull
  public final RecyclerView sessionsRv;

  private SessionsListBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRobotoRegularTextView allSessionsLabel, @NonNull ImageView bottomSheetGrapple,
      @NonNull RecyclerView sessionsRv) {
    this.rootView = rootView;
    this.allSessionsLabel = allSessionsLabel;
    this.bottomSheetGrapple = bottomSheetGrapple;
    this.sessionsRv = sessionsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionsListBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionsListBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sessions_list_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionsListBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.all_sessions_label;
      CustomRobotoRegularTextView allSessionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (allSessionsLabel == null) {
        break missingId;
      }

      // StudentFoundBottomSheetBinding uses the same bottomSheetGrapple ID constant. The lookup is
      // scoped to this root, so only the image inside this sheet is found.
      id = R.id.bottomSheetGrapple;
      ImageView bottomSheetGrapple = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetGrapple == null) {
        break missingId;
      }

      id = R.id.sessions_rv;
      RecyclerView sessionsRv = ViewBindings.findChildViewById(rootView, id);
      if (sessionsRv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top-level element must be one, or
      // this line throws ClassCastException even though all three children were found.
      return new SessionsListBottomSheetBinding((ConstraintLayout) rootView, allSessionsLabel,
          bottomSheetGrapple, sessionsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
