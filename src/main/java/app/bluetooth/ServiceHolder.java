/*
 * Pairs a Record service with an integer id; the service setter casts from Object, so it accepts
 * only a Record or null.
 */
package app.bluetooth;

public class ServiceHolder {
    public int serviceId;
    public Record service;

    private void setService(Object v) {
        this.service = (Record) v;
    }
    private void setServiceId(int v) {
        this.serviceId = v;
    }
}
