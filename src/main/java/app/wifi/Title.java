/*
 * Wraps one title string behind a private getter.
 */
package app.wifi;

public class Title {
    public String title;

    private String getTitle() { return this.title; }
}
