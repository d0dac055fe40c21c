/*
 * Carries only the key; getType reports DELETE_BATCH.
 */
package app.render.batch;

/**
 * Asks to delete the batch stored under a key.
 */
public class DeleteBatchRequest extends BatchRequest {

    public DeleteBatchRequest(String key) {
        super(key);
    }

    @Override
    public Type getType() {
        return Type.DELETE_BATCH;
    }
}
