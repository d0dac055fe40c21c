package app.panorama.sync3;

/**
 * Steps that implement this are handed the upload session they run in.
 */
public interface StepsReceiver {

    void setSteps(EvlaRixSteps steps);

}
