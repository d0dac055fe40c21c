/*
 * Rate-limits GL error logging: while started, each tick reads the clock and, once INTERVAL_MS has
 * passed since start or the last check, logs the queued GL errors via GlUtils.checkGlErrors.
 */
package app.engine.render;

public class IntervalTimer {
    public static final int INTERVAL_MS = 5000;
    public long startTime;
    public long lastTime;
    public boolean running = false;

    public void start() {
        startTime = System.currentTimeMillis();
        running = true;
    }

    public void stop() {
        running = false;
    }

    public void tick() {
        if (running) {
            lastTime = System.currentTimeMillis();
            if (lastTime - startTime >= INTERVAL_MS) {
                startTime = lastTime;

                GlUtils.getInstance().checkGlErrors();
            }
        }
    }
}
