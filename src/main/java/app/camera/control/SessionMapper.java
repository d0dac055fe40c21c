/*
 * Maps a panorama to and from a pending-download record, and selects stale tour downloads.
 * buildRecord copies the panorama's location, description and link into a new record. applyRecord
 * writes those three fields back onto a panorama, so a round trip restores them.
 */
package app.camera.control;

import app.panorama.model5.Panorama;
import app.panorama.model5.PendingDownload;
import app.panorama.model5.PendingTourDownload;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SessionMapper {

    public static PendingDownload buildRecord(Panorama panorama, int progress, long tourId) {
        PendingDownload pendingDownload = new PendingDownload();
        // The progress argument is stored as the record's source.
        pendingDownload.setSource(progress);
        pendingDownload.setLocation(panorama.getInfo());
        pendingDownload.setPanoramaName(panorama.getDescription());
        pendingDownload.setPanoramaPath(panorama.getDownloadLink());

        pendingDownload.setTourId(tourId);

        return pendingDownload;
    }

    public static void applyRecord(PendingDownload pendingDownload, Panorama panorama){
        panorama.setInfo(pendingDownload.getLocation());
        panorama.setDescription(pendingDownload.getPanoramaName());
        panorama.setDownloadLink(pendingDownload.getPanoramaPath());
    }

    public static List<PendingTourDownload> filterStale(List<PendingTourDownload> downloads) {
        List<PendingTourDownload> retrieve = new ArrayList<>();
        for (int i = 0, l = downloads.size(); i < l; i++) {
            PendingTourDownload expired = downloads.get(i);

            // Uses the absolute gap, so dates in the future count as well. toDays truncates, so 71
            // hours gives 2 days.
            Long duration = TimeUnit.MILLISECONDS.toDays(Math.abs(new Date().getTime() - expired.getDate()));
            // Only entries at least three whole days away are kept; 71 hours is not.
            if (duration > 2) {
                retrieve.add(expired);
            }
        }

        return retrieve;
    }
}
