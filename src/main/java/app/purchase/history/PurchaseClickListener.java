/*
 * Callback given a purchase's long id and number string on click.
 */
package app.purchase.history;

public interface PurchaseClickListener {

    void onPurchaseClick(long id, String number);

}
