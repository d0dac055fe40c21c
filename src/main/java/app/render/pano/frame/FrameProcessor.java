/*
 * Keeps an ordered list of steps and hands the same model to each in insertion order on process.
 * release empties the list, so later process calls do nothing.
 */
package app.render.pano.frame;

import java.util.ArrayList;
import java.util.List;

import app.panorama.model.BaseModel;

/**
 * Runs the registered per-frame steps on the model after each rendered frame.
 */
public class FrameProcessor {

    public interface Step {
        void process(BaseModel model);
    }

    public final List<Step> steps = new ArrayList<>();

    public void process(BaseModel model) {
        for (Step step : steps) {
            step.process(model);
        }
    }

    public void release() {
        steps.clear();
    }
}
