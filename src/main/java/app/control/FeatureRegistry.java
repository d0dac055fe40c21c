package app.control;

/**
 * A registry capable of registering new features,  handling features.
 * 能够注册新功能的注册表，处理功能。
 */
public interface FeatureRegistry {

    /**
     * Removing a feature also releases it.
     */
    void removeFeature(String tag);

    Feature getFeature(String tag);

    void addFeature(String tag, Feature feature);

}
