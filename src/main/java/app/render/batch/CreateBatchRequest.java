/*
 * Describes a bitmap batch to create: a grid count plus a pixel size, either given explicitly or
 * taken from the engine's tile size.
 */
package app.render.batch;

import app.engine.EngineState;

/**
 * Asks for a batch of columns bitmaps of width by height; without a size the batch holds tiles.
 */
public class CreateBatchRequest extends BatchRequest {
    public final int columns;
    public final int rows;
    public final int width;
    public final int height;

    /**
     * The explicit-size form always sets a single row.
     */
    public CreateBatchRequest(String key, int columns, int width, int height) {
        super(key);
        this.columns = columns;
        this.rows = 1;
        this.width = width;
        this.height = height;
    }

    /**
     * The tile size is copied from EngineState's static fields when the request is built, so later
     * changes there do not affect this request.
     */
    public CreateBatchRequest(String key, int columns, int rows) {
        super(key);
        this.columns = columns;
        this.rows = rows;
        this.width = EngineState.tileWidth;
        this.height = EngineState.tileHeight;
    }

    @Override
    public Type getType() {
        return Type.CREATE_BATCH;
    }

    public int getColumns() {
        return columns;
    }

    public int getRows() {
        return rows;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
