/*
 * Runs a multi-step tour creation flow. A StepperLayout pages through step fragments from
 * TourStepperPagerAdapter, and those steps write the tour name and location into a
 * TourStepperViewModel scoped to this activity. When the last step completes, onCompleted builds a
 * Tour from the view model and the userId taken from the launch intent, then publishes it with
 * ItemPublishTask. On success it opens the new tour's screen and finishes. Injection runs before
 * super.onCreate, so the injected repositories and FlowRunner are set before any later callback
 * uses them.
 */
package com.brivolin.app.activity.tours.create;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.stepstone.stepper.StepperLayout;
import com.brivolin.app.R;
import com.brivolin.app.activity.panoramas.panorama_list.ViewSelectedTourActivity;
import com.brivolin.app.services.tiles_generator.TilesGeneratorService;

import app.api2.FlowRunner;
import app.api.request.action.tour.TourNewBuilderImpl;
import app.panorama.model5.Nadir;
import app.panorama.model5.Tour;
import app.panorama.model5.User;
import app.panorama.group3.GroupBundle;
import app.nadir.repository.NadirSources;
import app.tour.repository.TourRepositoryBundle;
import app.user.repo.UserRepository;
import app.tours.stepper.TourStepCallback;
import app.tours.stepper.TourStepperPagerAdapter;
import app.tours.stepper.TourStepperViewModel;
import app.camera.control.MediaFactory;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.tasks.item.ItemPublishTask;

import com.stepstone.stepper.VerificationError;

import app.locale.LocaleHelper;

import javax.inject.Inject;

import es.dmoral.toasty.Toasty;

public class NewTourStepperActivity extends AppCompatActivity implements StepperLayout.StepperListener, TourStepCallback {

    @BindView(R.id.new_tour_stepper)
    public StepperLayout stepperLayout;

    @Inject
    public TourRepositoryBundle tourRepository;

    @Inject
    public GroupBundle groupRepository;

    @Inject
    public UserRepository userRepository;

    @Inject
    public NadirSources tourLocalSource;

    @Inject
    public FlowRunner flowRunner;


    /**
     * This is the owner of the new tour, read from the "userId" extra; it is 0 when the extra is
     * absent.
     */
    public long userId;

    public TourStepperViewModel stepperViewModel;

    @Override
    public void onCompleted(View completeButton) {
        // The name and location are whatever the step fragments last stored in the view model from
        // their validate methods.
        Tour newTour = new Tour();
        newTour.setName(stepperViewModel.getTourName());
        newTour.setLocation(stepperViewModel.getTourLocation());
        newTour.setUserId(userId);
        ItemPublishTask.publish(newTour, MediaFactory.copyNadirAssets(this), tourRepository, groupRepository, tourLocalSource, this, new ResultCallback<Tour>() {
            @Override
            public void onSuccess(Tour tour) {
                userRepository.getUserCache().loadCurrent(new ResultCallback<User>() {
                    @Override
                    public void onSuccess(User user) {
                        // A missing user or an id of 0 counts as not enabled; for example, a user
                        // with id 42 gives true.
                        boolean enabled = user != null && user.getId() != 0;
                        flowRunner.run(new TourNewBuilderImpl()
                                                 .withEnabled(enabled)
                                                 .build());
                    }

                    @Override
                    public void onError(ErrorCode code) {

                    }
                });

                // The toast and navigation run at once and do not wait for the user lookup above
                // to answer.
                Toasty.info(getApplicationContext(), getString(R.string.snackbar_new_tour_created), Toast.LENGTH_SHORT).show();

                Intent tourIntent = new Intent(NewTourStepperActivity.this, ViewSelectedTourActivity.class);
                // The created tour's id is passed to the next screen under the "tourId" extra.
                tourIntent.putExtra("tourId", tour.getId());
                startActivity(tourIntent);
                // Finishing removes the stepper, so pressing Back on the tour screen does not
                // return to the completed form.
                NewTourStepperActivity.this.finish();
            }

            @Override
            public void onError(ErrorCode code) {
                Toasty.error(getApplicationContext(), getString(R.string.snackbar_new_tour_creation_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onError(VerificationError verificationError) {

    }

    @Override
    public void onStepSelected(int newStepPosition) {

    }

    @Override
    public void onReturn() {

        // The stepper's return action behaves the same as the system Back button.
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dagger.android.AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        LocaleHelper.apply(this);
        setContentView(R.layout.activity_new_tour_stepper);

        setTitle(R.string.create_viewmake_title);

        ButterKnife.bind(this);

        userId = getIntent().getLongExtra("userId", 0);



        // The view model is scoped to this activity, so step fragments that request it with
        // getActivity() receive the same instance.
        stepperViewModel = ViewModelProviders.of(this).get(TourStepperViewModel.class);

        // The adapter is given this activity, which also implements TourStepCallback.
        stepperLayout.setAdapter(new TourStepperPagerAdapter(getSupportFragmentManager(), this));
        stepperLayout.setListener(this);
    }

    @Override
    public void onStepChanged(Nadir nadir) {
        // Each nadir a step reports through onStepChanged is handed to TilesGeneratorService.
        TilesGeneratorService.startNadir(this, nadir);
    }
}
