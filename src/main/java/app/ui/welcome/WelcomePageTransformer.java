/*
 * Animates the four welcome slides as a ViewPager scrolls, choosing the effect by the view id of
 * the page root. The first slide moves a balloon image by rewriting ConstraintLayout constraints.
 * The second and fourth start one shared fade-in animation on their images, and the third shows or
 * hides an icon depending on the scroll position. onPageSelected records the selected page index.
 */
package app.ui.welcome;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewpager.widget.ViewPager;

import com.brivolin.app.R;

public class WelcomePageTransformer implements ViewPager.PageTransformer,
        ViewPager.OnPageChangeListener {

    public Context context;

    public final float tolerance = 2.5f;

    public final float topMarginPx;

    public int balloonHeight = -1;

    public int currentPage = 0;

    public Animation fadeInAnimation;

    public WelcomePageTransformer(Context context) {

        this.context = context;
        // The margin is read in pixels once, so every balloon offset is a multiple of this value.
        topMarginPx = context.getResources().getDimension(R.dimen.hot_air_ballon_margin_top);

        // Fade-in animation shared by the slide images
        fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.animation_fade_in);

    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
    }

    @Override
    public void transformPage(@NonNull View view, float position) {
        switch (view.getId()) {
            case R.id.cl_first_welcome_slide:
                // A value of -1 marks the height as not yet measured, so it is read from the view
                // only on the first transform of this slide.
                if(balloonHeight == -1) {
                    balloonHeight = view.findViewById(R.id.iv_hot_air_balloon).getHeight();
                }
                // move the balloon with the scroll position, simulating flight
                float localLevel2Position = position * 2;
                // Position 0 gives the base margin, -0.25 gives half of it, 0.5 gives twice it,
                // and -0.5 or less gives zero or below.
                int newMargin = (int) (topMarginPx * (1 + localLevel2Position));
                ConstraintSet constraintSet = new ConstraintSet();
                ConstraintLayout layout = (ConstraintLayout) view;
                constraintSet.clone(layout);

                // At zero or below, the top constraint is removed and the offset becomes a Y
                // translation, so the balloon can rise past the top edge as the slide moves left.
                if (newMargin <= 0) {
                    constraintSet.clear(R.id.iv_hot_air_balloon, ConstraintSet.TOP);
                    constraintSet.setTranslationY(R.id.iv_hot_air_balloon, newMargin);
                } else {
                    constraintSet.connect(R.id.iv_hot_air_balloon, ConstraintSet.TOP,
                            ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                    constraintSet.setMargin(R.id.iv_hot_air_balloon, ConstraintSet.TOP, newMargin);
                }

                // Apply the changes to the ConstraintLayout
                constraintSet.applyTo(layout);
                break;

            case R.id.cl_second_welcome_slide:
                ImageView iconTheta = view.findViewById(R.id.iv_theta_on);
                // The same Animation object is started on every transform call, so the fade
                // restarts each time the page moves.
                iconTheta.startAnimation(fadeInAnimation);
                break;

            case R.id.cl_third_welcome_slide:
                ImageView iconViewMode = view.findViewById(R.id.iv_welcome_page_3_action);
                int positionPercent = (int) (position * 100);
                // Both values truncate toward zero. Position 0.21 gives 21 and 20 and shows the
                // icon, while 0.23 gives 23 and 20 and hides it. Position -0.21 gives -21 and -20,
                // which only the first half of the test accepts.
                int nearest10 = ((int) (position * 10)) * 10;
                // Show the icon only near each 10% step of the scroll position
                if (nearest10 - tolerance <= positionPercent && positionPercent <= nearest10 || nearest10 <= positionPercent && positionPercent <= nearest10 + tolerance) {
                    iconViewMode.setVisibility(View.VISIBLE);
                } else {
                    iconViewMode.setVisibility(View.INVISIBLE);
                }
                break;

            case R.id.cl_fourth_welcome_slide:
                ImageView iv_luna = view.findViewById(R.id.iv_luna);
                ImageView iv_stelle = view.findViewById(R.id.iv_stelle);
                iv_luna.startAnimation(fadeInAnimation);
                iv_stelle.startAnimation(fadeInAnimation);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
