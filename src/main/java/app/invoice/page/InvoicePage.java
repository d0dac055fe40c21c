/*
 * Wraps one page of an invoice listing. Gson fills paging from the "paging" key and builds one
 * Invoice for each element of the "data" array.
 */
package app.invoice.page;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvoicePage {

    @SerializedName(value = "paging")
    public Paging paging;

    /**
     * Gson leaves this null when the JSON has no data key.
     */
    @SerializedName(value = "data")
    public List<Invoice> data;

    public InvoicePage() {
    }

    public List<Invoice> getData() {
        return data;
    }

    public Paging getPaging() {
        return paging;
    }

    public void setData(List<Invoice> data) {
        this.data = data;
    }

    public void setPaging(Paging paging) {
        this.paging = paging;
    }

}
