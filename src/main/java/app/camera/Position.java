/*
 * Holds integer x and y coordinates.
 */
package app.camera;

public class Position {
    public int x;
    public int y;

    private void setY(int v) { this.y = v; }
    private void setX(int v) { this.x = v; }
}
