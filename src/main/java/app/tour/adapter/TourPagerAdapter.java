/*
 * Pager adapter for the onboarding tour. Each page inflates the layout at its position, adds it to
 * the container and starts fade-in animations on some views at positions 0 and 2. The slide root
 * views are cached in fields the first time they are found, except at position 3, where the field
 * is replaced on every instantiation and exposed through getFourthSlide. The two animations are
 * loaded once and shared by every page that uses them.
 */
package app.tour.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.brivolin.app.R;

public class TourPagerAdapter extends PagerAdapter{

    /**
     * One layout resource per page: the array's length sets the page count, and positions index
     * into it.
     */
    public int[] slideLayouts;
    public Context context;

    public Animation fadeInAnimation;
    public Animation fastFadeInAnimation;

    public ConstraintLayout firstSlide;
    public ConstraintLayout secondSlide;
    public ConstraintLayout thirdSlide;
    public ConstraintLayout fourthSlide;
    
    public TourPagerAdapter(int[] slideLayouts, Context context) {
        this.slideLayouts = slideLayouts;
        this.context = context;
        fadeInAnimation = AnimationUtils.loadAnimation(context,R.anim.animation_fade_in);
        fastFadeInAnimation = AnimationUtils.loadAnimation(context,R.anim.animation_fast_fade_in);
    }

    public ConstraintLayout getFourthSlide() {
        return fourthSlide;
    }

    @Override
    public int getCount() {
        return slideLayouts.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.
        LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false and the view is added by hand, so the container gets the view
        // exactly once and inflate returns the inflated view rather than the container.
        View view = layoutInflater.inflate(slideLayouts[position], container,false);
        container.addView(view);

        switch (position){
            case 0:
                if(firstSlide == null)
                    firstSlide =  view.findViewById(R.id.cl_first_tourmake_slide);
                TextView title = firstSlide.findViewById(R.id.tv_title_slide_1);
                TextView textDescription = firstSlide.findViewById(R.id.tv_description_slide_1);
                // The title fades in with the fast animation and the description with the regular
                // one. These Animation objects are shared with the pins at position 2.
                title.startAnimation(fastFadeInAnimation);
                textDescription.startAnimation(fadeInAnimation);
                break;

            case 1:
                if(thirdSlide == null)
                    thirdSlide = view.findViewById(R.id.cl_third_tourmake_slide);
                break;

            case 2:
                if(secondSlide == null)
                    secondSlide = view.findViewById(R.id.cl_second_tourmake_slide);
                ImageView redPin = secondSlide.findViewById(R.id.ts2_redpin);
                ImageView bluePin = secondSlide.findViewById(R.id.ts2_bluepin);

                redPin.startAnimation(fastFadeInAnimation);
                bluePin.startAnimation(fadeInAnimation);
                break;

            case 3:
                // The newest view is kept, as the demo link's listener goes on the shown slide.
                fourthSlide = view.findViewById(R.id.cl_fourth_tourmake_slide);
                break;
        }

        return view;
    }

    /**
     * Removes the page view from the container, but the slide fields keep their references
     * afterwards.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
