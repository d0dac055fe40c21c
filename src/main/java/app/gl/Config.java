package app.gl;

import org.rajawali3d.Object3D;

/**
 * Mesh base with the legacy (3D) mode switch: in that mode meshes draw with vertex colours instead
 * of generated UVs.
 */
public class Config extends Object3D {
    public static boolean legacyMode;
    public int renderMode;

    public void setFlipped(boolean flipped) {
        setBackSided(flipped);
    }

    public void setClearColor(int color) {
        setColor(color);
    }
}
