/*
 * Rotates the camera so the panorama follows a drag. start maps the touch point to world space
 * with a view matrix from ViewMatrixCache and converts it to angles. Each move maps the new point
 * with that same matrix, measures the angle offset from the start, and applies to pitch and yaw
 * only the part not yet applied. end clears started, after which move does nothing until the next
 * start.
 */
package app.touch.motion;

import app.panorama.scene.camera.Camera2;

/**
 * Pans the panorama camera in response to
 * touch events.
 */
public class PanHandler implements TouchGestureListener {
    public boolean started = false;
    public int offsetX;
    public int offsetY;
    public float[] matrix;
    public ViewMatrixCache matrixCache;
    public Camera2 camera;
    public float startPosition[];
    public float startScreen[];
    public float lastPosition[];

    public PanHandler(Camera2 camera) {
        this.camera = camera;
        this.matrixCache = new ViewMatrixCache(camera);
        this.matrix = new float[16];
    }

    @Override
    public void start(float[] position) {
        // Offsets are measured from the start point, so none has been applied yet.
        this.lastPosition = new float[]{0, 0};
        // The matrix is taken once per drag and reused by every move of that drag.
        this.matrix = this.matrixCache.getMatrix();
        this.startScreen = Camera2.screenToWorld(position,
                this.offsetX, this.offsetY, this.matrix);
        this.startPosition = Camera2.vectorToAngles(this.startScreen);
        this.started = true;
    }

    @Override
    public void end() {
        this.started = false;
    }

    @Override
    public void move(float[] position) {
        if (this.started) {
            float currentScreen[] = Camera2.screenToWorld(position,
                    this.offsetX, this.offsetY, this.matrix);
            float currentPosition[] = Camera2
                    .vectorToAngles(currentScreen);
            // Example: start angles (10, 20) and current (13, 23) give an offset of (3, 3); if the
            // last move reached (2, 1), pitch turns by 1 and yaw by 2.
            float newPosition[] = new float[]{
                    currentPosition[0] - this.startPosition[0],
                    currentPosition[1] - this.startPosition[1]};
            float delta[] = new float[]{
                    newPosition[0] - this.lastPosition[0],
                    newPosition[1] - this.lastPosition[1]};

            camera.rotate(camera.getPitch() + delta[0], camera.getYaw() + delta[1]);
            this.lastPosition[0] = newPosition[0];
            this.lastPosition[1] = newPosition[1];
        }
    }

    /**
     * @param offsetX the offsetX to set
     */
    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    /**
     * @param offsetY the offsetY to set
     */
    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    /**
     * @return the offsetX
     */
    public int getOffsetX() {
        return this.offsetX;
    }

    /**
     * @return the offsetY
     */
    public int getOffsetY() {
        return this.offsetY;
    }

    /**
     * @return if drag is in progress
     */
    public boolean isStarted() {
        return this.started;
    }
}
