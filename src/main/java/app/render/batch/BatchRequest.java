/*
 * Abstract base pairing an immutable batch key with a type tag; each subclass fixes getType.
 */
package app.render.batch;

/**
 * A request about the bitmap batch stored under a key.
 */
public abstract class BatchRequest {
    public enum Type {
        CREATE_BATCH,
        DELETE_BATCH
    }

    public final String key;

    public BatchRequest(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public abstract Type getType();
}
