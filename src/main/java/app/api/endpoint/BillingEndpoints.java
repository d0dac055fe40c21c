/*
 * Relative path of the billing information call, with no leading slash.
 */
package app.api.endpoint;

@Deprecated
public class BillingEndpoints {

    public static final String BILLING_INFORMATION = "api/billinginformation";
}
