/*
 * Holder for one purchase card row. Its constructor looks up the number, amount and date text
 * views and the download button once. PurchaseItem reads them through the getters to fill and wire
 * the row, and the setters replace a view reference without touching the layout.
 */
package app.purchase.history;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;

public class PurchaseViewHolder extends RecyclerView.ViewHolder {

    public TextView numberView;
    public TextView amountView;
    public TextView dateView;
    public Button downloadButton;


    /**
     * If the inflated layout lacks an id, that field stays null, and the failure shows up later as
     * a NullPointerException in PurchaseItem.
     */
    public PurchaseViewHolder(View itemView) {
        super(itemView);
        numberView = itemView.findViewById(R.id.tv_purchase_number);
        amountView = itemView.findViewById(R.id.tv_purchase_amount);
        dateView = itemView.findViewById(R.id.tv_purchase_date);
        downloadButton = itemView.findViewById(R.id.btn_download_pdf);
    }

    public TextView getAmountView() {
        return amountView;
    }

    public void setDateView(TextView dateView) {
        this.dateView = dateView;
    }

    public void setNumberView(TextView numberView) {
        this.numberView = numberView;
    }

    public TextView getNumberView() {
        return numberView;
    }

    public void setAmountView(TextView amountView) {
        this.amountView = amountView;
    }

    public Button getDownloadButton() {
        return downloadButton;
    }

    public TextView getDateView() {
        return dateView;
    }

    public void setDownloadButton(Button downloadButton) {
        this.downloadButton = downloadButton;
    }
}
