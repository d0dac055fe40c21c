/*
 * Toggles one card between the constraints it has in the layout file and a full-width placement
 * pinned to the top of the root, animating each change when the root ConstraintLayout is tapped.
 * Two ConstraintSets are cloned from the layout at creation: constraintSet keeps the original
 * state for collapsing, while expandedSet is rewritten on every expand. The expanded flag, flipped
 * after each tap, picks which set is applied.
 */
package com.brivolin.app.testing;

import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.brivolin.app.R;

public class AnimationTestActivity extends AppCompatActivity
{
    public boolean expanded = false;
    public ConstraintLayout layout;
    public ConstraintSet constraintSet;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_animation_test);
        layout = findViewById(R.id.cl);
        constraintSet = new ConstraintSet();
        // Cloning after setContentView captures the constraints inflated from the layout, which is
        // the state restored on collapse.
        constraintSet.clone(layout);
        ConstraintSet expandedSet = new ConstraintSet();
        expandedSet.clone(layout);

        findViewById(R.id.cl).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The transition has to be started before applyTo so that the bounds change made
                // by applyTo gets animated.
                TransitionManager.beginDelayedTransition(layout);
                if (!expanded) {
                    // Clearing drops every existing constraint on the card, so the expanded
                    // placement rests only on the three connections below and comes out the same
                    // on each expand.
                    expandedSet.clear(R.id.cv_orientation_panorama_item);
                    expandedSet.connect(R.id.cv_orientation_panorama_item, ConstraintSet.START, R.id.cl, ConstraintSet.START);

                    expandedSet.connect(R.id.cv_orientation_panorama_item, ConstraintSet.END, R.id.cl, ConstraintSet.END);
                    expandedSet.connect(R.id.cv_orientation_panorama_item, ConstraintSet.TOP, R.id.cl, ConstraintSet.TOP);
                    // A width of 0 means match constraint, so the card stretches between the START
                    // and END edges of the root.
                    expandedSet.constrainWidth(R.id.cv_orientation_panorama_item, 0);
                    expandedSet.constrainHeight(R.id.cv_orientation_panorama_item, ConstraintSet.WRAP_CONTENT);
                    expandedSet.applyTo(layout);
                } else {
                    constraintSet.applyTo(layout);
                }

                expanded = !expanded;
            }
        });
    }
}
