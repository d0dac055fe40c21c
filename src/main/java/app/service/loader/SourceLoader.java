/*
 * Plain loader bound to a Tour. getId returns the temporary SW tour id while secondary is true and
 * the custom tour id otherwise. secondary starts false.
 */
package app.service.loader;

import app.panorama.model5.Tour;

public abstract class SourceLoader<T> extends AbstractLoader<T>
        implements IdProvider, SecondaryToggle {


    public Tour source;
    public boolean secondary;

    public SourceLoader(Tour source) {
        this.source = source;
        secondary = false;
    }

    @Override
    public Long getId() {
        if (secondary) return source.getTempIdCustomTourForSw();
        else return source.getCustomTourId();
    }

    @Override
    public void setSecondary(boolean secondary) {
        this.secondary = secondary;
    }
}
