/*
 * Marker type that lets one map hold both object and array payloads.
 */
package app.syranex.load;

public interface Payload {}
