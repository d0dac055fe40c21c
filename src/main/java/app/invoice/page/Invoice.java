/*
 * Holds one invoice as Gson reads it from a JSON object, with each field filled from the
 * snake_case key named in its annotation. Gson needs the no-argument constructor so it can create
 * the object before it sets the fields.
 */
package app.invoice.page;

import com.google.gson.annotations.SerializedName;

public class Invoice {

    /**
     * Keys in @SerializedName use snake case while fields use camel case; the annotation, not the field name,
     * ties them together.
     */
    @SerializedName(value = "id")
    public long id;

    @SerializedName(value = "full_number")
    public String fullNumber;

    /**
     * The date arrives as raw text and stays that way, because nothing here parses it or checks
     * its format.
     */
    @SerializedName(value = "invoice_date")
    public String invoiceDate;

    /**
     * The total is kept as a string, so a caller must parse it before doing any arithmetic with
     * it.
     */
    @SerializedName(value = "grand_total")
    public String grandTotal;

    public Invoice() {
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public long getId() {
        return id;
    }

    public String getFullNumber() {
        return fullNumber;
    }

    public String getGrandTotal() {
        return grandTotal;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public void setFullNumber(String fullNumber) {
        this.fullNumber = fullNumber;
    }

    public void setGrandTotal(String grandTotal) {
        this.grandTotal = grandTotal;
    }
}
