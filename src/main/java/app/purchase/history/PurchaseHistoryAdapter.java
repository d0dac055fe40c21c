/*
 * RecyclerView adapter over a list of PurchaseItem. Each created row inflates the single-purchase
 * card layout. Each bind attaches the row's holder to the item at that position, lets the item
 * fill the texts, and sets the download click handler.
 */
package app.purchase.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;

import java.util.List;

public class PurchaseHistoryAdapter extends RecyclerView.Adapter<PurchaseViewHolder> {

    public List<PurchaseItem> purchases;

    /**
     * Keeps the given list itself, not a copy, so later changes to it show only after the adapter
     * is notified.
     */
    public PurchaseHistoryAdapter(List<PurchaseItem> purchases) {
        this.purchases = purchases;
    }


    @Override
    public void onBindViewHolder(PurchaseViewHolder holder, int position) {
        PurchaseItem item = purchases.get(position);
        item.setViewHolder(holder);
        item.bindViews();
        item.setupClickListener();
    }

    @Override
    public int getItemCount() {
        return purchases.size();
    }

    @Override
    public PurchaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView =  LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_single_purchase, parent, false);
        return new PurchaseViewHolder(itemView);
    }
}
