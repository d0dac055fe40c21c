// Stand-in for the texture base of the Rajawali build the app was made with (an owner-id constructor,
// a texture transform, a resize step, and add/remove/replace/reset open to subclasses in other packages),
// built on Rajawali 1.1.970's ATexture, whose lifecycle methods are package-private.
package org.rajawali3d.materials.textures;

import engine.core.math.Transform;

public class GlTexture extends ATexture {
    protected Transform mTransform;

    public GlTexture(String ownerIdentity, TextureType textureType, String textureName) {
        super(textureType, textureName);
        setOwnerIdentity(ownerIdentity);
    }

    public GlTexture(ATexture other) {
        super(other);
    }

    public void setTransform(Transform transform) {
        mTransform = transform;
    }

    public Transform getTransform() {
        return mTransform;
    }

    @Override
    public ATexture clone() {
        return new GlTexture(this);
    }

    /**
     * This body is empty, as are remove, replace, reset and resize, so nothing reaches GL;
     * Rajawali's textures create and upload theirs in add.
     */
    @Override
    public void add() throws TextureException {
    }

    @Override
    public void remove() throws TextureException {
    }

    @Override
    public void replace() throws TextureException {
    }

    @Override
    public void reset() throws TextureException {
    }

    public void resize() throws TextureException {
    }
}
