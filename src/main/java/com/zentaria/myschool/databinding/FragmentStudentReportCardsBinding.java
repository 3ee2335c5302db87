/*
 * Inflates fragment_student_report_cards and binds a single RecyclerView under its
 * ConstraintLayout root. The inflate overloads create the view tree and hand it to bind. bind
 * throws if the list is missing, so a binding always holds a non-null reportCardsRv. Filling the
 * list is left to the caller.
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

public final class FragmentStudentReportCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView reportCardsRv;

  private FragmentStudentReportCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView reportCardsRv) {
    this.rootView = rootView;
    this.reportCardsRv = reportCardsRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudentReportCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentReportCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout parameters. The root is attached by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_student_report_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentReportCardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.report_cards_rv;
      // The only lookup, so a missing-view error here always names report_cards_rv.
      RecyclerView reportCardsRv = ViewBindings.findChildViewById(rootView, id);
      if (reportCardsRv == null) {
        break missingId;
      }

      return new FragmentStudentReportCardsBinding((ConstraintLayout) rootView, reportCardsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the full resource name of the id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
