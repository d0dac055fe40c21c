/*
 * A callback that receives an alpha value as a float.
 */
package app.panorama.event;

public interface AlphaListener {
    void onAlpha(float alpha);
}
