/*
 * Paged differ bound to a Tour. getId returns the temporary SW tour id while secondary is set and
 * the custom tour id otherwise. secondary starts false, so the custom tour id is used until
 * setSecondary(true) is called.
 */
package app.service.loader;

import app.panorama.model5.Tour;
import app.panorama.state2.PanoramaState;

public abstract class PagedSourceDiffer<T extends PanoramaState> extends PagedItemListDiffer<T>
        implements IdProvider, SecondaryToggle {


    public Tour source;
    public boolean secondary;

    public PagedSourceDiffer(Tour source) {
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
