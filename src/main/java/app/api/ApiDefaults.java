package app.api;

/**
 * Base URLs of the app's backend, of its Street View backend and of the host its invoice PDFs come
 * from. Each one can be set with a system property (backend.api.url, backend.streetview.url,
 * backend.invoice.url), for example to point the app at a server on this machine; without it the
 * original address is used.
 */
public class ApiDefaults {

    public static final String API_BASE_URL = "https://api.service.example/";

    public static final String STREET_VIEW_BASE_URL = "https://api.backend.example/";

    public static final String INVOICE_BASE_URL = "https://api.app.example/";

    public static String apiBaseUrl() {
        return System.getProperty("backend.api.url", API_BASE_URL);
    }

    public static String streetViewBaseUrl() {
        return System.getProperty("backend.streetview.url", STREET_VIEW_BASE_URL);
    }

    public static String invoiceBaseUrl() {
        return System.getProperty("backend.invoice.url", INVOICE_BASE_URL);
    }
}
