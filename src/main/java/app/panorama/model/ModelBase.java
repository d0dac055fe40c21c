/*
 * Common base for panorama models that adds sticker handling. Each model owns a StickerManager,
 * which getHelper returns. Every pre- and post-rotation change is forwarded to the Sticker objects
 * attached under the model's last child, and those stickers are made visible. screenToVector
 * returns null here and is overridden where a model can map screen coordinates.
 */
package app.panorama.model;

import app.sticker.Sticker;
import app.sticker.StickerManager;
import org.rajawali3d.Object3D;
import org.rajawali3d.math.Matrix4;
import org.rajawali3d.math.vector.Vector3;

public abstract class ModelBase extends BaseModel {
    public StickerManager modelState = new StickerManager(this);
    public ModelBase(String name) {
        super(name);
    }
    public ModelBase(String name, int cameraCount) {
        super(name, cameraCount);
    }

	@Override
	public StickerManager getHelper() {
		return modelState;
	}

    @Override
    public void setPreRotation(Matrix4 localPose) {
        super.setPreRotation(localPose);
        // Stickers are children of the last object
        Object3D renderable = children.get(this.children.size() - 1);
        int count = renderable.getNumChildren();
        for (int i = 0; i < count; i++) {
            Object child = renderable.getChildAt(i);
            // Children that are not stickers are skipped; each sticker gets the new matrix and is
            // shown.
            if (child instanceof Sticker) {
                Sticker sticker = (Sticker) child;
                sticker.setPreMatrix(localPose);
                ((Object3D) child).setVisible(true);
            }
        }
    }

    @Override
    public void setPostRotation(Matrix4 localPose) {
        super.setPostRotation(localPose);
        // Stickers are children of the last object
        Object3D renderable = children.get(this.children.size() - 1);
        int count = renderable.getNumChildren();
        for (int i = 0; i < count; i++) {
            Object child = renderable.getChildAt(i);
            if (child instanceof Sticker) {
                Sticker sticker = (Sticker) child;
                sticker.setPostMatrix(localPose);
                ((Object3D) child).setVisible(true);
            }
        }
    }

    synchronized public Vector3 screenToVector(float x, float y) {
        return null;
    }
}
