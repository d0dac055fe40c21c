package app.model.tour.changes;

/**
 * Has no fields; carries no data.
 */
public class PlaceholderModel {
}
