package app.syranex.load;

/**
 * Keys for the sections split out of the demo tour JSON, one per top-level field.
 */
public enum TourSection {

    /**
     * Tour
     */
    TOUR,

    /**
     * Groups
     */
    GROUPS,

    /**
     * Layers
     */
    LAYERS,

    /**
     * Panoramas
     */
    PANORAMAS,

    /**
     * Panorama arrow connections
     */
    PANORAMAS_ARROW_CONNECTIONS

}
