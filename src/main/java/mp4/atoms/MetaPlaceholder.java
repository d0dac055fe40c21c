/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package mp4.atoms;

public class MetaPlaceholder{
}
