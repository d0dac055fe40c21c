/*
 * Keeps an ordered, shared list of media sources with a current-source pointer, and drives a
 * weakly held player through it. Navigation methods pick the previous or next entry, optionally
 * the nearest one of a given media type, wrapping around the list. They set currentSource, call
 * play(), and put the old source back if play() returns false. notifySourceChanged and
 * onSourceError clear the switching flag and forward to the listener. release() drops the list,
 * player and listener.
 */
package app.source;

import app.footage.DebugLog;
import app.media.source.MediaSource;
import app.media.source.MediaType;
import com.melsatra.insta360.arutils.exception.SourceException;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SourceManager {

    /**
     * Null only after release(); getSourceCount and getSource treat null as an empty list.
     */
    public List<MediaSource> sources = null;
    public MediaSource currentSource;
    /**
     * Weak, so this manager does not keep the player alive; once the player is collected, every
     * play method returns false.
     */
    public WeakReference<SourcePlayer> playerRef;
    public SourceListener listener;
    public boolean switching = false;

    public SourceManager(SourcePlayer player) {
        // Each list call is synchronized, and CopyOnWriteArrayList gives iterators a snapshot.
        sources = Collections.synchronizedList(new CopyOnWriteArrayList<MediaSource>());
        playerRef = new WeakReference<SourcePlayer>(player);
    }

    public void setSwitching(boolean switching) {
        this.switching = switching;
    }

    public synchronized boolean playPrevious() {
        if (getSourceCount() <= 0) {
            return false;
        }
        if (playerRef == null || playerRef.get() == null) {
            return false;
        }
        // Remembered so that a failed play() can restore the previous pointer.
        MediaSource lastSource = currentSource;
        MediaSource source = previousSource();
        if (source == null) {
            return false;
        }
        currentSource = source;
        // currentSource has already moved when play() runs; on false, the old source is restored
        // and false is returned.
        boolean result = playerRef.get().play();
        if (!result) {
            setCurrentSource(lastSource);
        }
        return result;
    }

    public synchronized boolean playPreviousOfType(MediaType type) {
        if (null == type) {
            return playPrevious();
        }
        if (getSourceCount() <= 0) {
            return false;
        }
        if (playerRef == null || playerRef.get() == null) {
            return false;
        }
        MediaSource lastSource = currentSource;
        // Same flow as playPrevious, but the candidate is the nearest earlier source whose type
        // equals type.
        MediaSource source = findPreviousOfType(type);
        if (source == null) {
            return false;
        }
        currentSource = source;
        boolean result = playerRef.get().play();
        if (!result) {
            setCurrentSource(lastSource);
        }
        return result;
    }

    public synchronized boolean playNext() {
        if (getSourceCount() <= 0) {
            return false;
        }
        if (playerRef == null || playerRef.get() == null) {
            return false;
        }
        MediaSource lastSource = currentSource;
        MediaSource source = nextSource();
        if (source == null) {
            return false;
        }
        currentSource = source;
        DebugLog.logInfo("SourceManager", "mCurrentSource :" + currentSource.getData().toString());
        boolean result = playerRef.get().play();
        if (!result) {
            setCurrentSource(lastSource);
        }
        return result;
    }

    public synchronized boolean playNextOfType(MediaType type) {
        if (null == type) {
            return playNext();
        }
        if (getSourceCount() <= 0) {
            return false;
        }
        if (playerRef == null || playerRef.get() == null) {
            return false;
        }
        MediaSource lastSource = currentSource;
        MediaSource source = findNextOfType(type);
        if (source == null) {
            return false;
        }
        currentSource = source;
        DebugLog.logInfo("SourceManager", "mCurrentSource :" + currentSource.getData().toString());
        boolean result = playerRef.get().play();
        if (!result) {
            setCurrentSource(lastSource);
        }
        return result;
    }

    /**
     * addSource appends even when the source is already listed, so replaying a source adds a
     * duplicate entry, and indexOf later finds the first copy. If the player is gone, false is
     * returned with currentSource left on the new source.
     */
    public synchronized boolean playSource(MediaSource source) {
        MediaSource lastSource = currentSource;
        addSource(source);
        setCurrentSource(source);
        if (playerRef == null || playerRef.get() == null) {
            return false;
        }
        boolean result = playerRef.get().play();
        if (!result) {
            setCurrentSource(lastSource);
        }
        return result;
    }

    /**
     * The result of prepare() is ignored.
     */
    public void notifyReady() {
        if (playerRef != null && playerRef.get() != null) {
            playerRef.get().prepare();
        }
    }

    public synchronized MediaSource previousSource() {
        if (getSourceCount() <= 0) {
            return null;
        }
        int lastIndex = indexOf(getCurrentSource());
        // Wraps backward: with 3 sources and the current one at index 0, (0 - 1 + 3) % 3 = 2
        // selects the last entry.
        int currentIndex = (lastIndex - 1 + getSourceCount()) % getSourceCount();
        DebugLog.logInfo("SourceManager", "currentIndex :" + currentIndex + " sourceSize :" + getSourceCount());
        return sources.get(currentIndex);
    }

    public synchronized MediaSource nextSource() {
        if (getSourceCount() <= 0) {
            return null;
        }
        int lastIndex = indexOf(getCurrentSource());
        DebugLog.logInfo("SourceManager", "lastIndex :" + lastIndex);
        // Wraps forward: with 3 sources and the current one at index 2, (2 + 1) % 3 = 0; a current
        // source that is not found (index -1) also yields 0.
        int currentIndex = (lastIndex + 1) % getSourceCount();
        DebugLog.logInfo("SourceManager", "currentIndex :" + currentIndex + " sourceSize :" + getSourceCount());
        return sources.get(currentIndex);
    }

    public synchronized MediaSource findPreviousOfType(MediaType type) {
        if (null == type) {
            return previousSource();
        }
        if (getSourceCount() <= 0) {
            return null;
        }
        int lastIndex = indexOf(getCurrentSource());
        DebugLog.logInfo("SourceManager", "lastIndex :" + lastIndex);
        int currentIndex = lastIndex;
        int i = 0;
        // Steps backward at most count times, so the last probe lands on the current source
        // itself. Example: with types [A, B, A], current index 1 and type B, the probes are 0, 2,
        // then 1, which returns the current source.
        while (i < getSourceCount()) {
            i++;
            currentIndex--;
            currentIndex = (currentIndex + getSourceCount()) % getSourceCount();
            DebugLog.logInfo("SourceManager", "currentIndex :" + currentIndex + " sourceSize :" + getSourceCount());
            MediaSource source = sources.get(currentIndex);
            if (source.getType().equals(type)) {
                return source;
            }
            if (i == getSourceCount()) {
                return null;
            }
        }
        return null;
    }

    public synchronized MediaSource findNextOfType(MediaType type) {
        if (null == type) {
            return nextSource();
        }
        if (getSourceCount() <= 0) {
            return null;
        }
        int lastIndex = indexOf(getCurrentSource());
        DebugLog.logInfo("SourceManager", "lastIndex :" + lastIndex);
        int currentIndex = lastIndex;
        int i = 0;
        // Forward search with the same lap limit. Example: with types [A, B, C], current index 0
        // and type C, the probes are 1 (B) then 2, which is returned.
        while (i < getSourceCount()) {
            i++;
            currentIndex++;
            currentIndex = currentIndex % getSourceCount();
            DebugLog.logInfo("SourceManager", "currentIndex :" + currentIndex + " sourceSize :" + getSourceCount());
            MediaSource source = sources.get(currentIndex);
            if (source.getType().equals(type)) {
                return source;
            }
            if (i == getSourceCount()) {
                return null;
            }
        }
        return null;
    }

    public void setListener(SourceListener listener) {
        this.listener = listener;
    }

    public MediaSource getCurrentSource() {
        return currentSource;
    }

    public void setCurrentSource(MediaSource currentSource) {
        this.currentSource = currentSource;
    }

    public void notifySourceChanged(MediaSource source) {
        // switching is cleared before the listener runs, so the listener already sees getSwitching
        // return false.
        switching = false;
        if (listener != null) {
            listener.onSourceChanged(source);
        }
    }

    public void onSourceError(SourceException e) {
        switching = false;
        if (listener != null) {
            listener.onError(e);
        }
    }

    public boolean getSwitching() {
        return switching;
    }

    public int getSourceCount() {
        return sources == null ? 0 : sources.size();
    }

    public MediaSource getSource(int index) {
        return sources == null ? null : sources.get(index);
    }

    public void addSource(MediaSource source) {
        sources.add(source);
        // The first source added to a manager that has no current source becomes current.
        if (currentSource == null) {
            currentSource = source;
        }
    }

    public void removeSource(MediaSource source) {
        // currentSource is not cleared here. If it was the removed entry and no other entry has
        // equal data, indexOf returns -1, and nextSource then starts from index 0.
        sources.remove(source);
    }

    public void insertSource(int index, MediaSource source) {
        sources.add(index, source);
        if (currentSource == null) {
            currentSource = source;
        }
    }

    public void removeSourceAt(int index) {
        sources.remove(index);
    }

    public void addAllSources(Collection<? extends MediaSource> mediaSources) {
        sources.addAll(mediaSources);
        // The current source becomes the list's first element, which may have been there before
        // the added collection.
        if (currentSource == null && sources.size() > 0) {
            currentSource = sources.get(0);
        }
    }

    public void clearSources() {
        sources.clear();
    }

    public void release() {
        if (sources != null) {
            sources.clear();
            // After this, getSourceCount returns 0 and getSource returns null, so the navigation
            // methods that check the count return false or null.
            sources = null;
        }
        currentSource = null;
        playerRef = null;
        listener = null;
    }

    /**
     * @return first index of source in sources
     */
    public int indexOf(MediaSource source) {
        // Matches by equals first, then by equal getData(), so a different object wrapping the
        // same data counts as the same source; a null source or a null entry never matches.
        for (int index = 0; index < sources.size(); index++) {
            if (source != null && sources.get(index) != null) {
                if (sources.get(index).equals(source)) {
                    return index;
                } else if (sources.get(index).getData().equals(source.getData())) {
                    return index;
                }
            }
        }
        return -1;
    }
}
