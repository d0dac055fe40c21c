/*
 * Test screen that launches the drop-in payment UI with the client token from the "clientToken"
 * extra and shows the outcome in a toast. With no token it shows an error and launches nothing.
 * The result comes back through onActivityResult under REQUEST_PAYMENT.
 */
package com.brivolin.app.activity.payment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.braintreepayments.api.dropin.DropInRequest;
import com.braintreepayments.api.dropin.DropInResult;
import com.brivolin.app.R;

import es.dmoral.toasty.Toasty;

/**
 * Test screen of the payment sheet: opens the Braintree drop-in with the client token in the
 * "clientToken" extra and shows the outcome.
 */
public class PaypalTestActivity extends AppCompatActivity {

    /**
     * Request code that ties onActivityResult back to the drop-in launch; results with any other
     * code are ignored there.
     */
    public static final int REQUEST_PAYMENT = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypal_test);
        findViewById(R.id.paypal).setOnClickListener(v -> {
            // The token is read on each tap, so every attempt uses the extra of the current
            // intent.
            String token = getIntent().getStringExtra("clientToken");
            if (token == null) {
                Toasty.error(getApplicationContext(), getString(R.string.toast_error_fetch_braintree_token), Toast.LENGTH_SHORT).show();
                return;
            }
            startActivityForResult(new DropInRequest().clientToken(token).getIntent(this), REQUEST_PAYMENT);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PAYMENT) return;
        // A cancelled flow, or a result with no data, is treated as aborted and shows a warning
        // instead of a nonce.
        if (resultCode == RESULT_OK && data != null) {
            DropInResult result = data.getParcelableExtra(DropInResult.EXTRA_DROP_IN_RESULT);
            // On success the toast shows the payment method nonce string returned by the drop-in.
            Toasty.success(getApplicationContext(), result.getPaymentMethodNonce().getNonce(), Toast.LENGTH_LONG).show();
        } else {
            Toasty.warning(getApplicationContext(), getString(R.string.toast_warning_payment_aborted), Toast.LENGTH_SHORT).show();
        }
    }
}
