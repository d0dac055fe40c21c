package app.render.event;

/**
 * Base request tagged with an integer type, 1 to 4. Subclasses add their payload.
 */
public class Request {
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_TWO = 2;
    public final int type;

    public Request(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }
}
