package app.core;

import androidx.annotation.NonNull;

import app.callback.ErrorCode;
import app.callback.ResultCallback;
import app.model.tour.changes.AuthSession;
import app.user.repo.UserRepository;

import com.google.firebase.iid.FirebaseInstanceId;

import f.m.a.e.v.e_2;
import f.m.a.e.v.k_2;
import f.m.h.a0.a_2;
import f.m.h.s.d_2;

import java.util.Locale;

public class InstanceIdRegistrar {

    /**
     * Fetches the Firebase instance-id token and saves it with the device language as an
     * AuthSession.
     */
    public static void registerToken(final UserRepository repository, final boolean saveFlag) {
        FirebaseInstanceId.m().d().a(new e_2<a_2>() {

            @Override
            public void onComplete(@NonNull k_2<a_2> task) {
                if (task.e()) {
                    a_2 result = task.b();
                    if (result != null) {
                        // Save outcome is ignored on both paths.
                        repository.getSessionService().saveSession(new AuthSession(result.a(), Locale.getDefault().getLanguage()), saveFlag, new ResultCallback<Void>() {

                            @Override
                            public void onError(ErrorCode error) {
                            }

                            @Override
                            public void onSuccess(Void value) {
                            }
                        });
                    } else {
                        // Successful task with null result is still reported to d_2 as an error.
                        d_2.e().a(new RuntimeException("Instance id result is null"));
                    }
                } else {
                    // Failed task forwards its exception to the same reporter.
                    d_2.e().a(task.a());
                }

            }
        });
    }
}
