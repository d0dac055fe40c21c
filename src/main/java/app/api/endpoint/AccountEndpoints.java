/*
 * Relative paths of the account and invoice calls, written without a leading slash because the
 * ApiDefaults base URLs end in one, plus one error code.
 */
package app.api.endpoint;

@Deprecated
public class AccountEndpoints {

    /**
     * oauth endpoint path
     */
    public static final String OAUTH_TOKEN = "oauth/v2/token";

    public static final String USER = "api/user";

    public static final String PASSWORD_RECOVERY = "api/user:passwordRecovery";

    public static final String PASSWORD_CHANGE = "api/user:passwordChange";

    /**
     * An error code string rather than a path.
     */
    public static final String EXISTING_EMAIL_ERROR = "EXISTING_EMAIL_ADDRESS";

    /**
     * Invoices endpoint
     */
    public static final String INVOICES = "api/invoices";

    /**
     * Invoice pdf endpoint
     */
    public static final String INVOICE_PDF = "api/invoice/__ID__/pdf";
}
