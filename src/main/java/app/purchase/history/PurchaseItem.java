/*
 * Pairs a PurchaseViewModel with a click listener. Once given a PurchaseViewHolder, it writes the
 * model's strings into the holder's three text views and routes download clicks to the listener.
 */
package app.purchase.history;

import android.view.View;

public class PurchaseItem {
    public PurchaseViewHolder viewHolder;
    public PurchaseViewModel presenter;
    public PurchaseClickListener clickListener;

    public PurchaseItem(PurchaseViewModel presenter, PurchaseClickListener listener) {
        this.presenter = presenter;
        this.clickListener = listener;
    }

    public PurchaseViewModel getPresenter() {
        return presenter;
    }

    public void setPresenter(PurchaseViewModel presenter) {
        this.presenter = presenter;
    }

    public PurchaseViewHolder getViewHolder() {
        return viewHolder;
    }

    public void setViewHolder(PurchaseViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public void bindViews() {
        viewHolder.getNumberView().setText(this.presenter.getNumber());
        viewHolder.getDateView().setText(this.presenter.getAmount());
        viewHolder.getAmountView().setText(this.presenter.getDate());
    }

    public void setupClickListener() {
        // The handler reads presenter when clicked, so a later setPresenter changes the values
        // sent. The id argument is the presenter's getTimestamp value.
        this.viewHolder.getDownloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onPurchaseClick(presenter.getTimestamp(), presenter.getNumber());
            }
        });

    }
    /**
     * Static accessors that return the item's stored listener and presenter fields unchanged.
     */
    public static PurchaseClickListener extractClickListener(PurchaseItem item) {
        return item.clickListener;
    }

    public static PurchaseViewModel extractPresenter(PurchaseItem item) {
        return item.presenter;
    }
}
