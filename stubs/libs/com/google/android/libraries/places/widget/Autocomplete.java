// Stand-in for Places 2.x com.google.android.libraries.places.widget.Autocomplete, which the served Places 6.0.2
// no longer holds. The search screen is PlaceAutocomplete's; the prediction it hands back is fetched as a Place
// with the fields the last built intent asked for.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class Autocomplete {

    private static final long FETCH_TIMEOUT_SECONDS = 15;

    private static Context context;
    private static List<Place.Field> fields;

    private Autocomplete() {
    }

    /**
     * Fetches the Place over the network, blocking for up to 15 seconds, and falls back to a Place
     * with only the id and display name; the library's version reads the Place already in the
     * intent.
     */
    public static Place getPlaceFromIntent(Intent intent) {
        AutocompletePrediction prediction = PlaceAutocomplete.getPredictionFromIntent(intent);
        FetchPlaceRequest request = FetchPlaceRequest.builder(prediction.getPlaceId(), fields)
                .setSessionToken(PlaceAutocomplete.getSessionTokenFromIntent(intent))
                .build();
        Task<FetchPlaceResponse> task = Places.createClient(context).fetchPlace(request);
        CountDownLatch done = new CountDownLatch(1);
        task.addOnCompleteListener(Runnable::run, result -> done.countDown());
        try {
            done.await(FETCH_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (task.isComplete() && task.isSuccessful()) {
            return task.getResult().getPlace();
        }
        return Place.builder()
                .setId(prediction.getPlaceId())
                .setDisplayName(prediction.getPrimaryText(null).toString())
                .build();
    }

    public static class IntentBuilder {

        private final List<Place.Field> fields;
        private List<String> types = Collections.emptyList();

        /**
         * The mode is ignored, while the library chooses a full-screen or overlay screen from it.
         */
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.fields = fields;
        }

        public IntentBuilder setTypeFilter(TypeFilter filter) {
            types = Collections.singletonList(filter.getType());
            return this;
        }

        public Intent build(Context context) {
            Autocomplete.context = context.getApplicationContext();
            Autocomplete.fields = fields;
            return new PlaceAutocomplete.IntentBuilder().setTypesFilter(types).build(context);
        }
    }
}
