/*
 * Carries the counters that come with an InvoicePage, which Gson reads from the current, pages,
 * per_page and total keys.
 */
package app.invoice.page;

import com.google.gson.annotations.SerializedName;

public class Paging {

    /**
     * These are primitive ints, so a key missing from the JSON leaves its field at 0 rather than
     * null.
     */
    @SerializedName(value = "current")
    public int current;

    @SerializedName(value = "pages")
    public int pages;

    /**
     * This is the only field whose key differs from its name (per_page versus perPage), and the
     * annotation keeps the two linked.
     */
    @SerializedName(value = "per_page")
    public int perPage;

    @SerializedName(value = "total")
    public int total;

    public Paging() {
    }

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public int getPerPage() {
        return perPage;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setPerPage(int perPage) {
        this.perPage = perPage;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
