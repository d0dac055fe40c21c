// Stand-in for material-stepper's StepViewModel (com.stepstone.stepper.viewmodel), not served here.
package com.stepstone.stepper.viewmodel;

import android.content.Context;

import androidx.annotation.StringRes;

public class StepViewModel {

    private final CharSequence title;
    private final CharSequence backButtonLabel;
    private final CharSequence endButtonLabel;

    private StepViewModel(CharSequence title, CharSequence backButtonLabel, CharSequence endButtonLabel) {
        this.title = title;
        this.backButtonLabel = backButtonLabel;
        this.endButtonLabel = endButtonLabel;
    }

    public CharSequence getTitle() {
        return title;
    }

    public CharSequence getBackButtonLabel() {
        return backButtonLabel;
    }

    public CharSequence getEndButtonLabel() {
        return endButtonLabel;
    }

    public static class Builder {

        private final Context context;
        private CharSequence title;
        private CharSequence backButtonLabel;
        private CharSequence endButtonLabel;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * The library's Builder also accepts a CharSequence label; this stub only takes a string
         * resource id.
         */
        public Builder setBackButtonLabel(@StringRes int label) {
            this.backButtonLabel = context.getString(label);
            return this;
        }

        public Builder setEndButtonLabel(@StringRes int label) {
            this.endButtonLabel = context.getString(label);
            return this;
        }

        public StepViewModel create() {
            return new StepViewModel(title, backButtonLabel, endButtonLabel);
        }
    }
}
