/*
 * Receives notice of the newly active media source or of a source error.
 */
package app.source;

import app.media.source.MediaSource;
import com.melsatra.insta360.arutils.exception.SourceException;

public interface SourceListener {
    void onSourceChanged(MediaSource source);

    void onError(SourceException e);
}
