/*
 * Receives GLSceneRenderer's results: scan results from renderAsync and render results from
 * collectResults.
 */
package scene.element.render;

import app.gaze.scene.ScanResult;

import java.util.List;

public interface ResultListener {
    void onRenderComplete(List<ScanResult> results);
    void onCollected(List<RenderResult> results);
}
