/*
 * Binds a single row layout used for one entry in a list: a ConstraintLayout root with a nested
 * ConstraintLayout and two CircleImageViews, one named for an avatar and one for a tick, plus a
 * name text view. A caller inflates a row through inflate, passing the list's ViewGroup as parent.
 * That call routes to bind, which resolves the four children in order, and the result keeps them
 * in final fields for the row's lifetime. The binding itself changes no view state, so showing or
 * hiding the tick and loading the avatar are left to the caller.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class SwitchChildBottomSheetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root. It is kept distinct from rootView, which stays
   * private and is exposed only through getRoot.
   */
  @NonNull
  public final ConstraintLayout avatarLayoutSwitchChildItem;

  @NonNull
  public final CircleImageView childAvatarSwitchChildItem;

  @NonNull
  public final CustomRobotoRegularTextView childNameSwitchChildItem;

  @NonNull
  public final CircleImageView currentlyViewingTickSwitchChildItem;

  private SwitchChildBottomSheetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout avatarLayoutSwitchChildItem,
      @NonNull CircleImageView childAvatarSwitchChildItem,
      @NonNull CustomRobotoRegularTextView childNameSwitchChildItem,
      @NonNull CircleImageView currentlyViewingTickSwitchChildItem) {
    this.rootView = rootView;
    this.avatarLayoutSwitchChildItem = avatarLayoutSwitchChildItem;
    this.childAvatarSwitchChildItem = childAvatarSwitchChildItem;
    this.childNameSwitchChildItem = childNameSwitchChildItem;
    this.currentlyViewingTickSwitchChildItem = currentlyViewingTickSwitchChildItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchChildBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With null as parent, the row is inflated without container layout parameters, so a list
    // adapter normally uses the three-argument overload instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchChildBottomSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For list rows, attachToParent is usually false, because a RecyclerView adds item views
    // itself; passing true would have addView attach the row a second time.
    View root = inflater.inflate(R.layout.switch_child_bottom_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchChildBottomSheetItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // The checks go avatar layout, avatar image, name, then tick. Because id is overwritten before
    // each lookup, a row missing only the tick view fails after three successful lookups and names
    // currently_viewing_tick_switch_child_item.
    missingId: {
      id = R.id.avatar_layout_switch_child_item;
      ConstraintLayout avatarLayoutSwitchChildItem = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayoutSwitchChildItem == null) {
        break missingId;
      }

      id = R.id.child_avatar_switch_child_item;
      CircleImageView childAvatarSwitchChildItem = ViewBindings.findChildViewById(rootView, id);
      if (childAvatarSwitchChildItem == null) {
        break missingId;
      }

      id = R.id.child_name_switch_child_item;
      CustomRobotoRegularTextView childNameSwitchChildItem = ViewBindings.findChildViewById(rootView, id);
      if (childNameSwitchChildItem == null) {
        break missingId;
      }

      id = R.id.currently_viewing_tick_switch_child_item;
      CircleImageView currentlyViewingTickSwitchChildItem = ViewBindings.findChildViewById(rootView, id);
      if (currentlyViewingTickSwitchChildItem == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout whose top-level element is another type
      // fails here with ClassCastException.
      return new SwitchChildBottomSheetItemBinding((ConstraintLayout) rootView,
          avatarLayoutSwitchChildItem, childAvatarSwitchChildItem, childNameSwitchChildItem,
          currentlyViewingTickSwitchChildItem);
    }
    // The id is resolved to its resource name so the NullPointerException message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
