/*
 * Shows the signed-in user's purchase invoices as a list and downloads an invoice's PDF when a row
 * is clicked. onCreate injects dependencies and applies the locale. It then loads the cached user
 * into session, and only then fetches the purchase history remotely. The result either reveals the
 * empty-state layout or fills the RecyclerView with one PurchaseItem per invoice, each holding
 * this activity as its click listener. onPurchaseClick sends the stored session's access token as
 * a bearer header, so it depends on the cache load having succeeded first.
 */
package com.brivolin.app.activity.purchase_history;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivolin.app.R;

import app.panorama.model5.User;
import app.invoice.page.Invoice;
import app.invoice.page.InvoicePage;
import app.user.repo.UserRepository;
import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.purchase.history.PurchaseClickListener;
import app.purchase.history.PurchaseHistoryAdapter;
import app.purchase.history.PurchaseItem;
import app.purchase.history.PurchaseViewModel;

import app.api.ApiDefaults;
import dagger.android.AndroidInjection;
import javax.inject.Inject;
import app.locale.LocaleHelper;
import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener handed to every PurchaseItem, so row taps come back to
 * onPurchaseClick.
 */
public class PurchaseHistoryActivity extends AppCompatActivity implements PurchaseClickListener {

  /**
   * One repository supplies both the cached current user and the remote purchase-history call.
   */
  @Inject public UserRepository purchaseRepository;

  /**
   * Set in the cache callback; its access token authorizes invoice PDF downloads.
   */
  public User session;
  public ProgressBar progressBar;
  public RecyclerView recyclerView;

  public long downloadId;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must run before anything touches purchaseRepository, which is null until then.
    AndroidInjection.inject(this);
    LocaleHelper.apply(this);
    setContentView(R.layout.activity_purchase_history);

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(R.string.purchase_histoty_activity_title);

    progressBar = findViewById(R.id.progressBar5);

    // The remote fetch is nested inside this success callback, so session is already set before
    // any row exists to be clicked.
    purchaseRepository.getUserCache().loadCurrent(new ResultCallback<User>() {
      @Override public void onSuccess(User session) {

        PurchaseHistoryActivity.this.session = session;

        purchaseRepository.getUserRemote().fetchPurchaseHistory(new ResultCallback<InvoicePage>() {
          @Override public void onSuccess(InvoicePage result) {

            // The spinner is hidden on both the success and the error path.
            progressBar.setVisibility(View.GONE);

            final List<Invoice> invoiceList = result.getData();

            final int allPurchasesSize = invoiceList.size();

            // With no invoices only the empty-state layout is shown; the RecyclerView is never set
            // up and recyclerView stays null.
            if (allPurchasesSize == 0) {
              ConstraintLayout rlEmpty = findViewById(R.id.cl_purchase_history_empty);
              rlEmpty.setVisibility(View.VISIBLE);
            } else {
              recyclerView = findViewById(R.id.rv_purchase_history);
              RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(
                  getApplicationContext(), LinearLayoutManager.VERTICAL, false);
              recyclerView.setLayoutManager(layoutManager);
              recyclerView.setItemAnimator(new DefaultItemAnimator());

              final List<PurchaseItem> data = new ArrayList<>();
              // Invoices are wrapped in list order, so row i shows invoiceList.get(i).
              for (int i = 0; i < allPurchasesSize; i++) {
                data.add(new PurchaseItem(new PurchaseViewModel(invoiceList.get(i)),
                    PurchaseHistoryActivity.this));
              }
              PurchaseHistoryAdapter adapter = new PurchaseHistoryAdapter(data);
              recyclerView.setAdapter(adapter);
            }
          }

          @Override public void onError(ErrorCode error) {

            progressBar.setVisibility(View.GONE);

            // Show error to the user
            Toasty.normal(getApplicationContext(),
                getString(R.string.material_dialog_connection_error), Toast.LENGTH_SHORT).show();

            // A failed fetch closes the activity after the toast instead of showing an empty list.
            finish();
          }
        });
      }

      @Override public void onError(ErrorCode error) {

      }
    });
  }

  /**
   * Builds the invoice PDF URL from the id, for example 42 gives .../api/invoice/42/pdf. The file
   * is saved as fileName (a "/" in it made "-") plus ".pdf" in this app's external Downloads
   * folder. Only the last enqueued id is kept in downloadId.
   */
  @Override public void onPurchaseClick(long purchaseId, String fileName) {

    DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(
        (ApiDefaults.invoiceBaseUrl() + "api/invoice/__ID__/pdf").replace("__ID__", String.valueOf(purchaseId))));
    // DownloadManager sends this header with its HTTP request; the token comes from the session
    // stored by the cache load.
    request.addRequestHeader("Authorization", "Bearer " + session.getAccessToken());
    request.setTitle(getString(R.string.purchase_pdf_download_manager_title));
    request.setDescription(getString(R.string.purchase_pdf_download_manager_description));
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
    request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, fileName.replace('/', '-') + ".pdf");
    // enqueue returns at once; the system service performs the download and posts a notification
    // when it completes.
    downloadId = downloadManager.enqueue(request);
  }
}
