/*
 * Runs a four-page welcome carousel: the inner SlidesAdapter inflates each entry of slideLayouts
 * into a ViewPager, and a row of text dots marks the current page. onCreate wires the adapter, a
 * WelcomePageTransformer registered both as page transformer and as page-change listener, and
 * pageChangeListener, which redraws the dots and relabels the buttons whenever a page is selected.
 * The next button moves forward one page until the last one. After that it calls finishWelcome, as
 * the skip button does. finishWelcome clears the first-launch flag in the "viewmake-welcome"
 * preference store and replaces this screen with the tour list.
 */
package com.brivolin.app.activity.slides.welcome;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brivolin.app.R;
import com.brivolin.app.activity.tours.list.ViewTourListActivity;

import app.prefs.PreferenceStore;
import app.ui.welcome.FixedDurationScroller;
import app.ui.welcome.WelcomePageTransformer;

import java.lang.reflect.Field;

public class WelcomeSlidesActivity extends AppCompatActivity {

    public ViewPager pager;
    public LinearLayout dotsLayout;
    /**
     * Rebuilt from scratch on every updateDots call, one TextView per entry of slideLayouts.
     */
    public TextView[] dots;
    /**
     * The length of this array drives the adapter's page count, the number of dots and the
     * last-page test in pageChangeListener, so every one of them changes when a layout is added or
     * removed.
     */
    public int[] slideLayouts;
    public Button skipButton;
    public Button nextButton;
    public ConstraintLayout firstSlide;
    public ConstraintLayout secondSlide;
    public ConstraintLayout thirdSlide;
    public ConstraintLayout fourthSlide;
    public int currentPosition = 0;
    public WelcomePageTransformer pageTransformer;
    public SlidesAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Lets the content lay out behind the status bar; together with makeStatusBarTransparent,
        // the slides show through the bar on API 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        setContentView(R.layout.activity_welcome_slides);
        pager = (ViewPager) findViewById(R.id.view_pager);
        dotsLayout = (LinearLayout) findViewById(R.id.layoutDots);
        skipButton = (Button) findViewById(R.id.btn_skip);
        nextButton = (Button) findViewById(R.id.btn_next);

        // Array order is page order. It must be filled before setAdapter, because the adapter's
        // getCount reads it straight away.
        slideLayouts = new int[]{
                R.layout.welcome_slide_1,
                R.layout.welcome_slide_2,
                R.layout.welcome_slide_3,
                R.layout.welcome_slide_4};


        makeStatusBarTransparent();
        pageTransformer = new WelcomePageTransformer(this);
        adapter = new SlidesAdapter();
        pager.setAdapter(adapter);
        pager.setPageTransformer(false, pageTransformer);
        // Both listeners get every page event; pageChangeListener was registered first, so it runs
        // before the transformer's callbacks.
        pager.addOnPageChangeListener(pageChangeListener);
        pager.addOnPageChangeListener(pageTransformer);

        // Replace the pager's private scroller through reflection
        try {
            Field mScroller;
            // The lookup depends on ViewPager keeping a private field with exactly this name. If
            // it is missing or inaccessible, the stack trace is printed and the pager keeps its
            // own scroller.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedDurationScroller scroller = new FixedDurationScroller(pager.getContext(), new AccelerateInterpolator());
            mScroller.set(pager, scroller);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }


        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishWelcome();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps from the pager's own current item. With four layouts, index 2 gives 3,
                // which is below 4, so the pager moves; index 3 gives 4, which is not below 4, so
                // the welcome ends.
                int targetPage = computeTargetPage(1);
                if (targetPage < slideLayouts.length)
                    pager.setCurrentItem(targetPage);
                else
                    finishWelcome();
            }
        });
        // Draws the dots for starting page 0 before any page change has been reported.
        updateDots(0);
    }

    /**
     * Clears the first-launch flag, opens the tour list and finishes this activity, so Back does
     * not return to the slides.
     */
    private void finishWelcome() {

        // The same store name is used by the splash screen, which reads this flag to decide
        // whether to show the slides.
        PreferenceStore preferenceStore = new PreferenceStore(this, "viewmake-welcome");
        preferenceStore.setFirstTimeLaunch(false);
        Intent toTourIntent = new Intent(this, ViewTourListActivity.class);

        startActivity(toTourIntent);
        finish();
    }

    /**
     * May return an index past the last page; the caller compares it with slideLayouts.length
     * before using it.
     */
    private int computeTargetPage(int step) {
        return pager.getCurrentItem() + step;
    }

    @TargetApi(21)
    private void makeStatusBarTransparent() {
        // The flag is required for setStatusBarColor to take effect, and both calls exist only
        // from API 21, hence the runtime check next to the annotation.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Removes the old dots and creates new ones, colouring every dot with colorsInactive[position]
     * and then the selected one with colorsActive[position]. For position 2, all four dots take
     * inactive colour 2 and dot 2 takes active colour 2. Both colour arrays therefore need at
     * least as many entries as there are slides.
     */
    private void updateDots(int position) {
        dots = new TextView[slideLayouts.length];

        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive);

        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(colorsInactive[position]);
            // Right padding of 40 pixels goes on every dot except the last, so the row has no
            // trailing gap.
            if (i != dots.length - 1)
                dots[i].setPadding(0, 0, 40, 0);
            dotsLayout.addView(dots[i]);
        }

        // Guards against an empty slideLayouts, where dots[position] would be out of range.
        if (dots.length > 0)
            dots[position].setTextColor(colorsActive[position]);
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            updateDots(position);

            // With four layouts, the last page is index 3: the next button shows the end label and
            // skip is hidden. It stays in the layout because it is INVISIBLE rather than GONE.
            if (position == slideLayouts.length - 1) {
                nextButton.setText(getString(R.string.end_welcome_page));
                skipButton.setVisibility(View.INVISIBLE);
            } else {
                nextButton.setText(getString(R.string.next_tip));

                skipButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public class SlidesAdapter extends PagerAdapter {
        public LayoutInflater inflater;

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Matches because instantiateItem returns the page's View itself as the key object.
            return view == object;
        }


        @Override
        public int getCount() {
            return slideLayouts.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflates without attaching to the container, then adds the view explicitly so the
            // pager holds exactly one child per live page.
            View view = inflater.inflate(slideLayouts[position], container, false);
            container.addView(view);
            // Each lookup runs after addView, so the activity-wide findViewById can reach the
            // newly added page. The null checks store each ConstraintLayout only the first time
            // its page is created, and positions outside 0 to 3 set nothing.
            switch (position) {
                case 0:
                    if (firstSlide == null)
                        firstSlide = (ConstraintLayout) findViewById(R.id.cl_first_welcome_slide);
                    break;
                case 1:
                    if (secondSlide == null)
                        secondSlide = (ConstraintLayout) findViewById(R.id.cl_second_welcome_slide);
                    break;
                case 2:
                    if (thirdSlide == null)
                        thirdSlide = (ConstraintLayout) findViewById(R.id.cl_third_welcome_slide);
                    break;
                case 3:
                    if (fourthSlide == null)
                        fourthSlide = (ConstraintLayout) findViewById(R.id.cl_fourth_welcome_slide);
                    break;
            }
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            // Only detaches the view from the pager; the slide fields set in instantiateItem still
            // point to the views that were removed.
            container.removeView(view);
        }
    }

}
