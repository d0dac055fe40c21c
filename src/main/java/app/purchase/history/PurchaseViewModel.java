/*
 * Wraps an Invoice and exposes getters and setters for number, amount, date and timestamp that
 * read and write the invoice directly. The constructor rewrites the invoice date once through the
 * core service's reverseDateString.
 */
package app.purchase.history;

import app.api.ServiceLocator;
import app.invoice.page.Invoice;

public class PurchaseViewModel {

    public Invoice model;


    public PurchaseViewModel(Invoice invoice) {
        model = invoice;
        // This changes the caller's Invoice object itself, so building two view models over the
        // same invoice applies reverseDateString twice.
        initModel();
    }

    private void initModel() {
        this.model.setInvoiceDate(ServiceLocator.getCoreService().reverseDateString(this.model.getInvoiceDate()));
    }

    public String getAmount() {
        return this.model.getInvoiceDate();
    }

    public void setTimestamp(long timestamp) {
        this.model.setId(timestamp);
    }

    public long getTimestamp() {
        return this.model.getId();
    }


    public String getNumber() {
        return this.model.getFullNumber();
    }

    public String getDate() {
        return this.model.getGrandTotal();
    }

    public void setAmount(String amount) {
        model.setInvoiceDate(amount);
    }


    public void setNumber(String number) {
        model.setFullNumber(number);
    }

    public void setDate(String date) {
        model.setGrandTotal(date);
    }
}
