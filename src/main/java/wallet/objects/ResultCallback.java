/*
 * Callback taking a status, an auto-resolvable result and an int request code.
 */
package wallet.objects;

import androidx.annotation.NonNull;

public interface ResultCallback {
    void onResult(@NonNull com.google.android.gms.common.api.Status status, @NonNull com.google.android.gms.wallet.AutoResolvableResult result, int requestCode);
}
