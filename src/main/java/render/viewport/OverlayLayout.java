/*
 * Lays out two viewports: the whole surface for the main pass, and an overlay region where a
 * separate BaseModel scene is drawn with its own camera. setSize builds the regions, taking the
 * overlay rectangle from the optional OverlayProvider or defaulting to the bottom third. For each
 * region the camera overload of renderRegion sets up the viewport and the material overload draws.
 * Index 0 uses the base behaviour; other indexes prepare, texture and draw the overlay scene.
 */
package render.viewport;

import android.opengl.GLES20;

import app.render.pano.BasePanoRenderer;
import app.panorama.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class OverlayLayout extends ViewportLayout {

    public BaseModel scene;
    public OverlayProvider provider;

    public void setScene(BaseModel scene) {
        this.scene = scene;
    }

    @Override
    public void clearRegions() {
        super.clearRegions();
        scene = null;
    }

    @Override
    public void setSize(int width, int height) {
        super.setSize(width, height);

        List<Region> regions = new ArrayList<>();
        regions.add(new Region(0, 0, width, height));

        Region region = null;
        if (provider != null) {
            // The provider must return a region, since the flip below dereferences it. For
            // example, height 1000 with provider y 100 and height 200 gives GL y 700.
            region = provider.provideRegion(width, height);
            // the provider measures y from the top, GL from the bottom
            region.y = height - region.y - region.height;
        }

        regions.add(region == null ? new Region(0, 0, width, height / 3) : region);
        this.regions = regions;
    }

    @Override
    public void renderRegion(int idx, BasePanoRenderer renderer, Region region, org.rajawali3d.cameras.Camera target) {
        if (idx == INDEX_FIRST) {
            super.renderRegion(idx, renderer, region, target);
        } else {
            BaseModel scene = this.scene;
            if (scene != null) {
                // The overlay model is prepared lazily, on the first overlay pass that finds a
                // current source. Until then nothing is set up or drawn for it.
                if (!scene.isModelInitialized() && renderer.getSourceManager().getCurrentSource() != null) {
                    scene.prepareModel(renderer, renderer.getSourceManager().getCurrentSource());
                }
                // The scene's textures are reset only when the renderer's primary texture exists
                // and differs from the scene's, so an unchanged texture is not set again every
                // frame.
                if (renderer.getMediaSource().getPrimaryTexture() != null && (scene.getTexture() == null || !scene.getTexture().equals(renderer.getMediaSource().getPrimaryTexture()))) {
                    scene.setTextureSafe(renderer.getMediaSource().getPrimaryTexture(), renderer.getMediaSource().getSecondaryTexture());
                }
                if (scene.isModelInitialized()) {
                    // render viewport
                    GLES20.glViewport(region.x + offsetX, region.y + offsetY, region.width, region.height);
                    scene.getCamera().setProjectionMatrix(region.width, region.height);
                }
            }
        }
    }

    @Override
    public void renderRegion(int idx, BasePanoRenderer renderer, Region region, org.rajawali3d.materials.Material pass) {
        // render scene
        if (idx == INDEX_FIRST) {
            super.renderRegion(idx, renderer, region, pass);
        } else if (scene != null && scene.isModelInitialized()) {
            org.rajawali3d.math.Matrix4 projectionTransform = scene.getCamera().getProjectionMatrix();
            org.rajawali3d.math.Matrix4 modelViewTransform = scene.getCamera().getViewMatrix();

            // An invisible region still gets its viewport and camera set, but its scene draw is
            // skipped here.
            if (region.isVisible()) {
                scene.render(scene.getCamera(), projectionTransform.clone().multiply(modelViewTransform), projectionTransform, modelViewTransform, pass);
            }
        }
    }

    public void setProvider(OverlayProvider provider) {
        this.provider = provider;
    }

    public interface OverlayProvider {
        Region provideRegion(int width, int height);
    }

}
