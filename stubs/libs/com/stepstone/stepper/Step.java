// Stand-in for material-stepper's Step (com.stepstone.stepper), not served here: one page of a StepperLayout.
package com.stepstone.stepper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Step {

    /** Returns null when the page may be left, an error otherwise. */
    @Nullable
    VerificationError validate();

    void onSelected();

    void showError(@NonNull VerificationError error);
}
