/*
 * Loader tied to a PendingTourDownload whose id depends on a mode. Mode 0, the default, returns
 * the custom tour id, and any other value returns the temporary one.
 */
package app.service.loader;

import app.panorama.model5.PendingTourDownload;

public abstract class ModeAwareLoader<T> extends AbstractLoader implements ModeSetter, IdSource {


    public PendingTourDownload source;
    public Integer mode;

    public ModeAwareLoader(PendingTourDownload source) {
        this.source = source;
        mode = 0;
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
    }


    @Override
    public Long getId() {
        if (mode == 0) return source.getCustomTourId();
        else return source.getTempCustomTourId();
    }
}
