/*
 * Declares what the sticker code relies on: loading a texture from a resource or a file path, or
 * assigning one with an explicit size, a per-model update, render-state setters, pre, post and
 * center transforms, a tag, a name, a lock flag and buildModel.
 */
package app.sticker;

import android.content.Context;

import app.panorama.model.BaseModel;

import org.rajawali3d.materials.textures.ATexture;

public interface Sticker {
    ATexture loadTexture(Context ctx, int resid);

    ATexture loadTexture(String filepath);

    ATexture setTextureSize(ATexture texture, int width, int height);

    void setBlendFunc(int sFactor, int dFactor);

    void update(BaseModel model);

    void setDoubleSided(boolean doubleSided);

    void setTransparent(boolean transparent);

    void setVisible(boolean visible);

    void setPreMatrix(org.rajawali3d.math.Matrix4 matrix);

    void setDirty(boolean dirty);

    void setPostMatrix(org.rajawali3d.math.Matrix4 matrix);

    void setCenter(org.rajawali3d.math.vector.Vector3 center);

    void setTag(Object tag);

    String getName();

    ATexture getTexture();

    Object getTag();


    boolean isLocked();

    void buildModel();

}
