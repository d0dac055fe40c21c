/*
 * Supplies an integer identifier through getId.
 */
package app.gl.texture;

public interface IdProvider {
    int getId();
}
