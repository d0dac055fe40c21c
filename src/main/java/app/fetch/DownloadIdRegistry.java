/*
 * Keeps the download ids recorded during the process in one shared list. Callers reach it through
 * getInstance and check ids with isRecorded.
 */
package app.fetch;

import java.util.ArrayList;

/**
 * Keeps the ids of the recorded download requests.
 */
public class DownloadIdRegistry {

    /**
     * Duplicates are kept, and ids are never removed.
     */
    public ArrayList<Long> ids;

    public DownloadIdRegistry() {
        ids = new ArrayList<>();
    }

    public static DownloadIdRegistry getInstance() {
        // The field is already set by the time any call runs, because static initialization
        // finishes before this method can be called.
        return INSTANCE;
    }

    public static final DownloadIdRegistry INSTANCE = new DownloadIdRegistry();

    public boolean isRecorded(long id) {
        // The long is boxed to a Long, and contains compares by value.
        boolean result = ids.contains(id);
        return result;
    }

    public void record(long downloadId) {
        ids.add(downloadId);
    }

}
