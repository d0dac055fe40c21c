/*
 * GL texture that carries two public flags, enabled and mirrored, and whose clone goes through the
 * copy constructor.
 */
package gl.texture;

import org.rajawali3d.materials.textures.GlTexture;

public class FlaggedTexture extends GlTexture {
    public FlaggedTexture(FlaggedTexture texture) {
        // Only the superclass copy runs here, so a clone's enabled and mirrored start false rather
        // than taking the source's values.
        super(texture);
    }

    @Override
    public FlaggedTexture clone() {
        return new FlaggedTexture(this);
    }

    public boolean isEnabled() {
        return enabled;
    }
    public boolean isMirrored(){
        return mirrored;
    }

    public boolean enabled;
    public boolean mirrored;
}
