// Stand-in for Places 2.x com.google.android.libraries.places.api.model.TypeFilter, which the served Places 6.0.2
// no longer holds; each filter names the PlaceTypes value that PlaceAutocomplete filters by.
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
    /**
     * Lacks the library's ADDRESS, CITIES, GEOCODE and REGIONS.
     */
    ESTABLISHMENT(PlaceTypes.ESTABLISHMENT);

    private final String type;

    TypeFilter(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
