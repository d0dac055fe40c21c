/*
 * Has no fields, so when Gson reads any JSON object into it, nothing is kept.
 */
package app.device.model;

public class EmptyResponse {
}
