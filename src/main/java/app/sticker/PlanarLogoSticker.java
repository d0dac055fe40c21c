/*
 * A planar sticker variant that always reports itself as locked. On its first update it copies the
 * model's pre- and post-rotation matrices and then builds its grid geometry.
 */
package app.sticker;

import app.panorama.model.BaseModel;

import org.rajawali3d.materials.textures.ATexture;

public class PlanarLogoSticker extends PlanarSticker {
    public final static String TAG2 = PlanarLogoSticker.class.getSimpleName();

    /***
     * @param angle degree
     */
    public PlanarLogoSticker(String name, int textImageWidth, int textImageHeight, int x, int y, float r, double angle, float rotation, float alpha, ATexture texture) {
        super(name, textImageWidth, textImageHeight, x, y, r, angle, rotation, alpha, texture);
    }


    @Override
    public void update(BaseModel model) {
        if (!prepared) {
            // Clones are stored, so later changes to the model's matrices leave this sticker where
            // it was first placed.
            preMatrix = model.getPreRotation().clone();
            postMatrix = model.getPostRotation().clone();
            buildGeometry();
            prepared = true;
        }
    }

    @Override
    public boolean isLocked() {
        return true;
    }
}
