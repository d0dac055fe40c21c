/*
 * Looks up a per-frame exposure value for a presentation time, using the exposure list decoded
 * from the file's metadata. The constructor fills the list and a time offset once. Each lookup
 * shifts the query by that offset and binary-searches the list by timestamp.
 */
package app.footage;

import android.util.Log;

import java.util.List;

import app.zentabex.cache.ZentaBex;
import app.gyro.ExposureInfo;
import app.gyro.InfoListCodec;

public class ExposureTimeFinder {
    public List<ExposureInfo> exposureItems;
    public long timeOffsetUs;

    /**
     * If the metadata is missing or has no exposure data, exposureItems stays null and every
     * lookup returns 0.
     */
    public ExposureTimeFinder(String filePath) {
        ZentaBex zentaBex = ZentaBex.fromPath(filePath);
        if (zentaBex != null && zentaBex.hasExposureTimeData()) {
            zentaBex.loadGyroData();
            timeOffsetUs = zentaBex.getFirstFrameTimestamp();
            exposureItems = InfoListCodec.decodeExposureList(zentaBex.getExposureTimeData());
            if (exposureItems.isEmpty()) {
                Log.i("ExposureFinder", "exposure infos empty");
            }
        } else {
            Log.i("ExposureFinder", "no exposure time data");
        }
    }


    /**
     * Returns 0 outside the list's time span. Otherwise it uses the exact match or the first later
     * entry: timestamps 0, 10, 20 with a query of 15 end with first = 2 and pick the entry at 20.
     * The shutter speed is multiplied by 1000 and truncated.
     */
    public long getExposureTimeUs(long ptsUs) {
        if (exposureItems == null || exposureItems.isEmpty()) {
            return 0;
        }
        ptsUs += timeOffsetUs;
        if (ptsUs < exposureItems.get(0).getTimestamp()
                || ptsUs > exposureItems.get(exposureItems.size() - 1).getTimestamp()) {
            return 0;
        }
        int first = 0;
        int last = exposureItems.size() - 1;
        while (first <= last) {
            int mid = first + (last - first) / 2;
            long midTimeUs = exposureItems.get(mid).getTimestamp();
            if (midTimeUs < ptsUs) {
                first = mid + 1;
            } else if (midTimeUs > ptsUs) {
                last = mid - 1;
            } else {
                first = mid;
                break;
            }
        }
        return (long) (1000.0 * exposureItems.get(first).getShutterSpeed());
    }
}
