/*
 * Factories that construct tile requests. The variants take a path with a bitmap, a texture region
 * (x, y, width, height and an opacity flag), a bare id, or a label with a path.
 */
package app.camera.control;

import android.graphics.Bitmap;

import app.tile.provider.RegionTileRequest;
import app.tile.provider.TileRequest;

public class ItemFactory {

    public static TileRequest createImageItem(String filePath, Bitmap bitmap) {
        TileRequest imageItem = new TileRequest(filePath);
        // The bitmap is attached after construction.
        imageItem.setBitmap(bitmap);

        return imageItem;
    }

    public static RegionTileRequest createRangeItem(String textureId, String filePath, int x, int y, int width, int height, boolean isOpaque) {
        // Arguments pass through to the constructor in the same order.
        return new RegionTileRequest(textureId, filePath, x, y, width, height, isOpaque);
    }

    public static TileRequest createTextItem(String textId) {
        TileRequest textItem = new TileRequest(textId);

        return textItem;
    }

    public static TileRequest createLabeledItem(String label, String path) {
        TileRequest labeledItem = new TileRequest(label, path);

        return labeledItem;
    }
}
