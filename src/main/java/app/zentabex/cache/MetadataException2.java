/*
 * Checked exception that carries only a message string.
 */
package app.zentabex.cache;

public class MetadataException2 extends Exception {
    public MetadataException2(String e){
        super(e);
    }
}
