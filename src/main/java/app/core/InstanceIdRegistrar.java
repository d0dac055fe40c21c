/*
 * Fetches the Firebase instance id asynchronously and, on success, sends it with the device's
 * language code and the caller's flag to the user remote store. The save outcome is ignored. A
 * failed task or a null result is recorded in Crashlytics as a non-fatal exception, so nothing is
 * reported back to the caller.
 */
package app.core;

import androidx.annotation.NonNull;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.model.tour.changes.AuthSession;
import app.user.repo.UserRepository;

import com.google.firebase.iid.FirebaseInstanceId;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Locale;

public class InstanceIdRegistrar {

    public static void registerToken(final UserRepository repository, final boolean saveFlag) {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {

            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                if (task.isSuccessful()) {
                    InstanceIdResult result = task.getResult();
                    if (result != null) {
                        // The language is the bare code from the default locale, such as "en",
                        // with no country part.
                        repository.getUserRemote().saveFirebaseToken(new AuthSession(result.getId(), Locale.getDefault().getLanguage()), saveFlag, new ResultCallback<Void>() {

                            @Override
                            public void onError(ErrorCode error) {
                            }

                            @Override
                            public void onSuccess(Void value) {
                            }
                        });
                    } else {
                        FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Instance id result is null"));
                    }
                } else {
                    FirebaseCrashlytics.getInstance().recordException(task.getException());
                }

            }
        });
    }
}
