/*
 * Adds a planar width and height to BaseModel, always with a single layer, together with a
 * StickerManager and view parameters derived from the size or from field-of-view angles. Two
 * models count as the same only when class, width and height all match. New pre- and post-rotation
 * matrices are forwarded to each Sticker in the innermost layer, which is then marked dirty.
 */
package app.panorama.model;

import app.sticker.Sticker;
import app.sticker.StickerManager;

public abstract class SizedModel extends BaseModel {
    /**
     * Stays 0 until a constructor sets it; the height-only constructor uses a 2:1 ratio.
     */
    public float width = 0f;
    public float height = 0f;
    public StickerManager modelHelper;

    /**
     * Height 50 gives width 100 and view parameters of 100 by 50; the int casts truncate, so
     * height 2.5 gives 5 by 2.
     */
    public SizedModel(String name, float height) {
        super(name, 1);

        this.height = height;
        width = 2f * this.height;
        this.geometry = app.capture2.ViewParamsFactory.createDefaultSizedParams(name, (int) (2f * this.height), (int) this.height);

        modelHelper = new StickerManager(this);
    }

    /**
     * The angles reach createLimitedParams in the order fov, horz, roll, vert, which differs from
     * this constructor's parameter order.
     */
    public SizedModel(String name, float width, float height, double fov, double horz, double vert,
                      double roll) {
        super(name, 1);
        this.width = width;
        this.height = height;
        this.geometry = app.capture2.ViewParamsFactory.createLimitedParams(name, fov, horz, roll, vert);
        modelHelper = new StickerManager(this);
    }

    /**
     * Here the view parameters receive the segment counts, not the width and height.
     */
    public SizedModel(String name, float width, float height, int segmentsU, int segmentsV) {
        super(name, 1);
        this.width = width;
        this.height = height;
        this.geometry = app.capture2.ViewParamsFactory.createDefaultSizedParams(name, segmentsU, segmentsV);
        modelHelper = new StickerManager(this);
    }

    @Override
    public boolean isSameModel(BaseModel model) {
        boolean isSame = super.isSameModel(model);
        if (isSame) {
            SizedModel curr = (SizedModel) model;
            // Uses exact float equality, and both sizes must match.
            if (width == curr.width && height == curr.height) {
                return true;
            }
        }
        return false;
    }

    @Override
    public StickerManager getHelper() {
        return modelHelper;
    }

    public float getHeight() {
        return height;
    }

    public float getWidth() {
        return width;
    }

    /**
     * Needs geometry to be a PlaneCamera; otherwise the cast throws ClassCastException.
     */
    public void setWire(boolean wire) {
        ((org.rajawali3d.cameras.PlaneCamera) geometry).setWire(wire);
    }

    @Override
    public void setPreRotation(org.rajawali3d.math.Matrix4 rotation) {
        super.setPreRotation(rotation);

        // Only direct children of the innermost layer are checked, and nodes there that are not
        // Stickers are left alone.
        org.rajawali3d.Object3D lastChild = children.get(children.size() - 1);
        int childCount = lastChild.getNumChildren();
        for (int i = 0; i < childCount; i++) {
            org.rajawali3d.Object3D child = lastChild.getChildAt(i);
            if (child instanceof Sticker) {
                Sticker s = (Sticker) child;
                s.setPreMatrix(rotation);
                s.setDirty(true);
            }
        }
    }

    @Override
    public void setPostRotation(org.rajawali3d.math.Matrix4 rotation) {
        super.setPostRotation(rotation);

        org.rajawali3d.Object3D lastChild = children.get(children.size() - 1);
        int childCount = lastChild.getNumChildren();
        for (int i = 0; i < childCount; i++) {
            org.rajawali3d.Object3D child = lastChild.getChildAt(i);
            if (child instanceof Sticker) {
                Sticker s = (Sticker) child;
                s.setPostMatrix(rotation);
                s.setDirty(true);
            }
        }
    }
}
