/*
 * Wraps the activity_classes_list_grade_book layout in one object holding an app bar, a toolbar, a
 * RecyclerView and a floating action menu with a button from the com.github.clans.fab library.
 * inflate builds the tree from the layout and hands its root to bind, which resolves each view by
 * id in field order. The first missing view stops the lookup with a NullPointerException naming
 * it; otherwise the private constructor stores all five views. The ConstraintLayout root is
 * reachable only through getRoot.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityClassesListGradeBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarGradeBookClasses;

  @NonNull
  public final RecyclerView classesListRvGradeBook;

  /**
   * Menu from the clans fab library; the binding only keeps the reference and sets no menu
   * behaviour.
   */
  @NonNull
  public final FloatingActionMenu fabMenuClassesList;

  /**
   * Found through the root like every other view, so the lookup succeeds even if the layout nests
   * this button inside the menu.
   */
  @NonNull
  public final FloatingActionButton fabbBtnNewClass;

  @NonNull
  public final Toolbar toolbarGradeBookClassesList;

  private ActivityClassesListGradeBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarGradeBookClasses,
      @NonNull RecyclerView classesListRvGradeBook,
      @NonNull FloatingActionMenu fabMenuClassesList,
      @NonNull FloatingActionButton fabbBtnNewClass,
      @NonNull Toolbar toolbarGradeBookClassesList) {
    this.rootView = rootView;
    this.appBarGradeBookClasses = appBarGradeBookClasses;
    this.classesListRvGradeBook = classesListRvGradeBook;
    this.fabMenuClassesList = fabMenuClassesList;
    this.fabbBtnNewClass = fabbBtnNewClass;
    this.toolbarGradeBookClassesList = toolbarGradeBookClassesList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassesListGradeBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The inflater is still told not to attach, so
   * it returns the layout root instead of parent.
   */
  @NonNull
  public static ActivityClassesListGradeBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_classes_list_grade_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; the cast happens after all five lookups, when the binding
   * is created.
   */
  @NonNull
  public static ActivityClassesListGradeBookBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report that view's id.
    int id;
    missingId: {
      id = R.id.appBarGradeBookClasses;
      AppBarLayout appBarGradeBookClasses = ViewBindings.findChildViewById(rootView, id);
      if (appBarGradeBookClasses == null) {
        break missingId;
      }

      id = R.id.classes_list_rv_grade_book;
      RecyclerView classesListRvGradeBook = ViewBindings.findChildViewById(rootView, id);
      if (classesListRvGradeBook == null) {
        break missingId;
      }

      // The menu is checked before its button, so when both are absent the message names
      // fab_menu_classes_list.
      id = R.id.fab_menu_classes_list;
      FloatingActionMenu fabMenuClassesList = ViewBindings.findChildViewById(rootView, id);
      if (fabMenuClassesList == null) {
        break missingId;
      }

      id = R.id.fabb_btn_new_class;
      FloatingActionButton fabbBtnNewClass = ViewBindings.findChildViewById(rootView, id);
      if (fabbBtnNewClass == null) {
        break missingId;
      }

      id = R.id.toolbar_grade_book_classes_list;
      Toolbar toolbarGradeBookClassesList = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGradeBookClassesList == null) {
        break missingId;
      }

      return new ActivityClassesListGradeBookBinding((ConstraintLayout) rootView,
          appBarGradeBookClasses, classesListRvGradeBook, fabMenuClassesList, fabbBtnNewClass,
          toolbarGradeBookClassesList);
    }
    // E.g. a missing RecyclerView gives a message ending in
    // com.zentaria.myschool:id/classes_list_rv_grade_book.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
