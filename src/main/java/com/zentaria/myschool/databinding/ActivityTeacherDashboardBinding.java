/*
 * Binds the teacher dashboard layout: it inflates the layout resource or takes an already inflated
 * view, then looks up each required child by resource ID and keeps it in a public final field. The
 * three-argument inflate is the only inflate path that builds views, and both inflate overloads
 * end in bind, so bind is the one place where lookups happen and where a missing view is reported.
 * The layout's root must be a ConstraintLayout, because it is cast to that type and kept as both
 * the root and parentLayout.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoBoldTextView;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;

public final class ActivityTeacherDashboardBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that bind received, after the cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView classesCard;

  @NonNull
  public final ImageView comingSoonImageView;

  @NonNull
  public final CustomRobotoRegularTextView customRobotoRegularTextView;

  @NonNull
  public final CustomRobotoBoldTextView greetingsTextViewTeachersDashboard;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageViewSchoolLogo;

  @NonNull
  public final CardView logoutFromTeacherDashboardCard;

  @NonNull
  public final CardView notesCard;

  @NonNull
  public final ImageView notesImage;

  @NonNull
  public final CardView notificationsCard;

  @NonNull
  public final ImageView notificationsImage;

  @NonNull
  public final CardView outcomesCard;

  /**
   * Never looked up by ID: bind sets it to the cast root, so it and getRoot() refer to the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final CustomRobotoRegularTextView schoolIntroText;

  @NonNull
  public final CustomRobotoBoldTextView schoolNameTv;

  @NonNull
  public final CardView selfAttendanceCard;

  /**
   * Private, so an instance exists only after bind has found every required view; that is why each
   * argument can be annotated NonNull.
   */
  private ActivityTeacherDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull CardView classesCard,
      @NonNull ImageView comingSoonImageView,
      @NonNull CustomRobotoRegularTextView customRobotoRegularTextView,
      @NonNull CustomRobotoBoldTextView greetingsTextViewTeachersDashboard,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull ImageView imageViewSchoolLogo,
      @NonNull CardView logoutFromTeacherDashboardCard, @NonNull CardView notesCard,
      @NonNull ImageView notesImage, @NonNull CardView notificationsCard,
      @NonNull ImageView notificationsImage, @NonNull CardView outcomesCard,
      @NonNull ConstraintLayout parentLayout,
      @NonNull CustomRobotoRegularTextView schoolIntroText,
      @NonNull CustomRobotoBoldTextView schoolNameTv, @NonNull CardView selfAttendanceCard) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.classesCard = classesCard;
    this.comingSoonImageView = comingSoonImageView;
    this.customRobotoRegularTextView = customRobotoRegularTextView;
    this.greetingsTextViewTeachersDashboard = greetingsTextViewTeachersDashboard;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageViewSchoolLogo = imageViewSchoolLogo;
    this.logoutFromTeacherDashboardCard = logoutFromTeacherDashboardCard;
    this.notesCard = notesCard;
    this.notesImage = notesImage;
    this.notificationsCard = notificationsCard;
    this.notificationsImage = notificationsImage;
    this.outcomesCard = outcomesCard;
    this.parentLayout = parentLayout;
    this.schoolIntroText = schoolIntroText;
    this.schoolNameTv = schoolNameTv;
    this.selfAttendanceCard = selfAttendanceCard;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers such as an activity
   * passing it to setContentView need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root has no parent and the
   * caller must add it to a view hierarchy.
   */
  @NonNull
  public static ActivityTeacherDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ActivityTeacherDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params can be generated for the root, but attaching is
    // always false here and is done with addView below instead.
    View root = inflater.inflate(R.layout.activity_teacher_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Looks views up in a fixed order and stops at the first one that is absent, so only one missing
   * ID is reported even when several are missing.
   */
  @NonNull
  public static ActivityTeacherDashboardBinding bind(@NonNull View rootView) {
    // Holds the most recent ID that was looked up, so after a break it names the view that was not
    // found.
    int id;
    // A null result jumps past the constructor call to the error code after this block; reaching
    // the end of the block is impossible because it ends in a return.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      // For example, if the classes card is absent while cardView is present, id still equals
      // R.id.classes_card when the break happens, and that resource's name is what the exception
      // message shows.
      if (cardView == null) {
        break missingId;
      }

      id = R.id.classes_card;
      CardView classesCard = ViewBindings.findChildViewById(rootView, id);
      if (classesCard == null) {
        break missingId;
      }

      id = R.id.coming_soon_image_view;
      ImageView comingSoonImageView = ViewBindings.findChildViewById(rootView, id);
      if (comingSoonImageView == null) {
        break missingId;
      }

      id = R.id.customRobotoRegularTextView;
      CustomRobotoRegularTextView customRobotoRegularTextView = ViewBindings.findChildViewById(rootView, id);
      if (customRobotoRegularTextView == null) {
        break missingId;
      }

      id = R.id.greetings_text_view_teachers_dashboard;
      CustomRobotoBoldTextView greetingsTextViewTeachersDashboard = ViewBindings.findChildViewById(rootView, id);
      if (greetingsTextViewTeachersDashboard == null) {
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

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.image_view_school_logo;
      ImageView imageViewSchoolLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSchoolLogo == null) {
        break missingId;
      }

      id = R.id.logout_from_teacher_dashboard_card;
      CardView logoutFromTeacherDashboardCard = ViewBindings.findChildViewById(rootView, id);
      if (logoutFromTeacherDashboardCard == null) {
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

      id = R.id.outcomes_card;
      CardView outcomesCard = ViewBindings.findChildViewById(rootView, id);
      if (outcomesCard == null) {
        break missingId;
      }

      // A cast rather than a lookup, so a root of any other type fails with ClassCastException
      // instead of the missing-view error.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.school_intro_text;
      CustomRobotoRegularTextView schoolIntroText = ViewBindings.findChildViewById(rootView, id);
      if (schoolIntroText == null) {
        break missingId;
      }

      id = R.id.school_name_tv;
      CustomRobotoBoldTextView schoolNameTv = ViewBindings.findChildViewById(rootView, id);
      if (schoolNameTv == null) {
        break missingId;
      }

      id = R.id.self_attendance_card;
      CardView selfAttendanceCard = ViewBindings.findChildViewById(rootView, id);
      if (selfAttendanceCard == null) {
        break missingId;
      }

      // Every lookup succeeded at this point, so all the NonNull fields get non-null values.
      return new ActivityTeacherDashboardBinding((ConstraintLayout) rootView, cardView, classesCard,
          comingSoonImageView, customRobotoRegularTextView, greetingsTextViewTeachersDashboard,
          imageView4, imageView5, imageView6, imageView7, imageViewSchoolLogo,
          logoutFromTeacherDashboardCard, notesCard, notesImage, notificationsCard,
          notificationsImage, outcomesCard, parentLayout, schoolIntroText, schoolNameTv,
          selfAttendanceCard);
    }
    // getResourceName turns the failing int ID into its resource name for the message; this call
    // can itself throw if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
