/*
 * Declares an empty public class with no fields or methods.
 */
package app.exif;

public class StorageHolder {
}
