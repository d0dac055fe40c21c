/*
 * Kinds of request action; the camera, payment, sync and tour action classes each return one fixed
 * constant from this list.
 */
package app.api.request.action;

public enum ActionType2 {

    PAYMENT_STREET_VIEW,
    PAYMENT_TOUR,
    SYNCHRONIZATION,
    TOUR_NEW,
    TOUR_LIST,
    CAMERA_CONNECT,
    USER_REGISTER;
}
