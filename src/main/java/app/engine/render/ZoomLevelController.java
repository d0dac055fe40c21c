/*
 * Turns zoom changes into a level capped at 4 and tells host only when that level changes. The
 * constructor registers this with the current EngineState's gesture dispatcher, so init and
 * setInputState must run first.
 */
package app.engine.render;

import app.engine.EngineState;
import app.render.event.IntValueListener;
import app.map.gesture.detect.ZoomListener;
import geometry.culling.Bounds;

import java.util.ArrayList;
import java.util.List;

public class ZoomLevelController implements ZoomListener {
    public List<ZoomStep> steps;
    public int level;
    public IntValueListener host;
    public Bounds frustum;

    public ZoomLevelController(IntValueListener host) {
        this.host = host;
        level = 0;
        steps = new ArrayList<ZoomStep>() {{
            add(new ZoomStep(130, 140, 0));
            add(new ZoomStep(100, 130, 1));
            add(new ZoomStep(70, 100, 2));
            add(new ZoomStep(50, 70, 3));
            add(new ZoomStep(15, 50, 4));
        }};
        EngineState.getInstance()
                .getInputState()
                .dispatchEvent("CUSTOM_SCALE_GESTURE_DETECTOR_EVENT_MANAGER", this);
    }

    private float log2(float x) {
        // decent estimate of log2
        return (float) (Math.log(x) / Math.log(2));
    }

    @Override
    public void onZoomChanged(float zoom) {
        // Computes level = floor(log2(360 * viewMode / zoom / 512)), capped at 4 but not below:
        // viewMode 2048 and zoom 90 give 16, so level 4, and zoom 180 gives 8, so level 3.
        int l = (int) Math.min(4, Math.floor(log2(360 * EngineState.getInstance().getViewMode() / zoom / EngineState.tileHeight)));
        if (level != l) {
            level = l;
            host.onValueChanged(l);
        }
    }

    public int getLevel() {
        return level;
    }

    public void setFrustum(Bounds frustum) {
        this.frustum = frustum;
    }
}
