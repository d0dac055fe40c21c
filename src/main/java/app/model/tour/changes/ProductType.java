package app.model.tour.changes;

/**
 * Product kinds; NONE stands for the absence of a product.
 */
public enum ProductType {
    NONE,
    GENERIC,
    SUBSCRIPTION,
    PERIOD;

}
