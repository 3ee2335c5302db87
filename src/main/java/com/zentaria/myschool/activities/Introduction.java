/*
 * Shows a swipeable introduction of four slides with a dot indicator and a button that opens
 * Login. onCreate fills the slide list, hands that same list to the inner pager adapter and
 * attaches the dots after the adapter is set. The adapter inflates one page per position, picks
 * the page image by position and takes the title and subtitle from the list at that index. Pages
 * are added to and removed from the pager container by the adapter itself.
 */
package com.zentaria.myschool.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.viewpagerdots.DotsIndicator;
import com.bumptech.glide.Glide;
import com.zentaria.myschool.R;
import com.zentaria.myschool.model.IntroSlideModel;

import java.util.ArrayList;

public class Introduction extends AppCompatActivity {
    ViewPager introViewPager;
    DotsIndicator viewPagerDots;
    Button introContinueButton;
    /**
     * Filled once in onCreate; the adapter keeps this same list reference, so its page count and
     * texts come straight from it.
     */
    ArrayList<IntroSlideModel> slidesArray = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction);

        introViewPager = findViewById(R.id.intro_view_pager);
        viewPagerDots = findViewById(R.id.view_pager_dots);
        introContinueButton = findViewById(R.id.intro_continue_button);

        // The order of these entries must match the position cases in instantiateItem, because
        // texts are read by index but images are chosen by position; a fifth entry would get its
        // texts and fall through to the default branch with no image loaded.
        slidesArray.add(new IntroSlideModel("New Teacher's Portal", "New portal for teachers where they can record attendance with barcode scanning and recording grades etc."));
        slidesArray.add(new IntroSlideModel("Parents Involvement", "The new parent login now allows you to see all your children grades and their performances."));
        slidesArray.add(new IntroSlideModel("Report Cards", "Get student performances by an easy access to report cards."));
        slidesArray.add(new IntroSlideModel("Barcode Attendance", "Get attendance in real time with our new barcode/qrcode scanning of your student as they enter school premises or homeroom."));

        ViewPagerAdapter adapter = new ViewPagerAdapter(Introduction.this, slidesArray);
        introViewPager.setAdapter(adapter);
        // Runs after setAdapter, so the pager already has its adapter and page count when the dots
        // are attached.
        viewPagerDots.attachViewPager(introViewPager);

        introContinueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The introduction is not finished here, so pressing back in Login returns to
                // these slides.
                Intent intent = new Intent(Introduction.this, Login.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Inner, non-static class, so it can read the Activity's LAYOUT_INFLATER_SERVICE constant and
     * holds a reference to the enclosing Activity.
     */
    class ViewPagerAdapter extends PagerAdapter {
        ArrayList<IntroSlideModel> slidesArray;
        Context context;
        LayoutInflater layoutInflater;

        @Override
        public int getCount() {
            return slidesArray.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // matches a page to its key; the cast requires the item layout's root to be a
            // ConstraintLayout.
            return view == ((ConstraintLayout) object);
        }

        public ViewPagerAdapter(Context context, ArrayList<IntroSlideModel> slidesArray){
            this.context = context;
            this.slidesArray = slidesArray;
            layoutInflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // attachToRoot is false so the inflated page is not added twice; it is added once
            // explicitly by container.addView below.
            View view = layoutInflater.inflate(R.layout.introduction_item, container, false);
            ImageView slideImage = view.findViewById(R.id.intro_slide_image);
            TextView slideTitle = view.findViewById(R.id.introduction_title_introduction_item);
            TextView slideSubTitle = view.findViewById(R.id.introduction_subtitle_introduction_item);

            // Position picks the image: 0 teacher, 1 parent, 2 reports, 3 qr_scanning; any other
            // position loads nothing and leaves the image view as the layout defines it.
            switch (position){
                case 0:
                    Glide.with(context).load(R.drawable.teacher).into(slideImage);
                    break;
                case 1:
                    Glide.with(context).load(R.drawable.parent).into(slideImage);
                    break;
                case 2:
                    Glide.with(context).load(R.drawable.reports).into(slideImage);
                    break;
                case 3:
                    Glide.with(context).load(R.drawable.qr_scanning).into(slideImage);
                    break;
                default:
                    break;
            }
            slideTitle.setText(slidesArray.get(position).getSlideTitle());
            slideSubTitle.setText(slidesArray.get(position).getSlideSubTitle());

            container.addView(view);
            return view;
        }
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Called when the pager drops a page; it undoes the addView done in instantiateItem
            // for the same view.
            container.removeView((ConstraintLayout)object);
        }
    }
}
