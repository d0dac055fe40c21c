/*
 * Supplies the worker with the next load request, or null when none is waiting.
 */
package app.card;

import app.model.tour.changes.PanoramaLoadRequest;

public interface EntrySource
{
    PanoramaLoadRequest nextEntry();
}
