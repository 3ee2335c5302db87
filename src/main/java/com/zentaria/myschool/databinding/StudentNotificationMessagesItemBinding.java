/*
 * Gives typed access to the seven required child views of a notification message row whose root is
 * a CardView. Both inflate overloads create the row from student_notification_messages_item and
 * delegate to bind. bind finds every child by id before calling the private constructor, so a
 * built binding never holds a missing view. A layout without any one of those ids fails at bind
 * time with an exception that names it.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.zentaria.myschool.views.CustomTextViews.CustomRobotoRegularTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class StudentNotificationMessagesItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CustomRobotoRegularTextView descriptionNotificationMessageItem;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageButton notificationMenu;

  @NonNull
  public final CircleImageView profileAvatarNotificationMessageItem;

  @NonNull
  public final CustomRobotoRegularTextView timeStampTimeAgoNotificationMessageItem;

  @NonNull
  public final CustomRobotoRegularTextView titleNotificationMessageItem;

  /**
   * This field is typed as plain View, so a view of any class carrying the unread_bubble id
   * satisfies the lookup.
   */
  @NonNull
  public final View unreadBubble;

  /**
   * The constructor is reached only from bind, after every lookup has returned non-null.
   */
  private StudentNotificationMessagesItemBinding(@NonNull CardView rootView,
      @NonNull CustomRobotoRegularTextView descriptionNotificationMessageItem,
      @NonNull LinearLayout linearLayout, @NonNull ImageButton notificationMenu,
      @NonNull CircleImageView profileAvatarNotificationMessageItem,
      @NonNull CustomRobotoRegularTextView timeStampTimeAgoNotificationMessageItem,
      @NonNull CustomRobotoRegularTextView titleNotificationMessageItem,
      @NonNull View unreadBubble) {
    this.rootView = rootView;
    this.descriptionNotificationMessageItem = descriptionNotificationMessageItem;
    this.linearLayout = linearLayout;
    this.notificationMenu = notificationMenu;
    this.profileAvatarNotificationMessageItem = profileAvatarNotificationMessageItem;
    this.timeStampTimeAgoNotificationMessageItem = timeStampTimeAgoNotificationMessageItem;
    this.titleNotificationMessageItem = titleNotificationMessageItem;
    this.unreadBubble = unreadBubble;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentNotificationMessagesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The row is always inflated unattached so the returned view is the row and not the parent.
   * Attaching, when asked, goes through addView, which needs a non-null parent.
   */
  @NonNull
  public static StudentNotificationMessagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.student_notification_messages_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the seven ids in the order written and stops at the first absent one. If the title view
   * were missing, the first five lookups would pass, id would hold
   * R.id.title_notification_message_item, and the message would carry that id's resource name.
   */
  @NonNull
  public static StudentNotificationMessagesItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.description_notification_message_item;
      CustomRobotoRegularTextView descriptionNotificationMessageItem = ViewBindings.findChildViewById(rootView, id);
      if (descriptionNotificationMessageItem == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.notification_menu;
      ImageButton notificationMenu = ViewBindings.findChildViewById(rootView, id);
      if (notificationMenu == null) {
        break missingId;
      }

      id = R.id.profile_avatar_notification_message_item;
      CircleImageView profileAvatarNotificationMessageItem = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatarNotificationMessageItem == null) {
        break missingId;
      }

      id = R.id.time_stamp_time_ago_notification_message_item;
      CustomRobotoRegularTextView timeStampTimeAgoNotificationMessageItem = ViewBindings.findChildViewById(rootView, id);
      if (timeStampTimeAgoNotificationMessageItem == null) {
        break missingId;
      }

      id = R.id.title_notification_message_item;
      CustomRobotoRegularTextView titleNotificationMessageItem = ViewBindings.findChildViewById(rootView, id);
      if (titleNotificationMessageItem == null) {
        break missingId;
      }

      id = R.id.unread_bubble;
      View unreadBubble = ViewBindings.findChildViewById(rootView, id);
      if (unreadBubble == null) {
        break missingId;
      }

      // The root is cast to CardView only after every child has been found, so a root of the wrong
      // type raises ClassCastException here rather than the missing-view exception.
      return new StudentNotificationMessagesItemBinding((CardView) rootView,
          descriptionNotificationMessageItem, linearLayout, notificationMenu,
          profileAvatarNotificationMessageItem, timeStampTimeAgoNotificationMessageItem,
          titleNotificationMessageItem, unreadBubble);
    }
    // id still holds the lookup that triggered the break; its resource name makes the exception
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
