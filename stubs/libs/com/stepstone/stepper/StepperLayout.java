// Stand-in for material-stepper's StepperLayout (com.stepstone.stepper), not served here: shows one step at a time with back and next buttons.
package com.stepstone.stepper;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.stepstone.stepper.adapter.AbstractFragmentStepAdapter;
import com.stepstone.stepper.viewmodel.StepViewModel;

public class StepperLayout extends LinearLayout {

    public interface StepperListener {

        void onCompleted(View completeButton);

        void onError(VerificationError verificationError);

        void onStepSelected(int newStepPosition);

        void onReturn();
    }

    private final FrameLayout content;
    private final Button backButton;
    private final Button nextButton;
    private AbstractFragmentStepAdapter adapter;
    private StepperListener listener;
    private int currentStep;

    public StepperLayout(Context context) {
        this(context, null);
    }

    public StepperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        content.setId(View.generateViewId());
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout buttons = new LinearLayout(context);
        backButton = new Button(context);
        nextButton = new Button(context);
        buttons.addView(backButton, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(nextButton, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(buttons, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        backButton.setOnClickListener(v -> onBackClicked());
        nextButton.setOnClickListener(v -> onNextClicked(v));
    }

    public void setListener(StepperListener listener) {
        this.listener = listener;
    }

    public void setAdapter(AbstractFragmentStepAdapter adapter) {
        this.adapter = adapter;
        currentStep = 0;
        showStep();
    }

    public int getCurrentStepPosition() {
        return currentStep;
    }

    private void onBackClicked() {
        if (currentStep == 0) {
            if (listener != null) listener.onReturn();
            return;
        }
        currentStep--;
        showStep();
    }

    private void onNextClicked(View button) {
        // Validation here runs on a step freshly made by createStep, not on the fragment shown on
        // screen. material-stepper instead validates the step it is showing.
        Step step = adapter.createStep(currentStep);
        VerificationError error = step.validate();
        if (error != null) {
            step.showError(error);
            if (listener != null) listener.onError(error);
            return;
        }
        if (currentStep == adapter.getCount() - 1) {
            if (listener != null) listener.onCompleted(button);
            return;
        }
        currentStep++;
        showStep();
    }

    private void showStep() {
        if (adapter == null || adapter.getCount() == 0) return;
        StepViewModel model = adapter.getViewModel(currentStep);
        backButton.setText(TextUtils.isEmpty(model.getBackButtonLabel()) ? "Back" : model.getBackButtonLabel());
        nextButton.setText(TextUtils.isEmpty(model.getEndButtonLabel()) ? "Next" : model.getEndButtonLabel());
        // A new step is created and swapped in with a fragment transaction every time a step is
        // shown, so no earlier step instance is kept. material-stepper instead pages its step
        // fragments through a ViewPager.
        Step step = adapter.createStep(currentStep);
        adapter.getFragmentManager().beginTransaction().replace(content.getId(), (Fragment) step).commitNow();
        step.onSelected();
        if (listener != null) listener.onStepSelected(currentStep);
    }
}
