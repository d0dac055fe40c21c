/*
 * Ties an index and a name to a Payload through three public fields and no methods.
 */
package app.camera;

public class PayloadEntry {
    public int index;
    public String name;
    public Payload payload;
}
