/*
 * Base request tagged with an int type; the constants list codes 1 to 4, and ResourceRequest
 * always passes TYPE_RESOURCE.
 */
package app.render.event;

public class Request {
    public static final int TYPE_SIZED_IMAGE = 4;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_RESOURCE = 3;
    public static final int TYPE_MUTABLE_IMAGE = 2;
    public final int type;

    public Request(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }
}
