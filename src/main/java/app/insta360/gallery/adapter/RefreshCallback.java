/*
 * Declares one callback, onRefresh, taking no arguments and returning nothing.
 */
package app.insta360.gallery.adapter;

public interface RefreshCallback
{
    void onRefresh();
}
