package app.form;

/**
 * A form field whose value can be read and which can show an error.
 */

public interface FormField
{
    String getValue();

    /**
     * A null or empty message may be used by implementations to clear the error.
     */
    void setError(String error);
}
