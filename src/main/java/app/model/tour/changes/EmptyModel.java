/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package app.model.tour.changes;

public class EmptyModel {
}
