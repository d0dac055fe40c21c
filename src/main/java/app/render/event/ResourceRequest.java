/*
 * Request whose type is fixed to TYPE_RESOURCE by the constructor, wrapping one LoadRequest rather
 * than an image path.
 */
package app.render.event;

import app.gl.texture.LoadRequest;

public class ResourceRequest extends Request {
    public final LoadRequest resource;

    public ResourceRequest(LoadRequest loadRequest) {
        super(TYPE_RESOURCE);
        this.resource = loadRequest;
    }

    public LoadRequest getResource() {
        return this.resource;
    }
}
