/*
 * Binds the attendance_session_item layout and exposes its six text views as final public fields.
 * The three-argument inflate inflates without attaching, optionally adds the root to the parent,
 * and then calls bind. bind resolves all six ids in one pass and either returns a complete binding
 * or throws, so code holding an instance can use every field without null checks.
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

import com.zentaria.myschool.R;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;

public final class AttendanceSessionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomRobotoRegularTextView reasonLabel;

  @NonNull
  public final CustomRobotoRegularTextView reasonTv;

  @NonNull
  public final CustomRobotoRegularTextView sessionIdLabel;

  @NonNull
  public final CustomRobotoRegularTextView sessionIdTv;

  @NonNull
  public final CustomRobotoRegularTextView sessionStatus;

  @NonNull
  public final CustomRobotoRegularTextView sessionStatusLabel;

  /**
   * Private constructor; only bind creates instances, after all six lookups have succeeded.
   */
  private AttendanceSessionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomRobotoRegularTextView reasonLabel,
      @NonNull CustomRobotoRegularTextView reasonTv,
      @NonNull CustomRobotoRegularTextView sessionIdLabel,
      @NonNull CustomRobotoRegularTextView sessionIdTv,
      @NonNull CustomRobotoRegularTextView sessionStatus,
      @NonNull CustomRobotoRegularTextView sessionStatusLabel) {
    this.rootView = rootView;
    this.reasonLabel = reasonLabel;
    this.reasonTv = reasonTv;
    this.sessionIdLabel = sessionIdLabel;
    this.sessionIdTv = sessionIdTv;
    this.sessionStatus = sessionStatus;
    this.sessionStatusLabel = sessionStatusLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceSessionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent-derived layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceSessionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching happens in the
    // explicit addView below, so the value passed to bind is always the inflated root.
    View root = inflater.inflate(R.layout.attendance_session_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceSessionItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the written order and stop at the first miss; a layout missing both
    // reason_label and session_status reports only reason_label, because that id is checked first.
    missingId: {
      id = R.id.reason_label;
      CustomRobotoRegularTextView reasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (reasonLabel == null) {
        break missingId;
      }

      id = R.id.reason_tv;
      CustomRobotoRegularTextView reasonTv = ViewBindings.findChildViewById(rootView, id);
      if (reasonTv == null) {
        break missingId;
      }

      id = R.id.session_id_label;
      CustomRobotoRegularTextView sessionIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (sessionIdLabel == null) {
        break missingId;
      }

      id = R.id.session_id_tv;
      CustomRobotoRegularTextView sessionIdTv = ViewBindings.findChildViewById(rootView, id);
      if (sessionIdTv == null) {
        break missingId;
      }

      id = R.id.session_status;
      CustomRobotoRegularTextView sessionStatus = ViewBindings.findChildViewById(rootView, id);
      if (sessionStatus == null) {
        break missingId;
      }

      id = R.id.session_status_label;
      CustomRobotoRegularTextView sessionStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (sessionStatusLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all six children were found.
      return new AttendanceSessionItemBinding((ConstraintLayout) rootView, reasonLabel, reasonTv,
          sessionIdLabel, sessionIdTv, sessionStatus, sessionStatusLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so a mismatched layout
    // fails at bind time instead of at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
