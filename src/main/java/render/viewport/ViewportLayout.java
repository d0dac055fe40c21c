/*
 * Base for splitting the drawing surface into rectangular regions, each drawn in two steps. The
 * camera overload of renderRegion sets the GL viewport, shifted by offsetX and offsetY, and sizes
 * the camera projection to the region. The material overload then renders the engine's scene.
 * Subclasses rebuild the regions in setSize and report a layout mode, 0 by default, which they may
 * pass to a LayoutListener.
 */
package render.viewport;

import android.opengl.GLES20;

import app.render.pano.BasePanoRenderer;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewportLayout {
    public static final int INDEX_FIRST = 0;
    public static final int INDEX_SECOND = 1;

    public int width, height;
    public int offsetX = 0;
    public int offsetY = 0;
    /**
     * The subclasses here replace this list in setSize rather than editing it, and getRegions
     * returns the same list object.
     */
    public List<Region> regions = new ArrayList<>();
    public LayoutListener listener = null;

    /**
     * Only stores the size. Subclasses call this first and then build their regions from it.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void clearRegions() {
        regions.clear();
    }

    public int getOffsetX() {
        return offsetX;
    }

    public List<Region> getRegions() {
        return regions;
    }

    public void setListener(LayoutListener listener) {
        this.listener = listener;
    }

    public void renderRegion(int idx, BasePanoRenderer renderer, Region region, org.rajawali3d.cameras.Camera target) {
        // render viewport
        GLES20.glViewport(region.x + offsetX, region.y + offsetY, region.width, region.height);
        // Sizing the projection to the region keeps its aspect ratio, for example 960x1080 for a
        // split half rather than the full surface.
        target.setProjectionMatrix(region.width, region.height);
    }

    public void renderRegion(int idx, BasePanoRenderer renderer, Region region, org.rajawali3d.materials.Material pass) {
        // render scene
        renderer.getEngine().render(pass);
    }

    public int getLayoutMode() {
        return 0;
    }

    public static class Region {
        public int x, y;
        public int width, height;
        /**
         * The base draw does not read this flag; OverlayLayout skips the overlay scene draw when
         * it is false.
         */
        public boolean visible = true;

        public Region(int x, int y, int width, int height) {
            this(x, y, width, height, true);
        }

        public Region(int x, int y, int width, int height, boolean visible) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.visible = visible;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public boolean isVisible() {
            return visible;
        }
    }

    public interface LayoutListener {
        void onLayoutModeChanged(int mode);
    }

    /**
     * Empty hook for mode changes; SplitLayout's override only calls this.
     */
    public void onModeChanged(int mode) {

    }

}
