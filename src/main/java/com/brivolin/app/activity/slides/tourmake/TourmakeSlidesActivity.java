/*
 * Runs a four-page intro slideshow in a ViewPager, with a row of dots, a back button and a next
 * button. onCreate sets up full-screen drawing, fills slideLayouts, hands them to a
 * TourPagerAdapter and swaps in a FixedDurationScroller by reflection. On each selected page the
 * listener redraws the dots, toggles the buttons and wires or clears the demo link on the fourth
 * page. Next steps forward and, from the last page, opens a web page in the browser; back steps
 * backward except from the first page.
 */
package com.brivolin.app.activity.slides.tourmake;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivolin.app.R;

import app.tour.adapter.TourPagerAdapter;
import app.ui.welcome.FixedDurationScroller;

import java.lang.reflect.Field;

public class TourmakeSlidesActivity extends AppCompatActivity {
    public TourPagerAdapter adapter;

    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.layoutDots)
    public LinearLayout dotsLayout;
    @BindView(R.id.btn_back)
    public Button btnBack;
    @BindView(R.id.btn_next)
    public Button btnNext;

    public int[] slideLayouts;
    /**
     * Every page selection goes through onPageSelected; the scrolling callbacks are ignored.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            updateDots(TourmakeSlidesActivity.this, position);
            if (position == 0) {
                // INVISIBLE keeps the button's space in the layout.
                btnBack.setVisibility(View.INVISIBLE);
            } else {
                btnBack.setVisibility(View.VISIBLE);
            }

            // With four layouts the last page is position 3, where the next button is relabelled
            // because onNext leaves the slideshow from there.
            if (position == slideLayouts.length - 1) {
                btnNext.setText("PANOVISTA");
            } else {
                btnNext.setText(getString(R.string.next_tip));
            }

            // Position 3 is the fourth slide, which holds the demo link; leaving it clears the
            // link's click listener again.
            if(position == 3) {
                showDemoLink();

            } else {
                hideDemoLink();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        private void showDemoLink() {
            // Does nothing when getFourthSlide returns null or that view has no link view.
            ViewGroup view =  getAdapter(TourmakeSlidesActivity.this).getFourthSlide();
            if (view == null) return;
            TextView tvLink = view.findViewById(R.id.tv_tourmake_slide_4_demo);
            if (tvLink == null) return;
            tvLink.setOnClickListener(v -> {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(getString(R.string.tourmake_slide_4_demo_link)));
                startActivity(i);
            });
        }

        private void hideDemoLink() {
            ViewGroup view =  getAdapter(TourmakeSlidesActivity.this).getFourthSlide();
            if (view == null) return;
            TextView tvLink = view.findViewById(R.id.tv_tourmake_slide_4_demo);
            if (tvLink == null) return;
            tvLink.setOnClickListener(null);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These layout flags let the content extend under the status bar, which
        // makeStatusBarTransparent then makes see-through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
        setContentView(R.layout.activity_tourmake_slides);
        ButterKnife.bind(this);
        makeStatusBarTransparent();
        slideLayouts = new int[]{
                R.layout.tourmake_slide_1,
                R.layout.tourmake_slide_2,
                R.layout.tourmake_slide_3,
                R.layout.tourmake_slide_4,
        };
        adapter = new TourPagerAdapter(slideLayouts, this);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Sostituisce lo scroller interno del ViewPager per cambiarne l'animazione
        try {
            // If the field is not found or not accessible, the error is only printed and the pager
            // keeps its own scroller.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedDurationScroller scroller = new FixedDurationScroller(viewPager.getContext(),
                    new AccelerateInterpolator());
            mScroller.set(viewPager, scroller);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // onPageSelected is not fired for the initial page, so the dots for page 0 are drawn here.
        createDots(0);
    }

    /**
     * Rebuilds every dot on each call. All dots take the inactive colour at index currentPosition,
     * and the current dot takes the active colour at that same index, so both colour arrays need
     * one entry per slide: on page 2, every dot uses inactive[2] and dot 2 uses active[2].
     */
    private void createDots(int currentPosition) {
        TextView[] dots = new TextView[slideLayouts.length];
        int[] activeColors = getResources().getIntArray(R.array.tourmake_slides_dot_active);
        int[] colorsInactive = getResources().getIntArray(R.array.tourmake_slides_dot_inactive);

        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            // The size is in sp, and the 40-pixel right padding spaces the dots; the last dot gets
            // none, so the row has no trailing gap.
            dots[i].setTextSize(35);
            dots[i].setTextColor(colorsInactive[currentPosition]);
            if (i != dots.length - 1) {
                dots[i].setPadding(0, 0, 40, 0);
            }
            dotsLayout.addView(dots[i]);
        }

        if (dots.length > 0)
            dots[currentPosition].setTextColor(activeColors[currentPosition]);
    }

    private int getItemOffset(int increment) {
        return viewPager.getCurrentItem() + increment;
    }

    private void makeStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // This flag is required for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @OnClick(R.id.btn_back)
    public void onBack() {
        // index is the current page plus 1, so index > 1 means the pager is past the first page;
        // on page 0 the click does nothing.
        int index = getItemOffset(1);
        if (index > 1) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
    }

    @OnClick(R.id.btn_next)
    public void onNext() {
        // From page 2, index 3 is below the four slides and the pager advances; from page 3, index
        // 4 is not, so the browser opens instead.
        int index = getItemOffset(+1);
        if (index < slideLayouts.length) {
            viewPager.setCurrentItem(index);
        } else {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://www.panovista.example/"));
            startActivity(i);
        }
    }

    /**
     * updateDots and getAdapter are called from pageChangeListener to reach this activity's
     * members.
     */
    public static void updateDots(TourmakeSlidesActivity activity, int position) {
        activity.createDots(position);
    }

    public static TourPagerAdapter getAdapter(TourmakeSlidesActivity activity) {
        return activity.adapter;
    }

    public static int[] getSlideLayouts(TourmakeSlidesActivity activity) {
        return activity.slideLayouts;
    }
}
