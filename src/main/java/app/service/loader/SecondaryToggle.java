/*
 * Flag setter; implementers here switch getId to a temporary tour id.
 */
package app.service.loader;

public interface SecondaryToggle {

    void setSecondary(boolean secondary);
}
