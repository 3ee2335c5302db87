/*
 * Wraps the mass_attendance_bottom_sheet_layout layout, a ConstraintLayout root holding radio
 * buttons, a radio group, two AM/PM checkboxes, two buttons, text views, an icon and two container
 * layouts. An instance comes only from bind, called directly or by either inflate overload. bind
 * resolves all eighteen child views by id in one labelled block and builds the binding only when
 * every one is found. The public fields are final and non-null, so callers holding an instance can
 * read check states and attach listeners without null checks.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.zentaria.myschool.views.CustomButtons.CustomRobotoMediumButton;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoBoldTextView;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;

public final class MassAttendanceBottomSheetLayoutBinding implements ViewBinding {
  /**
   * The root passed to bind, held privately and returned by getRoot(); it is not one of the
   * eighteen looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton absentRadioButton;

  /**
   * Both buttons share the CustomRobotoMediumButton type, so only the field, not the type, tells
   * them apart when wiring listeners.
   */
  @NonNull
  public final CustomRobotoMediumButton appleToAllAttendanceRecordsButtonMassAttendanceBottomSheet;

  @NonNull
  public final CustomRobotoMediumButton appleToSingleAttendanceRecordButtonMassAttendanceBottomSheet;

  /**
   * The AM and PM checkboxes are separate AppCompatCheckBox views. Nothing in this class ties
   * their checked states together, so both, one or neither can be checked.
   */
  @NonNull
  public final AppCompatCheckBox applyToAmCheckbox;

  @NonNull
  public final AppCompatCheckBox applyToPmCheckbox;

  @NonNull
  public final CustomRobotoRegularTextView attendanceDateMassAttendance;

  /**
   * getCheckedRadioButtonId() on this RadioGroup returns -1 when no button in it is checked.
   */
  @NonNull
  public final RadioGroup attendanceValueRadioGroup;

  @NonNull
  public final RadioButton clearRadioButton;

  /**
   * The fields constraintLayout2, customRobotoRegularTextView3 and customRobotoRegularTextView4
   * mirror their layout ids and are required like the rest: bind fails if any of them is absent.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final CustomRobotoRegularTextView customRobotoRegularTextView3;

  @NonNull
  public final CustomRobotoRegularTextView customRobotoRegularTextView4;

  @NonNull
  public final RadioButton exxcusedRadioButton;

  @NonNull
  public final RadioButton lateRadioButton;

  @NonNull
  public final ImageView markAttendanceIconMassAttendance;

  @NonNull
  public final CustomRobotoBoldTextView markAttendanceInstructionsMassAttendance;

  @NonNull
  public final RadioButton presentRadioButton;

  @NonNull
  public final RadioButton sickRadioButton;

  @NonNull
  public final LinearLayout topBarLayout;

  /**
   * Private so that instances only come from bind, where each argument has already been checked
   * non-null; the parameters follow the same order as the lookups.
   */
  private MassAttendanceBottomSheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton absentRadioButton,
      @NonNull CustomRobotoMediumButton appleToAllAttendanceRecordsButtonMassAttendanceBottomSheet,
      @NonNull CustomRobotoMediumButton appleToSingleAttendanceRecordButtonMassAttendanceBottomSheet,
      @NonNull AppCompatCheckBox applyToAmCheckbox,
      @NonNull AppCompatCheckBox applyToPmCheckbox,
      @NonNull CustomRobotoRegularTextView attendanceDateMassAttendance,
      @NonNull RadioGroup attendanceValueRadioGroup, @NonNull RadioButton clearRadioButton,
      @NonNull ConstraintLayout constraintLayout2,
      @NonNull CustomRobotoRegularTextView customRobotoRegularTextView3,
      @NonNull CustomRobotoRegularTextView customRobotoRegularTextView4,
      @NonNull RadioButton exxcusedRadioButton, @NonNull RadioButton lateRadioButton,
      @NonNull ImageView markAttendanceIconMassAttendance,
      @NonNull CustomRobotoBoldTextView markAttendanceInstructionsMassAttendance,
      @NonNull RadioButton presentRadioButton, @NonNull RadioButton sickRadioButton,
      @NonNull LinearLayout topBarLayout) {
    this.rootView = rootView;
    this.absentRadioButton = absentRadioButton;
    this.appleToAllAttendanceRecordsButtonMassAttendanceBottomSheet = appleToAllAttendanceRecordsButtonMassAttendanceBottomSheet;
    this.appleToSingleAttendanceRecordButtonMassAttendanceBottomSheet = appleToSingleAttendanceRecordButtonMassAttendanceBottomSheet;
    this.applyToAmCheckbox = applyToAmCheckbox;
    this.applyToPmCheckbox = applyToPmCheckbox;
    this.attendanceDateMassAttendance = attendanceDateMassAttendance;
    this.attendanceValueRadioGroup = attendanceValueRadioGroup;
    this.clearRadioButton = clearRadioButton;
    this.constraintLayout2 = constraintLayout2;
    this.customRobotoRegularTextView3 = customRobotoRegularTextView3;
    this.customRobotoRegularTextView4 = customRobotoRegularTextView4;
    this.exxcusedRadioButton = exxcusedRadioButton;
    this.lateRadioButton = lateRadioButton;
    this.markAttendanceIconMassAttendance = markAttendanceIconMassAttendance;
    this.markAttendanceInstructionsMassAttendance = markAttendanceInstructionsMassAttendance;
    this.presentRadioButton = presentRadioButton;
    this.sickRadioButton = sickRadioButton;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MassAttendanceBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MassAttendanceBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root itself for bind. When
    // attachToParent is true, the root is added to the parent afterwards, so the parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.mass_attendance_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MassAttendanceBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, which after a failed lookup is the one reported below.
    int id;
    // Lookups follow a fixed order from absent_radio_button to top_bar_layout and stop at the
    // first miss, so a layout lacking several views reports only the earliest. For example, with
    // clear_radio_button and sick_radio_button both missing, the error names clear_radio_button.
    missingId: {
      id = R.id.absent_radio_button;
      RadioButton absentRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (absentRadioButton == null) {
        break missingId;
      }

      // The id names used here, including the apple_to_ prefixes and exxcused_radio_button below,
      // must match the layout file exactly, or the lookup returns null and bind throws.
      id = R.id.apple_to_all_attendance_records_button_mass_attendance_bottom_sheet;
      CustomRobotoMediumButton appleToAllAttendanceRecordsButtonMassAttendanceBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (appleToAllAttendanceRecordsButtonMassAttendanceBottomSheet == null) {
        break missingId;
      }

      id = R.id.apple_to_single_attendance_record_button_mass_attendance_bottom_sheet;
      CustomRobotoMediumButton appleToSingleAttendanceRecordButtonMassAttendanceBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (appleToSingleAttendanceRecordButtonMassAttendanceBottomSheet == null) {
        break missingId;
      }

      // The two checkboxes are looked up one after the other, so a layout with the AM box but not
      // the PM box fails at apply_to_pm_checkbox.
      id = R.id.apply_to_am_checkbox;
      AppCompatCheckBox applyToAmCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (applyToAmCheckbox == null) {
        break missingId;
      }

      id = R.id.apply_to_pm_checkbox;
      AppCompatCheckBox applyToPmCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (applyToPmCheckbox == null) {
        break missingId;
      }

      id = R.id.attendance_date_mass_attendance;
      CustomRobotoRegularTextView attendanceDateMassAttendance = ViewBindings.findChildViewById(rootView, id);
      if (attendanceDateMassAttendance == null) {
        break missingId;
      }

      // The radio group is resolved on its own, separately from the individual radio buttons, so
      // each radio button must also carry its own id.
      id = R.id.attendance_value_radio_group;
      RadioGroup attendanceValueRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (attendanceValueRadioGroup == null) {
        break missingId;
      }

      id = R.id.clear_radio_button;
      RadioButton clearRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (clearRadioButton == null) {
        break missingId;
      }

      // Even the generically named container and text views are mandatory; removing one from the
      // layout makes every bind call throw a NullPointerException.
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.customRobotoRegularTextView3;
      CustomRobotoRegularTextView customRobotoRegularTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (customRobotoRegularTextView3 == null) {
        break missingId;
      }

      id = R.id.customRobotoRegularTextView4;
      CustomRobotoRegularTextView customRobotoRegularTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (customRobotoRegularTextView4 == null) {
        break missingId;
      }

      id = R.id.exxcused_radio_button;
      RadioButton exxcusedRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (exxcusedRadioButton == null) {
        break missingId;
      }

      id = R.id.late_radio_button;
      RadioButton lateRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (lateRadioButton == null) {
        break missingId;
      }

      id = R.id.mark_attendance_icon_mass_attendance;
      ImageView markAttendanceIconMassAttendance = ViewBindings.findChildViewById(rootView, id);
      if (markAttendanceIconMassAttendance == null) {
        break missingId;
      }

      id = R.id.mark_attendance_instructions_mass_attendance;
      CustomRobotoBoldTextView markAttendanceInstructionsMassAttendance = ViewBindings.findChildViewById(rootView, id);
      if (markAttendanceInstructionsMassAttendance == null) {
        break missingId;
      }

      id = R.id.present_radio_button;
      RadioButton presentRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (presentRadioButton == null) {
        break missingId;
      }

      id = R.id.sick_radio_button;
      RadioButton sickRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (sickRadioButton == null) {
        break missingId;
      }

      // top_bar_layout is the last lookup, so reaching the return means all eighteen children were
      // found.
      id = R.id.top_bar_layout;
      LinearLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type raises
      // ClassCastException even after every child was found.
      return new MassAttendanceBottomSheetLayoutBinding((ConstraintLayout) rootView, absentRadioButton,
          appleToAllAttendanceRecordsButtonMassAttendanceBottomSheet,
          appleToSingleAttendanceRecordButtonMassAttendanceBottomSheet, applyToAmCheckbox,
          applyToPmCheckbox, attendanceDateMassAttendance, attendanceValueRadioGroup,
          clearRadioButton, constraintLayout2, customRobotoRegularTextView3,
          customRobotoRegularTextView4, exxcusedRadioButton, lateRadioButton,
          markAttendanceIconMassAttendance, markAttendanceInstructionsMassAttendance,
          presentRadioButton, sickRadioButton, topBarLayout);
    }
    // getResourceName gives a name like package:id/late_radio_button. The NullPointerException
    // carries that name, and it is the only clue to which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
