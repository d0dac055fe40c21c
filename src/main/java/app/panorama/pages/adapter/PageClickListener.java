/*
 * Receives the PageItem whose image view was tapped, after that item marks itself selected.
 */
package app.panorama.pages.adapter;

public interface PageClickListener {
    void onPageClick(PageItem item);
}
