package app.panorama.nadir;

import f.v.a.d_2;

/**
 * A page that has a title for the tab adapter.
 */
public interface TabPage extends d_2 {

    void setTitle(String title);

    String getTitle();

}
