/*
 * One no-argument notification; MediaFile keeps an instance in its listener field.
 */
package app.zentabex.cache;

public interface Callback2 {

    void onReady();

}
