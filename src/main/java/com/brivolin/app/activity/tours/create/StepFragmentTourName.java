/*
 * Handles the tour-name step. validate trims the typed name and rejects anything shorter than
 * three characters with an error that the stepper shows through showError. A name that passes is
 * saved into the activity-wide TourStepperViewModel. Views are bound in onCreateView and released
 * in onDestroyView through the kept Unbinder.
 */
package com.brivolin.app.activity.tours.create;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.brivolin.app.R;

import com.stepstone.stepper.VerificationError;

import app.panorama.nadir.TabPage;
import app.tours.stepper.TourStepperViewModel;

public class StepFragmentTourName extends Fragment implements TabPage {

    @BindView(R.id.til_tour_name)
    public TextInputLayout tourNameTextInputLayout;

    public TourStepperViewModel stepperViewModel;
    public Unbinder unbinder;
    public String title;

    @Override
    public void showError(@NonNull VerificationError e) {
        tourNameTextInputLayout.setErrorEnabled(true);
        tourNameTextInputLayout.setError(e.getErrorMessage());
    }

    @Override
    public void onSelected() {

    }

    @Override
    public void setTitle(String position) {
        this.title = position;

    }

    @Nullable
    @Override
    public VerificationError validate() {
        // Leading and trailing spaces are removed before the length check. For example, "  ab "
        // becomes "ab", has length 2 and is rejected, while "Rome" passes.
        String tourName = tourNameTextInputLayout.getEditText().getText().toString().trim();

        if (tourName.length() < 3) {
            return new VerificationError(getString(R.string.snackbar_tour_name_too_short));
        }
        // The name reaches the view model only when the check passes; a failed check leaves any
        // earlier value in place.
        stepperViewModel.setTourName(tourName);
        return null;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view model comes from the activity's scope, so the name set here is the one
        // NewTourStepperActivity reads in onCompleted.
        stepperViewModel = ViewModelProviders.of(getActivity()).get(TourStepperViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_tour_name_step, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding throws if unbind runs twice, so this call relies on each onCreateView bind
        // being matched by one unbind.
        unbinder.unbind();
    }
}
