/*
 * Checks that calling setupPlayerView a second time, after prepare, leaves the view with exactly
 * one child. The view is an anonymous subclass whose renderer, controller and binding hooks are
 * emptied, and createPlayer returns null, so the whole cycle runs without a GL context.
 */
package app.camera.logo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import app.render.pano.PanoRenderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PanoramaPlayerViewTest {

    @Test
    public void aRebuiltPlayerViewHoldsOnlyItsNewPanoramaView() {
        // The renderer needs GL, which is not here: the view is built and torn down without one.
        PanoramaPlayerView view = new PanoramaPlayerView(Robolectric.buildActivity(Activity.class).setup().get()) {
            @Override
            public PanoRenderer createPlayer() {
                return null;
            }

            @Override
            public void bindRenderer() {
            }

            @Override
            public void createControllers() {
            }

            @Override
            public void initPlayerBindings() {
            }
        };
        // The first setup, prepare and second setup run in this order; the assertion expects the
        // second setup to replace the child the first one added, not to add a second one.
        view.setupPlayerView();
        view.prepare();
        view.setupPlayerView();

        assertEquals(1, view.getChildCount());
    }
}
