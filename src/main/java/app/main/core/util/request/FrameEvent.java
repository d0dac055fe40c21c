/*
 * Four static factories, each creating one purchase body, setting its fields and returning it.
 * Nothing is validated, so null nonces or names and zero or negative counts pass through as given.
 */
package app.main.core.util.request;

import app.api.purchase.NamedPurchase;
import app.api.purchase.NoncePurchase;
import app.api.purchase.TourNoncePurchase;
import app.api.purchase.TourPurchase;

/**
 * Builds the purchase request bodies of the checkout: a licence type and a quantity, plus the
 * tour, the tour name or the payment nonce each endpoint needs.
 */
public class FrameEvent {

    /** Credits payment or price check on an existing tour. */
    public static TourPurchase createTimedEntry(long tourId, int type, int count) {
        TourPurchase purchase = new TourPurchase();
        purchase.setTourId(tourId);
        purchase.setType(type);
        purchase.setCount(count);
        return purchase;
    }

    /** Card payment of a new tour. */
    public static NoncePurchase createNamedEntry(String nonce, int type, int count, String name) {
        NoncePurchase purchase = new NoncePurchase();
        purchase.setPaymentMethodNonce(nonce);
        purchase.setType(type);
        purchase.setCount(count);
        purchase.setName(name);
        return purchase;
    }

    /** Card payment on an existing tour. */
    public static TourNoncePurchase createTourIdEntry(String nonce, int type, int count, long tourId) {
        // Unlike createNamedEntry, this body identifies an existing tour by id instead of naming a
        // new one.
        TourNoncePurchase purchase = new TourNoncePurchase();
        purchase.setPaymentMethodNonce(nonce);
        purchase.setType(type);
        purchase.setCount(count);
        purchase.setTourId(tourId);
        return purchase;
    }

    /** Credits payment of a new tour. */
    public static NamedPurchase createTagEntry(int type, int count, String name) {
        // Same fields as createNamedEntry but with no nonce.
        NamedPurchase purchase = new NamedPurchase();
        purchase.setType(type);
        purchase.setCount(count);
        purchase.setName(name);
        return purchase;
    }
}
