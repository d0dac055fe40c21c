/*
 * Stepper adapter that serves tour-creation pages from a position-keyed map, which
 * DaggerTourStepperComponent fills during construction. getCount, createStep and getViewModel all
 * read that map. Every position from 0 to getCount minus one must therefore be a key.
 */
package app.tours.stepper;

import android.content.Context;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.stepstone.stepper.Step;
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;
import com.stepstone.stepper.viewmodel.StepViewModel;
import com.brivolin.app.R;

import app.panorama.nadir.TabPage;
import app.panorama.logo.di.ContextModule;
import app.tours.stepper.di.DaggerTourStepperComponent;

import javax.inject.Inject;

import java.util.Map;

/**
 * Adapter to show the steps to create a tour
 *
 */

public class TourStepperPagerAdapter extends AbstractFragmentStepAdapter {

  @Inject
  public Map<Integer, TabPage> steps;

  public TourStepperPagerAdapter(@NonNull FragmentManager fm,
      @NonNull Context context) {
    super(fm, context);
    // Each adapter builds its own component, so its step fragments are not shared with other
    // adapters, and steps is set before the constructor returns.
    DaggerTourStepperComponent.builder().setAppModule(new ContextModule(context)).build().injectAdapter(this);
  }

  @Override
  @NonNull
  public StepViewModel getViewModel(@IntRange(from = 0) int position) {
    StepViewModel.Builder newTab = new StepViewModel.Builder(context).setTitle(steps.get(position).getTitle());
    // Only positions 0 and 1 get button labels. Any other position keeps the builder's defaults.
    switch (position) {
      case 0:
        newTab.setBackButtonLabel(R.string.back_button_content_description).setEndButtonLabel(R.string.next_tip);
        break;
      case 1:
        newTab.setBackButtonLabel(R.string.back_button_content_description).setEndButtonLabel(R.string.end_welcome_page);
        break;
    }
    return newTab.create();
  }

  @Override
  public Step createStep(int position) {
    return steps.get(position);
  }

  @Override
  public int getCount() {
    return steps.size();
  }
}
