/*
 * Player without media that turns surface and GL target calls into callbacks for a subclass to
 * handle. Only the main surface is tracked, so a replaced one can be reported destroyed, while
 * second surfaces and GL targets pass straight through untracked. Here every callback does nothing
 * and every flag reports false.
 */
package media.sdk.support.ui.player.base;

import android.view.Surface;

import com.melsatra.arplayer.GlTarget;

import app.camera.logo.EmptyMediaPlayer;

/**
 * A player with no media of its own whose output surfaces come from a live source: the renderer's
 * surface and GL target calls are reported to the on...Created and on...Destroyed callbacks, the
 * next surface being the second stream's surface.
 */
public class SurfacePlayer extends EmptyMediaPlayer {
    private Surface surface;

    @Override
    public void setSurface(Surface s) {
        // Passing a different surface first reports the held one destroyed. Passing the same
        // surface again reports it created a second time, with no destroyed call.
        if (surface != null && surface != s) {
            onSurfaceDestroyed(surface);
        }
        surface = s;
        // Null clears the held surface without a created callback.
        if (s != null) {
            onSurfaceCreated(s);
        }
    }

    @Override
    public void releaseSurface(Surface s) {
        // Clears the held surface only if it matches, but reports the given surface destroyed
        // either way.
        if (surface == s) {
            surface = null;
        }
        onSurfaceDestroyed(s);
    }

    @Override
    public void setNextSurface(Surface s) {
        onSecondSurfaceCreated(s);
    }

    @Override
    public void clearNextSurface(Surface s) {
        onSecondSurfaceDestroyed(s);
    }

    @Override
    public void setGlTarget(GlTarget target) {
        onGlTargetCreated(target);
    }

    @Override
    public void clearGlTarget(GlTarget target) {
        onGlTargetDestroyed(target);
    }

    public void onSurfaceCreated(Surface surface) {
    }

    public void onSurfaceDestroyed(Surface surface) {
    }

    public void onSecondSurfaceCreated(Surface surface) {
    }

    public void onSecondSurfaceDestroyed(Surface surface) {
    }

    public void onGlTargetCreated(GlTarget target) {
    }

    public void onGlTargetDestroyed(GlTarget target) {
    }

    public boolean isStreamEnabled() {
        return false;
    }

    public boolean isDualStream() {
        return false;
    }

    public boolean isLooping() {
        return false;
    }
}
