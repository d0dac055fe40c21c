/*
 * Keeps named features in a concurrent map, passes the renderer to the feature types that need it
 * when they are added, and sends each dispatched event to every feature while dispatch is enabled.
 * Features are looked up by tag or by exact class. Removing a feature releases it, and releasing
 * the manager releases every feature and drops the map, so the manager cannot be used afterwards.
 */
package app.control;

import app.render.pano.PanoRenderer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Manages the features attached to a renderer.
 */
public class FeatureManager implements FeatureRegistry {

    // Controller type
    public static final int TYPE_TOUCH = 1;
    /**
     * Flag value that the histogram and orientation features assign to their flags to mark
     * themselves as render-event features.
     */
    public static final int TYPE_RENDER = 2;

    /**
     * Concurrent, so events can be dispatched while features are added or removed; it rejects null
     * keys and values, which is why the methods below check for null first.
     */
    public Map<String, Feature> features = new ConcurrentHashMap<String, Feature>();

    public boolean enabled = true;
    // Context for all features
    public PanoRenderer context;

    public FeatureManager(PanoRenderer context) {
        this.context = context;
    }

    public void release() {
        context = null;
        if (features != null) {
            for (Map.Entry<String, Feature> f : features.entrySet()) {
                f.getValue().release();
            }
            features.clear();
            features = null;
        }
    }

    public void setAllEnabled(boolean enabled) {
        this.enabled = enabled;
        for (Map.Entry<String, Feature> f : features.entrySet()) {
            f.getValue().setEnabled(this.enabled);
        }
    }

    @Override
    public Feature getFeature(String tag) {
        if (tag != null) {
            return features.get(tag);
        }
        return null;
    }

    @Override
    public void removeFeature(String tag) {
        if (tag != null) {
            if (features.get(tag) != null) {
                Feature f = features.remove(tag);
                if (f != null)
                    f.release();
            }
        }
    }

    /**
     * Only gates dispatchEvent; unlike setAllEnabled it leaves each feature's own enabled state
     * untouched.
     */
    public void setDispatchEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void addFeature(String tag, Feature feature) {
        if (tag != null && feature != null) {
            features.put(tag, feature);
            // set feature context
            if (feature instanceof ThumbnailFactory) {
                ((ThumbnailFactory) feature).attachContext(context);
            } else if (feature instanceof OrientationFeature) {
                ((OrientationFeature) feature).attachContext(context);
            }
        }
    }

    /**
     * Matches the runtime class exactly, so a subclass instance is not found; if several features
     * match, which one is returned depends on map iteration order.
     */
    public Feature getFeatureByClass(Class cls) {
        if (cls != null) {
            for (Map.Entry<String, Feature> f : features.entrySet()) {
                if (cls.equals(f.getValue().getClass())) {
                    return f.getValue();
                }
            }
        }
        return null;
    }

    /** {@see ControllerBase#onEvent}*/
    public void dispatchEvent(int eventType, Object... payload) {
        if (enabled) {
            for (Map.Entry<String, Feature> f : features.entrySet()) {
                f.getValue().onEvent(eventType, payload);
            }
        }
    }

}
