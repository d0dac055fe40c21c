package app.panorama.model;

import app.sticker.Sticker;
import app.sticker.StickerManager;
import engine.core.Config;
import engine.core.math.Transform;
import org.rajawali3d.math.vector.Vector3;

public abstract class ModelBase extends BaseModel {
    /**
     * Created with this model as owner.
     */
    public StickerManager modelState = new StickerManager(this);
    public ModelBase(String name) {
        super(name);
    }
    public ModelBase(String name, int cameraCount) {
        super(name, cameraCount);
    }

	@Override
	public StickerManager getModelState() {
		return modelState;
	}

    @Override
    public void applyPose(Transform localPose) {
        super.applyPose(localPose);
        // Stickers are children of the last object
        Config renderable = children.get(this.children.size() - 1);
        int count = renderable.getChildCount();
        for (int i = 0; i < count; i++) {
            Object child = renderable.getChildAt(i);
            if (child instanceof Sticker) {
                Sticker sticker = (Sticker) child;
                // Stickers take the pose as a pre-matrix here and as a post-matrix in restorePose.
                sticker.setPreMatrix(localPose);
                sticker.setVisible(true);
            }
        }
    }

    @Override
    public void restorePose(Transform localPose) {
        super.restorePose(localPose);
        // Stickers are children of the last object
        Config renderable = children.get(this.children.size() - 1);
        int count = renderable.getChildCount();
        for (int i = 0; i < count; i++) {
            Object child = renderable.getChildAt(i);
            if (child instanceof Sticker) {
                Sticker sticker = (Sticker) child;
                sticker.setPostMatrix(localPose);
                sticker.setVisible(true);
            }
        }
    }

    /**
     * Always returns null; subclasses that support picking override it.
     */
    synchronized public Vector3 screenToVector(float x, float y) {
        return null;
    }
}
