/*
 * Switches between one full-surface region and two halves split along the longer side. The region
 * list is rebuilt whenever size, enabled or reversed changes, and the LayoutListener is then told
 * the new mode. When the scene uses a dual texture, rendering shows child sphere.0 for the full
 * view and the first half and sphere.1 for the second half, setting visibility just before each
 * region draws. getLayoutMode reports 1 when disabled and the base 0 when enabled.
 */
package render.viewport;

import app.render.pano.BasePanoRenderer;
import app.panorama.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class SplitLayout extends ViewportLayout {

    public boolean enabled;
    public boolean reversed;

    public SplitLayout(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Rebuilds the regions from the stored size. Before the first setSize that size is 0, so
        // the regions have zero size.
        setSize(width, height);
        if (listener != null) {
            listener.onLayoutModeChanged(getLayoutMode());
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void toggleReversed() {
        reversed = !reversed;
        setSize(width, height);
        if (listener != null) {
            listener.onLayoutModeChanged(getLayoutMode());
        }
    }

    @Override
    public int getLayoutMode() {
        if (!enabled) {
            return 1;
        }
        return super.getLayoutMode();
    }

    @Override
    public synchronized void setSize(int width, int height) {
        super.setSize(width, height);

        List<Region> regions = new ArrayList<>();
        if (isEnabled()) {
            regions.add(new Region(0, 0, width, height));
        } else if (width > height) {
            int half = width / 2;

            if (!reversed) {
                regions.add(new Region(0, 0, half, height));
                regions.add(new Region(half, 0, half, height));
            } else {
                regions.add(new Region(half, 0, half, height));
                regions.add(new Region(0, 0, half, height));
            }
        } else {
            // Portrait splits top and bottom. GL's origin is bottom-left, so y = half is the upper
            // half and the unreversed order lists the top first. For example, 1080x1920 gives
            // regions at y 960 and then y 0, each 960 high.
            int half = height / 2;

            if (!reversed) {
                regions.add(new Region(0, half, width, half));
                regions.add(new Region(0, 0, width, half));
            } else {
                regions.add(new Region(0, 0, width, half));
                regions.add(new Region(0, half, width, half));
            }
        }

        this.regions = regions;
    }

    @Override
    public void renderRegion(int idx, BasePanoRenderer renderer, Region region, org.rajawali3d.cameras.Camera target) {
        super.renderRegion(idx, renderer, region, target);
    }

    @Override
    public void renderRegion(int idx, BasePanoRenderer renderer, Region region, org.rajawali3d.materials.Material pass) {
        // Visibility is set on the shared scene before each draw, so the position of a region in
        // the list decides which sphere it shows.
        BaseModel scene = renderer.getScene();

        if (isEnabled()) {
            if (scene != null && scene.usesDualTexture()) {
                applySphereDefault(scene);
            }
        } else {
            if (scene != null && scene.usesDualTexture()) {
                if (idx == INDEX_FIRST) {
                    applySphereDefault(scene);
                } else {
                    applySphereSwap(scene);
                }
            }
        }

        super.renderRegion(idx, renderer, region, pass);
    }
    /**
     * Either child may be missing; each one is changed only if it is found.
     */
    private void applySphereDefault(BaseModel scene) {
        if (scene.findChild("sphere.0") != null) {
            scene.findChild("sphere.0").setVisible(true);
        }
        if (scene.findChild("sphere.1") != null) {
            scene.findChild("sphere.1").setVisible(false);
        }
    }

    private void applySphereSwap(BaseModel scene) {
        if (scene.findChild("sphere.0") != null) {
            scene.findChild("sphere.0").setVisible(false);
        }
        if (scene.findChild("sphere.1") != null) {
            scene.findChild("sphere.1").setVisible(true);
        }
    }

    @Override
    public void onModeChanged(int mode) {
        super.onModeChanged(mode);
    }
}
