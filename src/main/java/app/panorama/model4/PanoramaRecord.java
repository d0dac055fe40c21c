/*
 * Mutable holder for a title, a url, a page count and a timestamp. The getters and setters read
 * and write the public fields directly with no checks, so the strings may be null and the numbers
 * start at zero.
 */
package app.panorama.model4;

public class PanoramaRecord {

    public String title, url;
    public int pageCount;
    public long timestamp;


    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getPageCount() {
        return pageCount;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
