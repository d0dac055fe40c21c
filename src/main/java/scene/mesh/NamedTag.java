/*
 * Holds a name fixed at construction in a public final field.
 */
package scene.mesh;

public class NamedTag {
    public final String name;
    public NamedTag(String name){
        this.name = name;
    }
}
