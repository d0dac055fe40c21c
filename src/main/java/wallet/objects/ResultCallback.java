package wallet.objects;

import androidx.annotation.NonNull;

/**
 * Delivers a status, a result and the request code given with the call it answers.
 */
public interface ResultCallback {
    void onResult(@NonNull f.m.a.e.g.q.i_2 status, @NonNull f.m.a.e.w.g_2 result, int requestCode);
}
