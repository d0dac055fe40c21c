/*
 * Sets an implementer's mode; ModeAwareLoader uses 0 versus non-zero to choose its id.
 */
package app.service.loader;

public interface ModeSetter {

    void setMode(int mode);
}
