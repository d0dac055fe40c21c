// Stand-in for Places 2.x com.google.android.libraries.places.widget.model.AutocompleteActivityMode, which the
// served Places 6.0.2 no longer holds; PlaceAutocomplete shows its own full-screen search.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    /**
     * Lacks the library's OVERLAY value.
     */
    FULLSCREEN
}
