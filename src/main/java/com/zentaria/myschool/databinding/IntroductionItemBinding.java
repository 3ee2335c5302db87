/*
 * Wraps the introduction_item layout, a ConstraintLayout root holding a slide image, a bold title
 * and a regular subtitle. Both inflate overloads end in bind. bind resolves each child by id and
 * builds the instance through the private constructor, so every public field of a built instance
 * is non-null.
 */
package com.zentaria.myschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentaria.myschool.R;
import com.zentaria.myschool.views.CustomTextViews.QuicksandBoldTextView;
import com.zentaria.myschool.views.CustomTextViews.QuicksandRegularTextView;

public final class IntroductionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView introSlideImage;

  @NonNull
  public final QuicksandRegularTextView introductionSubtitleIntroductionItem;

  @NonNull
  public final QuicksandBoldTextView introductionTitleIntroductionItem;

  private IntroductionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView introSlideImage,
      @NonNull QuicksandRegularTextView introductionSubtitleIntroductionItem,
      @NonNull QuicksandBoldTextView introductionTitleIntroductionItem) {
    this.rootView = rootView;
    this.introSlideImage = introSlideImage;
    this.introductionSubtitleIntroductionItem = introductionSubtitleIntroductionItem;
    this.introductionTitleIntroductionItem = introductionTitleIntroductionItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroductionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroductionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here on purpose. With true, the inflater would return the parent
    // instead of the new root, and bind would then search the wrong view. The parent still gives
    // the root its layout params, and the root is attached by hand below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.introduction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroductionItemBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error below, and id keeps the id last
    // tried. For example, if the image and subtitle are found but the title is not, the message
    // names introduction_title_introduction_item.
    missingId: {
      id = R.id.intro_slide_image;
      ImageView introSlideImage = ViewBindings.findChildViewById(rootView, id);
      if (introSlideImage == null) {
        break missingId;
      }

      id = R.id.introduction_subtitle_introduction_item;
      QuicksandRegularTextView introductionSubtitleIntroductionItem = ViewBindings.findChildViewById(rootView, id);
      if (introductionSubtitleIntroductionItem == null) {
        break missingId;
      }

      id = R.id.introduction_title_introduction_item;
      QuicksandBoldTextView introductionTitleIntroductionItem = ViewBindings.findChildViewById(rootView, id);
      if (introductionTitleIntroductionItem == null) {
        break missingId;
      }

      return new IntroductionItemBinding((ConstraintLayout) rootView, introSlideImage,
          introductionSubtitleIntroductionItem, introductionTitleIntroductionItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
