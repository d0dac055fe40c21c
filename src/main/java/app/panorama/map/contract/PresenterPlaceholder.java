/*
 * Empty class with no fields or methods.
 */
package app.panorama.map.contract;

public class PresenterPlaceholder {
}
