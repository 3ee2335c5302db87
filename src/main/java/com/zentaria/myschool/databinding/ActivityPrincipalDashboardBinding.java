/*
 * Inflates the principal dashboard layout and resolves thirty required child views into public
 * final fields: cards, icons, text views, a CircleImageView and two LinearLayout rows. Both
 * inflate overloads delegate to bind. bind looks up each ID in a fixed order, stops at the first
 * one that is absent and throws with that ID's resource name. Otherwise it passes every view to
 * the private constructor, positionally and in the same order. Callers then read the fields
 * directly and use getRoot for the inflated ConstraintLayout.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoBoldTextView;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityPrincipalDashboardBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, whose return type narrows ViewBinding's View
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once in the constructor, so it refers to the same view
   * object for the life of the binding.
   */
  @NonNull
  public final ImageView attendanceRateCardIcon;

  @NonNull
  public final CustomRobotoRegularTextView attendanceRateLabel;

  /**
   * Declared with the app's custom text view type, so the layout must use that class or a subclass
   * for this ID. Any other view class makes the assignment in bind throw ClassCastException
   * instead of the missing-view exception.
   */
  @NonNull
  public final CustomRobotoRegularTextView attendanceStatsNumbersPrincipalDashboard;

  @NonNull
  public final CardView cardView;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the layout must declare that type
   * for this ID.
   */
  @NonNull
  public final CircleImageView circleImageViewPrincipalAvatar;

  @NonNull
  public final ImageView classesCardIcon;

  @NonNull
  public final CustomRobotoRegularTextView classesLabel;

  @NonNull
  public final CustomRobotoRegularTextView classesStatsNumbersPrincipalDashboard;

  @NonNull
  public final CustomRobotoBoldTextView customRobotoBoldTextView2;

  @NonNull
  public final CustomRobotoRegularTextView customRobotoRegularTextView;

  @NonNull
  public final CustomRobotoRegularTextView customRobotoRegularTextView2;

  @NonNull
  public final CustomRobotoRegularTextView enrollmentStatsNumbersPrincipalDashboard;

  @NonNull
  public final ImageView enrollmentsCardIcon;

  @NonNull
  public final CustomRobotoBoldTextView greetingsTextViewPrincipalDashboard;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final CardView logoutFromDashboardCard;

  @NonNull
  public final CardView notesCard;

  @NonNull
  public final ImageView notesImage;

  @NonNull
  public final CardView notificationsCard;

  @NonNull
  public final ImageView notificationsImage;

  @NonNull
  public final LinearLayout statsLayoutOne;

  @NonNull
  public final LinearLayout statsLayoutTwo;

  @NonNull
  public final CardView studentsListCard;

  @NonNull
  public final CustomRobotoRegularTextView teacherStatsNumbersPrincipalDashboard;

  @NonNull
  public final ImageView teachersCardIcon;

  @NonNull
  public final CustomRobotoRegularTextView teachersLabel;

  @NonNull
  public final CardView viewRecordsCard;

  @NonNull
  public final ImageView viewRecordsImage;

  /**
   * Private, so bind is the only place instances are created; bind calls it only after every
   * lookup has returned non-null.
   */
  private ActivityPrincipalDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView attendanceRateCardIcon,
      @NonNull CustomRobotoRegularTextView attendanceRateLabel,
      @NonNull CustomRobotoRegularTextView attendanceStatsNumbersPrincipalDashboard,
      @NonNull CardView cardView, @NonNull CircleImageView circleImageViewPrincipalAvatar,
      @NonNull ImageView classesCardIcon, @NonNull CustomRobotoRegularTextView classesLabel,
      @NonNull CustomRobotoRegularTextView classesStatsNumbersPrincipalDashboard,
      @NonNull CustomRobotoBoldTextView customRobotoBoldTextView2,
      @NonNull CustomRobotoRegularTextView customRobotoRegularTextView,
      @NonNull CustomRobotoRegularTextView customRobotoRegularTextView2,
      @NonNull CustomRobotoRegularTextView enrollmentStatsNumbersPrincipalDashboard,
      @NonNull ImageView enrollmentsCardIcon,
      @NonNull CustomRobotoBoldTextView greetingsTextViewPrincipalDashboard,
      @NonNull ImageView imageView2, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull CardView logoutFromDashboardCard, @NonNull CardView notesCard,
      @NonNull ImageView notesImage, @NonNull CardView notificationsCard,
      @NonNull ImageView notificationsImage, @NonNull LinearLayout statsLayoutOne,
      @NonNull LinearLayout statsLayoutTwo, @NonNull CardView studentsListCard,
      @NonNull CustomRobotoRegularTextView teacherStatsNumbersPrincipalDashboard,
      @NonNull ImageView teachersCardIcon, @NonNull CustomRobotoRegularTextView teachersLabel,
      @NonNull CardView viewRecordsCard, @NonNull ImageView viewRecordsImage) {
    // The assignments mirror the parameters one to one. Adding a field needs a parameter here, a
    // lookup in bind, and an argument in the matching position of bind's constructor call.
    this.rootView = rootView;
    this.attendanceRateCardIcon = attendanceRateCardIcon;
    this.attendanceRateLabel = attendanceRateLabel;
    this.attendanceStatsNumbersPrincipalDashboard = attendanceStatsNumbersPrincipalDashboard;
    this.cardView = cardView;
    this.circleImageViewPrincipalAvatar = circleImageViewPrincipalAvatar;
    this.classesCardIcon = classesCardIcon;
    this.classesLabel = classesLabel;
    this.classesStatsNumbersPrincipalDashboard = classesStatsNumbersPrincipalDashboard;
    this.customRobotoBoldTextView2 = customRobotoBoldTextView2;
    this.customRobotoRegularTextView = customRobotoRegularTextView;
    this.customRobotoRegularTextView2 = customRobotoRegularTextView2;
    this.enrollmentStatsNumbersPrincipalDashboard = enrollmentStatsNumbersPrincipalDashboard;
    this.enrollmentsCardIcon = enrollmentsCardIcon;
    this.greetingsTextViewPrincipalDashboard = greetingsTextViewPrincipalDashboard;
    this.imageView2 = imageView2;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.logoutFromDashboardCard = logoutFromDashboardCard;
    this.notesCard = notesCard;
    this.notesImage = notesImage;
    this.notificationsCard = notificationsCard;
    this.notificationsImage = notificationsImage;
    this.statsLayoutOne = statsLayoutOne;
    this.statsLayoutTwo = statsLayoutTwo;
    this.studentsListCard = studentsListCard;
    this.teacherStatsNumbersPrincipalDashboard = teacherStatsNumbersPrincipalDashboard;
    this.teachersCardIcon = teachersCardIcon;
    this.teachersLabel = teachersLabel;
    this.viewRecordsCard = viewRecordsCard;
    this.viewRecordsImage = viewRecordsImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns on every call the same ConstraintLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityPrincipalDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, which leaves the root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrincipalDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is inflated detached and added
    // below only when asked. A true flag with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_principal_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the same root whether or not it was attached, so the lookups see the same
    // view tree either way.
    return bind(root);
  }

  @NonNull
  public static ActivityPrincipalDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed check breaks out of this block with id left at the failing ID, so falling out
    // of the block is the error path.
    missingId: {
      // Snake-case IDs map to camel-case local and field names, for example
      // attendance_rate_card_icon to attendanceRateCardIcon. IDs already in camel case, such as
      // cardView, keep their name.
      id = R.id.attendance_rate_card_icon;
      // A null result is how an absent ID is detected; the check below turns it into a jump to the
      // error path.
      ImageView attendanceRateCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (attendanceRateCardIcon == null) {
        break missingId;
      }

      id = R.id.attendance_rate_label;
      CustomRobotoRegularTextView attendanceRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (attendanceRateLabel == null) {
        break missingId;
      }

      id = R.id.attendance_stats_numbers_principal_dashboard;
      // findChildViewById is generic, so its cast to the declared local type is checked only when
      // the result is assigned here.
      CustomRobotoRegularTextView attendanceStatsNumbersPrincipalDashboard = ViewBindings.findChildViewById(rootView, id);
      if (attendanceStatsNumbersPrincipalDashboard == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.circle_image_view_principal_avatar;
      CircleImageView circleImageViewPrincipalAvatar = ViewBindings.findChildViewById(rootView, id);
      if (circleImageViewPrincipalAvatar == null) {
        break missingId;
      }

      id = R.id.classes_card_icon;
      ImageView classesCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (classesCardIcon == null) {
        break missingId;
      }

      id = R.id.classes_label;
      CustomRobotoRegularTextView classesLabel = ViewBindings.findChildViewById(rootView, id);
      if (classesLabel == null) {
        break missingId;
      }

      id = R.id.classes_stats_numbers_principal_dashboard;
      CustomRobotoRegularTextView classesStatsNumbersPrincipalDashboard = ViewBindings.findChildViewById(rootView, id);
      if (classesStatsNumbersPrincipalDashboard == null) {
        break missingId;
      }

      // This ID and the next two are already in camel case, so their field names equal the
      // resource names.
      id = R.id.customRobotoBoldTextView2;
      CustomRobotoBoldTextView customRobotoBoldTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (customRobotoBoldTextView2 == null) {
        break missingId;
      }

      id = R.id.customRobotoRegularTextView;
      CustomRobotoRegularTextView customRobotoRegularTextView = ViewBindings.findChildViewById(rootView, id);
      if (customRobotoRegularTextView == null) {
        break missingId;
      }

      id = R.id.customRobotoRegularTextView2;
      CustomRobotoRegularTextView customRobotoRegularTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (customRobotoRegularTextView2 == null) {
        break missingId;
      }

      id = R.id.enrollment_stats_numbers_principal_dashboard;
      CustomRobotoRegularTextView enrollmentStatsNumbersPrincipalDashboard = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentStatsNumbersPrincipalDashboard == null) {
        break missingId;
      }

      id = R.id.enrollments_card_icon;
      ImageView enrollmentsCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentsCardIcon == null) {
        break missingId;
      }

      id = R.id.greetings_text_view_principal_dashboard;
      CustomRobotoBoldTextView greetingsTextViewPrincipalDashboard = ViewBindings.findChildViewById(rootView, id);
      if (greetingsTextViewPrincipalDashboard == null) {
        break missingId;
      }

      // imageView2, imageView4 and imageView5 are three separate required IDs, and binding fails
      // unless each one is present.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      // The five CardView lookups from here through view_records_card share one type. Swapping two
      // of their IDs would still compile and bind the wrong card.
      id = R.id.logout_from_dashboard_card;
      CardView logoutFromDashboardCard = ViewBindings.findChildViewById(rootView, id);
      if (logoutFromDashboardCard == null) {
        break missingId;
      }

      id = R.id.notes_card;
      CardView notesCard = ViewBindings.findChildViewById(rootView, id);
      if (notesCard == null) {
        break missingId;
      }

      id = R.id.notes_image;
      ImageView notesImage = ViewBindings.findChildViewById(rootView, id);
      if (notesImage == null) {
        break missingId;
      }

      id = R.id.notifications_card;
      CardView notificationsCard = ViewBindings.findChildViewById(rootView, id);
      if (notificationsCard == null) {
        break missingId;
      }

      id = R.id.notifications_image;
      ImageView notificationsImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationsImage == null) {
        break missingId;
      }

      // The lookup order decides which ID is reported when several are absent. With
      // stats_layout_one and stats_layout_two both missing, the message names stats_layout_one.
      id = R.id.stats_layout_one;
      LinearLayout statsLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (statsLayoutOne == null) {
        break missingId;
      }

      id = R.id.stats_layout_two;
      LinearLayout statsLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (statsLayoutTwo == null) {
        break missingId;
      }

      id = R.id.students_list_card;
      CardView studentsListCard = ViewBindings.findChildViewById(rootView, id);
      if (studentsListCard == null) {
        break missingId;
      }

      id = R.id.teacher_stats_numbers_principal_dashboard;
      CustomRobotoRegularTextView teacherStatsNumbersPrincipalDashboard = ViewBindings.findChildViewById(rootView, id);
      if (teacherStatsNumbersPrincipalDashboard == null) {
        break missingId;
      }

      id = R.id.teachers_card_icon;
      ImageView teachersCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (teachersCardIcon == null) {
        break missingId;
      }

      id = R.id.teachers_label;
      CustomRobotoRegularTextView teachersLabel = ViewBindings.findChildViewById(rootView, id);
      if (teachersLabel == null) {
        break missingId;
      }

      id = R.id.view_records_card;
      CardView viewRecordsCard = ViewBindings.findChildViewById(rootView, id);
      if (viewRecordsCard == null) {
        break missingId;
      }

      // This is the last lookup; passing its check means all thirty views were found.
      id = R.id.view_records_image;
      ImageView viewRecordsImage = ViewBindings.findChildViewById(rootView, id);
      if (viewRecordsImage == null) {
        break missingId;
      }

      // The arguments are positional, and many share a type: six CardViews and several ImageViews
      // and text views. Reordering same-typed arguments compiles but puts views in the wrong
      // fields.
      return new ActivityPrincipalDashboardBinding((ConstraintLayout) rootView,
          attendanceRateCardIcon, attendanceRateLabel, attendanceStatsNumbersPrincipalDashboard,
          cardView, circleImageViewPrincipalAvatar, classesCardIcon, classesLabel,
          classesStatsNumbersPrincipalDashboard, customRobotoBoldTextView2,
          customRobotoRegularTextView, customRobotoRegularTextView2,
          enrollmentStatsNumbersPrincipalDashboard, enrollmentsCardIcon,
          greetingsTextViewPrincipalDashboard, imageView2, imageView4, imageView5,
          logoutFromDashboardCard, notesCard, notesImage, notificationsCard, notificationsImage,
          statsLayoutOne, statsLayoutTwo, studentsListCard, teacherStatsNumbersPrincipalDashboard,
          teachersCardIcon, teachersLabel, viewRecordsCard, viewRecordsImage);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so a
    // missing notes_card yields a message ending in id/notes_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
