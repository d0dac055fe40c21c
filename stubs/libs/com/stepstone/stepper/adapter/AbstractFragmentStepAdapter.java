// Stand-in for material-stepper's AbstractFragmentStepAdapter (com.stepstone.stepper.adapter), not served here.
package com.stepstone.stepper.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.stepstone.stepper.Step;
import com.stepstone.stepper.viewmodel.StepViewModel;

/**
 * The library class is a FragmentPagerAdapter; this stub extends nothing and manages no fragments.
 */
public abstract class AbstractFragmentStepAdapter {

    protected final FragmentManager fragmentManager;
    protected final Context context;

    public AbstractFragmentStepAdapter(@NonNull FragmentManager fm, @NonNull Context context) {
        this.fragmentManager = fm;
        this.context = context;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public abstract Step createStep(int position);

    public abstract int getCount();

    @NonNull
    public StepViewModel getViewModel(int position) {
        return new StepViewModel.Builder(context).create();
    }
}
