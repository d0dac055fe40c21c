package app.control.gyro;

/**
 * Supplies the text a string controller parses when it is given none.
 */
public interface StringSource {
    String getText();
}
