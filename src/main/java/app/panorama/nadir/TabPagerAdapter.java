/*
 * Stepper adapter whose pages come from an injected map keyed by position. The constructor builds
 * the logo component with the context and injects that map. createStep, getCount and getViewModel
 * then all read it, and getViewModel adds each page's title and button labels chosen by position.
 */
package app.panorama.nadir;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import app.panorama.logo.di.ContextModule;
import app.panorama.logo.di.DaggerLogoComponent;

import com.brivolin.app.R;

import com.stepstone.stepper.Step;
import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;

import java.util.Map;

public class TabPagerAdapter extends AbstractFragmentStepAdapter {

    @javax.inject.Inject
    public Map<Integer, TabPage> pages;

    public TabPagerAdapter(@NonNull FragmentManager fm, @NonNull Context context) {
        super(fm, context);

        // Injection runs inside the constructor, so pages is filled before the stepper asks for a
        // count or step; each adapter builds its own component.
        DaggerLogoComponent.builder()
                .setContextModule(new ContextModule(context))
                .build()
                .inject(this);
    }

    @Override
    @NonNull
    public com.stepstone.stepper.viewmodel.StepViewModel getViewModel(int position) {
        com.stepstone.stepper.viewmodel.StepViewModel.Builder builder = new com.stepstone.stepper.viewmodel.StepViewModel.Builder(context)
                .setTitle(pages.get(position).getTitle());
        // Positions 0 and 1 get the next label, position 2 the end label, and any other position
        // gets no labels set here.
        switch (position) {
            case 0:
                builder.setBackButtonLabel(R.string.back_button_content_description).setEndButtonLabel(R.string.next_tip);
                break;
            case 1:
                builder.setBackButtonLabel(R.string.back_button_content_description).setEndButtonLabel(R.string.next_tip);
                break;
            case 2:
                builder.setBackButtonLabel(R.string.back_button_content_description).setEndButtonLabel(R.string.end_welcome_page);
                break;

        }
        return builder.create();
    }

    @Override
    public Step createStep(int position) {
        // Returns the instance held in the map, so repeated calls for a position give the same
        // page object.
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
