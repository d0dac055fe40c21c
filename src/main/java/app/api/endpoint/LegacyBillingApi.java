/*
 * An empty class marked deprecated, with no fields or methods.
 */
package app.api.endpoint;

@Deprecated
public class LegacyBillingApi {
}
