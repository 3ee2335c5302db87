/*
 * Inflates fragment_messages and exposes its RecyclerView along with the root ConstraintLayout
 * under a second name. The inflate overloads build the tree and hand it to bind. bind checks the
 * one required child and throws if it is missing.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;

public final class FragmentMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView notificationMessagesRv;

  /**
   * The same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  private FragmentMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView notificationMessagesRv, @NonNull ConstraintLayout parentLayout) {
    this.rootView = rootView;
    this.notificationMessagesRv = notificationMessagesRv;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters. Attaching happens separately below, and a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notification_messages_rv;
      // The only lookup, so any missing-view error from this method names
      // notification_messages_rv.
      RecyclerView notificationMessagesRv = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessagesRv == null) {
        break missingId;
      }

      // The root itself is cast instead of looked up, because findChildViewById searches only
      // below the root.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      return new FragmentMessagesBinding((ConstraintLayout) rootView, notificationMessagesRv,
          parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Builds the message from the resource name of the id that failed the lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
