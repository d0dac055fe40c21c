package core.source;

/**
 * A source shown from one of several textures of the loaded media.
 */
public interface MultiTextureSource {
    int getTextureIndex();
}
